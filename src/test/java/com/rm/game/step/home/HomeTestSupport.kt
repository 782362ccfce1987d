package com.rm.game.step.home

import android.Manifest
import android.app.ActivityManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.ad.AdController
import app.ad.ConfigRepository
import app.ad.HighlightGuide
import app.ad.MoneyRainState
import app.ad.RewardManager
import app.ad.ServerClock
import app.ad.TaskManager
import app.ad.UserFlags
import app.ad.WalletState
import app.game.core.support.ad.scene.BubbleSceneAd
import app.game.core.support.ad.scene.FloatSceneAd
import app.game.core.support.ad.scene.PopupSceneAd
import app.net.request.BackendTestSupport
import app.ui.util.PrefsStore
import com.rm.game.step.MainActivity
import com.rm.game.step.SplashActivity
import com.rm.game.step.home.step.service.StepService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.BackendServer
import stubs.server.SignInHandler

/**
 * Starts the app as a user does (Splash signs in against the backend stand-in, then Main with its
 * Home page) with the given switch map, after clearing what a new process would not have.
 */
object HomeTestSupport {

    /** The stand-in's switch map as the other tests expect it, put back by [close]. */
    private val defaultSwitches = HashMap(SignInHandler.switches)

    /** Home's own switches off (the stand-in turns every switch on); a test turns on what it needs. */
    private val homeSwitchesOff = defaultSwitches.mapValues { (key, on) -> if (key == "short_video" || key == "coin_wall") on else 0 }

    /** The Main screen of the last launchHome, to pause and resume it. */
    lateinit var controller: ActivityController<MainActivity>

    fun launchHome(switches: Map<String, Int> = emptyMap(), newcomerGuideSeen: Boolean = false): MainActivity {
        freshProcess()
        if (newcomerGuideSeen) {
            PrefsStore.setGuideShown("newcomer", true)
        }
        SignInHandler.switches.clear()
        SignInHandler.switches.putAll(homeSwitchesOff)
        SignInHandler.switches.putAll(switches)
        BackendTestSupport.start()
        BackendServer.reset()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)

        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(app, SplashActivity::class.java.name)
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        BackendTestSupport.runMainUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val next = shadowOf(splash).nextStartedActivity
        // Main binds the step service; the binding hands over the real service's binder
        val stepService = Robolectric.buildService(StepService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, StepService::class.java),
            stepService.onBind(Intent(app, StepService::class.java))
        )
        controller = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        val main = controller.get()
        // the home page is the running task's top activity, so step changes may bring up ads
        val tasks = ActivityManager.RunningTaskInfo().apply {
            topActivity = ComponentName(main, MainActivity::class.java)
        }
        shadowOf(main.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setTasks(listOf(tasks))
        idle()
        return main
    }

    /** Closes Main as the app would (its pages drop their listeners) and puts the switch map back. */
    fun close() {
        // nothing to close when the launch itself failed
        runCatching { controller.pause().stop().destroy() }
        // let the page's ad preloads still in flight report before the next run starts
        repeat(30) {
            idle()
            Thread.sleep(50)
        }
        AdController.instance = null
        SignInHandler.switches.clear()
        SignInHandler.switches.putAll(defaultSwitches)
        ServerClock.wallClockBase = System.currentTimeMillis()
        ServerClock.elapsedBase = android.os.SystemClock.elapsedRealtime()
    }

    fun home(main: MainActivity): HomeFragment =
        main.supportFragmentManager.fragments.first { it is HomeFragment } as HomeFragment

    fun <T : View> view(main: MainActivity, id: Int): T = home(main).requireView().findViewById(id)

    fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds (replies from the stand-in come on other threads). */
    fun until(condition: () -> Boolean) = BackendTestSupport.runMainUntil { condition() }

    /** A new process: no stored prefs and the app's singletons back at their start values. */
    private fun freshProcess() {
        PrefsStore.prefs.edit().clear().commit()
        AdController.instance = null
        // a game opened by an earlier test would bring Unity back on MainActivity's resume
        com.unity3d.player.utils.StepUnityHelper.isGamePlaying = false
        // session and guide state as a new process starts them (other tests change them)
        app.ad.WalletState.instance.ready = true
        app.ad.HighlightGuide.hasShown = false
        app.ad.HighlightGuide.stepCount = 0
        ConfigRepository.apply {
            enterConfig = null
            isEnterLoading = false
            clientJsonConfig = null
            isClientJsonLoading = false
            announceConfig = null
            sceneAdConfig = null
            bubbleSceneConfig = null
            luckyWheelSceneConfig = null
            openboxPopupSceneConfig = null
            openboxFloatSceneConfig = null
        }
        WalletState.instance.configMap = null
        WalletState.instance.badgeCount = 0
        WalletState.instance.ready = true
        RewardManager.currentRate = 0.0
        RewardManager.coinRate = 0.0
        // pages of earlier runs that were never closed: their session, reward and task listeners
        WalletState.instance.listeners.removeAll { it.javaClass.name.startsWith("com.rm.game.step.") }
        RewardManager.listeners.removeAll { it.javaClass.name.startsWith("com.rm.game.step.") }
        TaskManager.progressListeners.clear()
        TaskManager.taskStates.values.forEach { it.isTaken = false; it.target = 0 }
        HighlightGuide.highlightView = null
        HighlightGuide.stepCount = 0
        HighlightGuide.hasShown = false
        MoneyRainState.moneyRainInfo = null
        com.unity3d.player.utils.StepUnityHelper.isGamePlaying = false
        UserFlags.hasAgreed = false
        UserFlags.hasSeenGuide = false
        ServerClock.wallClockBase = System.currentTimeMillis()
        listOf(BubbleSceneAd, FloatSceneAd, PopupSceneAd).forEach { it.lastShowTime = 0L; it.roundCount = 0 }
    }
}
