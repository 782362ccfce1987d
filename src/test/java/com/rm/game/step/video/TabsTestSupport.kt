package com.rm.game.step.video

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ad.TaskManager
import com.rm.game.step.MainActivity
import com.rm.game.step.SplashActivity
import com.rm.game.step.home.step.service.StepService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.unity3d.player.utils.StepUnityHelper
import stubs.server.BackendServer
import stubs.server.SignInHandler

/**
 * The app from its start for the tab tests: the backend stand-in running, the launcher screen
 * signing in and starting MainActivity, which is then built and shown.
 */
object TabsTestSupport {
    fun startApp(): MainActivity {
        BackendServer.start()
        // the session flags that show the Video and Offerwall tabs
        SignInHandler.switches["short_video"] = 1
        SignInHandler.switches["coin_wall"] = 1
        // a returning user: the newcomer guide, which covers the tab bar, was seen at an earlier start
        app.ui.util.PrefsStore.setGuideShown("newcomer", true)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val splashController = Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        opened.add { splashController.pause().stop().destroy() }
        val splash = splashController.get()
        var next: Intent? = null
        runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // the system's part of MainActivity's bindService: the step service created and bound
        val serviceIntent = Intent(app, StepService::class.java)
        val serviceController = Robolectric.buildService(StepService::class.java, serviceIntent).create()
        opened.add { serviceController.destroy() }
        val service = serviceController.get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(serviceIntent))
        val mainController = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        opened.add(0) { mainController.pause().stop().destroy() }
        return mainController.get()
    }

    private val opened = ArrayList<() -> Unit>()

    /** Ends what startApp opened (the screens, then the service), so no listener outlives a test. */
    fun close() {
        val all = ArrayList(opened)
        opened.clear()
        for (end in all) {
            try {
                end()
            } catch (e: Exception) {
                // already ended by the app itself
            }
        }
        // the Home tab adds its task listener for the app's life; the screen is gone now
        TaskManager.instance.listeners.clear()
        // a game a test started has ended
        StepUnityHelper.isGamePlaying = false
        idle()
    }

    /** Taps a bottom tab of MainActivity and lets the page come up. */
    fun clickTab(main: MainActivity, tabId: Int) {
        main.findViewById<View>(tabId).performClick()
        idle()
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    fun runUntil(condition: () -> Boolean) {
        app.net.request.BackendTestSupport.runMainUntil { condition() }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }
}
