/*
 * On success only, stamps FloatBoxCounter with the server clock's date and adds one to its count.
 */
package com.rm.game.step.home

import app.game.core.feature.ad.counter.FloatBoxCounter
import app.ad.ServerClock

object IncrementOnSuccess : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            FloatBoxCounter.run {
                date = ServerClock.getCurrentDate()
                count += 1
            }
        }
    }
}
