package com.rm.game.step.video

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.rm.game.step.MainActivity
import com.rm.game.step.SplashActivity
import com.rm.game.step.home.step.service.StepService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The app from its start for the tab tests: the backend stand-in running, the launcher screen
 * signing in and starting MainActivity, which is then built and shown.
 */
object TabsTestSupport {
    fun startApp(): MainActivity {
        BackendServer.start()
        // a game opened by an earlier test would bring Unity back on MainActivity's resume
        com.unity3d.player.utils.StepUnityHelper.isGamePlaying = false
        // the stand-in's switch map as it starts (earlier tests may have changed it)
        stubs.server.SignInHandler.switches.put("short_video", 1)
        stubs.server.SignInHandler.switches.put("coin_wall", 1)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        var next: Intent? = null
        runUntil { next = shadowOf(splash).nextStartedActivity; next != null }
        // the system's part of MainActivity's bindService: the step service created and bound
        val serviceIntent = Intent(app, StepService::class.java)
        val service = Robolectric.buildService(StepService::class.java, serviceIntent).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java), service.onBind(serviceIntent))
        return Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
    }

    /** Taps a bottom tab of MainActivity and lets the page come up. */
    fun clickTab(main: MainActivity, tabId: Int) {
        main.findViewById<View>(tabId).performClick()
        idle()
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    fun runUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("condition not reached within 10 s")
            }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Shown texts under a view, depth first. */
    fun texts(view: View): List<String> {
        val out = ArrayList<String>()
        fun collect(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i))
        }
        collect(view)
        return out
    }
}
