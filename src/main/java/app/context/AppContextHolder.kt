package app.context

import analytics.EventLogger

object AppContextHolder {
    /** The one access form of this holder from Kotlin callers (Java uses INSTANCE). */
    @JvmStatic
    val instance: AppContextHolder
        get() = this

    /**
     * Built when the object is first touched, so EventLogger must already hold the application.
     */
    @JvmField
    var helper: AppContextHelper = AppContextHelper(EventLogger.getApplication())
}
