/*
 * Every time it is invoked, stamps FloatBoxCounter with the server clock's date and adds one to
 * its count.
 */
package com.rm.game.step.home

import app.game.core.feature.ad.counter.FloatBoxCounter
import app.ad.ServerClock

object CounterIncrementAction : () -> Unit {
    override fun invoke() {
        FloatBoxCounter.run {
            date = ServerClock.getCurrentDate()
            count += 1
        }
    }
}
