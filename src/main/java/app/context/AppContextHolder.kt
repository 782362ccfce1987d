package app.context

import sdk.common.utils.EventLogger

object AppContextHolder {
    /**
     * Built when the object is first touched, so EventLogger must already hold the application.
     */
    var helper: AppContextHelper = AppContextHelper(EventLogger.getApplication())
}
