package app.game.core.feature.ad.counter

import app.ad.ServerClock
import app.ui.util.PrefsStore
import java.util.Calendar
import java.util.Date

/**
 * A count that belongs to one day, kept in prefs under [key] (and the day under key + "_day").
 * Stamping [date] with another day than the stored one starts the count again at 0 (a count kept
 * before any day was stored is taken as that day's); reading [count] on another day than the
 * stored one gives 0.
 */
open class DailyCounter(private val key: String) {

    private val dayKey = key + "_day"

    var date: Date = ServerClock.getCurrentDate()
        set(value) {
            val day = dayOf(value)
            val storedDay = PrefsStore.getInt(dayKey, -1)
            if (day != storedDay) {
                if (storedDay != -1) {
                    PrefsStore.putInt2(key, 0)
                }
                PrefsStore.putInt2(dayKey, day)
            }
            field = value
        }

    var count: Int
        get() = if (PrefsStore.getInt(dayKey, -1) == dayOf(ServerClock.getCurrentDate())) {
            PrefsStore.getInt(key, 0)
        } else {
            0
        }
        set(value) = PrefsStore.putInt2(key, value)

    companion object {
        /** Day number of a date in the device's time zone, e.g. 2026351 for 17 Dec 2026. */
        fun dayOf(date: Date): Int {
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
        }
    }
}
