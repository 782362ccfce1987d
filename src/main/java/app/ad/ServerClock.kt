package app.ad

import android.os.SystemClock
import java.util.Date

object ServerClock {
    /** Kotlin callers reach the object as ServerClock.instance; Java uses ServerClock.INSTANCE. */
    val instance: ServerClock
        get() = this

    var wallClockBase = System.currentTimeMillis()
    var elapsedBase = SystemClock.elapsedRealtime()

    fun getCurrentTimeMillis(): Long {
        // Follows elapsedRealtime, so device clock changes do not shift it. A base of 1000 plus
        // 500 ms elapsed gives 1500.
        return wallClockBase + SystemClock.elapsedRealtime() - elapsedBase
    }

    fun getCurrentDate(): Date {
        return Date(getCurrentTimeMillis())
    }
}
