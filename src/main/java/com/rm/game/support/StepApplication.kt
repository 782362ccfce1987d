/*
 * Stores the Application in a companion field during onCreate so any code can fetch it statically.
 */
package com.rm.game.support

import android.app.Application

open class StepApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        sApplication = this
    }

    companion object GetStatic {
        private const val TAG = "StepApplication"
        private var sApplication: Application? = null

        fun getApplication(): Application {
            // Throws if called before onCreate has stored the instance.
            return sApplication!!
        }
    }
}
