package app.ads

import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.obraren.sceneadsdk.base.services.IUserService
import com.android.volley.VolleyError
import analytics.EventLogger
import sdk.base.services.ServiceRegistry
import app.util.MainHandlerUtil
import org.json.JSONObject

object AdLoginGate {
    /** The one access form of this gate from Kotlin callers (Java uses INSTANCE). */
    @JvmStatic
    val instance: AdLoginGate
        get() = this

    /**
     * Created on first access to the object and replaceable, since it is a var.
     */
    @JvmField
    var helper: AdContextHelper = AdContextHelper(EventLogger.getApplication())

    /** The same request helper under the name the tasks of this package read. */
    @JvmField
    val requestBase: AdContextHelper = helper

    /**
     * A known user runs the task at once, on the caller's thread. Otherwise it is passed to both
     * login callbacks.
     */
    fun runWhenLoggedIn(task: Runnable) {
        // The cast throws if no service is registered under this name.
        val userService = ServiceRegistry.services[IUserService::class.java.canonicalName] as IUserService
        if (userService.getUserId() == null) {
            userService.loginByAdHead(JSONObject(), UserLoginSuccessRunner(task), RunnableErrorRelay(task))
        } else {
            task.run()
        }
    }

    fun sendWithError(request: VolleyError, listener: CallBackErrorListener) {
        // The listener is never called inline; its task is posted through MainHandlerUtil.
        MainHandlerUtil.post(ErrorDispatcher(listener, request), true)
    }

    fun <T> sendWithCallback(response: T, listener: CallBackListener<T>) {
        MainHandlerUtil.post(SuccessDispatcher(listener, response), true)
    }

    /** Same as sendWithCallback (the name the tasks of this package use). */
    fun <T> postSuccess(response: T, listener: CallBackListener<T>) = sendWithCallback(response, listener)

    /** Same as sendWithError (the name the tasks of this package use). */
    fun postError(request: VolleyError, listener: CallBackErrorListener) = sendWithError(request, listener)
}
