/*
 * Runs a Runnable only when IUserService reports a user ID, and otherwise passes it to the login
 * callbacks. Success values and Volley errors are posted to their listeners through
 * MainHandlerUtil.
 */
package app.promo.reward

import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.obraren.sceneadsdk.base.services.IUserService
import com.android.volley.VolleyError
import analytics.EventLogger
import sdk.base.services.ServiceRegistry
import app.util.MainHandlerUtil
import com.google.gson.Gson
import org.json.JSONObject

object UserLoginGate {
    /** The one access form of this gate from Kotlin callers (Java uses INSTANCE). */
    @JvmStatic
    val instance: UserLoginGate
        get() = this

    /** Parses the replies of the game service. */
    @JvmField
    val gson = Gson()

    @JvmField
    var helper: SessionTracker = SessionTracker(EventLogger.getApplication())

    fun runWhenLoggedIn(runnable: Runnable) {
        // The service is looked up by its canonical interface name on every call, and a missing
        // entry makes the cast throw.
        val userService = ServiceRegistry.services[IUserService::class.java.canonicalName] as IUserService
        if (userService.userId != null) {
            runnable.run()
        } else {
            // With no user ID the runnable is not run here; it goes to both callbacks, and the
            // login gets an empty JSON body.
            userService
                .loginByAdHead(JSONObject(), LoginSuccessRunner(runnable), RunnableErrorCallback(runnable))
        }
    }

    fun sendWithError(request: VolleyError, listener: CallBackErrorListener) {
        MainHandlerUtil.post(VolleyErrorTask(listener, request), true)
    }

    fun <T> sendWithCallback(response: T, listener: CallBackListener<T>) {
        MainHandlerUtil.post(SuccessNotifier(listener, response), true)
    }
}
