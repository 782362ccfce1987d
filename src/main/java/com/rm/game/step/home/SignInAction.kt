/*
 * Marks the sign-in task complete through TaskManager when invoked.
 */
package com.rm.game.step.home

import app.ad.TaskManager

object SignInAction : () -> Unit {
    override fun invoke() {
        TaskManager.completeTask(TaskManager.TaskType.Sign)
    }
}
