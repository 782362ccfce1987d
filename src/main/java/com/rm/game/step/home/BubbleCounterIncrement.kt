/*
 * On success only, stamps BubbleCounter with the server clock's date and adds one to its count.
 */
package com.rm.game.step.home

import app.game.core.feature.ad.counter.BubbleCounter
import app.ad.ServerClock

object BubbleCounterIncrement : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            BubbleCounter.run {
                date = ServerClock.getCurrentDate()
                count += 1
            }
        }
    }
}
