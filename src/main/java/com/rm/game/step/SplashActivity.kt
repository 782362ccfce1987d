/*
 * Launch screen that signs the user in and, on success, fills the shared session and the server
 * clock before handing off to MainActivity. onCreate either closes a duplicate launcher start or
 * calls login. login registers a callback with EventLogger.observeLogin that receives a login
 * result, or null on failure. A result is copied into UserSession and ServerClock, the main screen
 * opens and this screen closes. A null result logs a failure event and shows NoInternetDialog,
 * whose action calls login again.
 */
package com.rm.game.step

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import analytics.EventLogger
import app.ad.AnalyticsEvent
import app.ad.ServerClock
import app.ad.WalletState as UserSession
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.step.common.NoInternetDialog
import com.rm.game.support.base.BaseActivity
import org.json.JSONObject

class SplashActivity : BaseActivity() {
    private val isFirstPage = true

    private fun login() {
        EventLogger.observeLogin {
            if (it != null) {
                val session = UserSession.instance
                // Upper-cased before the lookup, so a server value such as "us" is looked up as
                // "US".
                val countryCode = it.accountDto.countryCode.uppercase()
                session.gameScenesMap = it.configDto?.gameScenesMap
                // currency and symbol configured for the user's country
                if (session.currencyMap.containsKey(countryCode)) {
                    // The map value is read as a list: element 0 becomes the currency and element
                    // 1 the symbol, so each value needs at least two elements.
                    it.accountDto.setCurrency(session.currencyMap[countryCode]!![0])
                    it.accountDto.setSymbol(session.currencyMap[countryCode]!![1])
                }
                session.loginResult = it
                // Both bases are stored one after the other, so the server timestamp and the
                // elapsedRealtime reading refer to nearly the same instant.
                ServerClock.instance.wallClockBase = it.accountDto.currentTimeStamp
                ServerClock.instance.elapsedBase = SystemClock.elapsedRealtime()
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing after startActivity takes the splash out of the back stack, so Back
                // from MainActivity does not return here.
                finish()
                val event = AnalyticsEvent.StepGo_sign_success
                val values = JSONObject()
                val message = "$event: $values"
                EventLogger.trackEvent(event.name, values)
            } else {
                val event = AnalyticsEvent.StepGo_sign_fail
                val values = JSONObject()
                val message = "$event: $values"
                EventLogger.trackEvent(event.name, values)
                // Each retry calls login again, which registers another observeLogin callback.
                showDialog(NoInternetDialog { login() })
            }
        }
    }

    override fun isFirstPage() = isFirstPage

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        // A non-root instance started by a MAIN/LAUNCHER intent means the task already holds this
        // app's screens, so this copy finishes and skips login.
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                val mainAction = intent.action
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && mainAction == Intent.ACTION_MAIN) {
                    finish()
                    return
                }
            }
        }
        login()

    }

}
