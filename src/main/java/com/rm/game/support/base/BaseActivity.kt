/*
 * Base activity that forces portrait and draws behind a transparent status bar with dark icons. It
 * sends the user to the splash screen when no login result exists. It forwards pause and resume to
 * the shared native ad. It also wraps AdController's interstitial and rewarded flows, showing one
 * shared LoadingDialog until the ad reports an outcome and mapping events to finish or error
 * callbacks. Dialogs passed to showDialog are skipped when already added.
 */
package com.rm.game.support.base

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.rm.game.support.common.LoadingDialog

import app.loading.LoadingView
import app.ad.AdController
import app.ad.WalletState
import app.game.step.core.util.RomUtil

open class BaseActivity : AppCompatActivity(), LoadingView {
    /**
     * Subclasses return true to skip the login check at the end of onCreate.
     */
    open fun isFirstPage() = false
    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * One loading fragment is reused by every showLoading and hideLoading call.
     */
    private val mLoading = LoadingDialog()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.TRANSPARENT
        // Layout extends under the status bar; LAYOUT_STABLE keeps insets fixed while the bars
        // change.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // From API 23 the platform flag makes status bar icons dark. On older builds, the ROM
        // types RomUtil reports as MIUI or FLYME get their own flags set by reflection; other ROMs
        // get nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else
            when (RomUtil.romType) {
                RomUtil.RomType.MIUI -> try {
                    val clazz = window.javaClass
                    // Passing the same flag as both value and mask to setExtraFlags turns on only
                    // that bit. Any failure is printed and the window is left as is.
                    @SuppressLint("PrivateApi") val layoutParams =
                        Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                    val darkModeFlag = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE")
                    val extraFlagField = clazz.getMethod(
                        "setExtraFlags",
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    )
                    extraFlagField.invoke(
                        window,
                        darkModeFlag.getInt(layoutParams),
                        darkModeFlag.getInt(layoutParams)
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                RomUtil.RomType.FLYME -> if (window != null) {
                    try {
                        val lp = window.attributes
                        val darkFlag = WindowManager.LayoutParams::class.java
                            .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                        val meizuFlags = WindowManager.LayoutParams::class.java
                            .getDeclaredField("meizuFlags")
                        darkFlag.isAccessible = true
                        meizuFlags.isAccessible = true
                        // The field is static, hence the null receiver. The bit is OR-ed into the
                        // window's meizuFlags, and the attributes are reassigned so the window
                        // applies them.
                        val bit = darkFlag.getInt(null)
                        var value = meizuFlags.getInt(lp)
                        value = value or bit
                        meizuFlags.setInt(lp, value)
                        window.attributes = lp
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                else -> {/*其他*/
                }
            }

        // Without a login result, any page not marked first opens the "step.go.splash" action and
        // finishes itself.
        if (!isFirstPage() && WalletState.instance.loginResult == null) {
            startActivity(Intent("step.go.splash"))
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // Each link in the chain may be null, in which case nothing is forwarded.
        AdController.instance?.nativeAdHelper?.nativeAd?.onPause()
    }

    override fun onResume() {
        super.onResume()
        AdController.instance?.nativeAdHelper?.nativeAd?.onResume()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }


    /**
     * Shows the loading dialog until the first ad event. onFinish runs only on close, and onError
     * runs on a load or show failure. Any other event just hides the loading dialog.
     */
    fun playInterstitialAd(
        scene: String,
        onFinish: () -> Unit,
        onError: (() -> Unit)? = null
    ) {
        showLoading()
        AdController.instance?.showAd(
            this,
            scene,
            AdController.AdType.Interstitial
        ) { event ->
            hideLoading()
            if (event == AdController.AdEvent.close)
                onFinish.invoke()
            if (event == AdController.AdEvent.loadFail)
                onError?.invoke()
            if (event == AdController.AdEvent.willShowFail)
                onError?.invoke()
        }
    }

    /**
     * Close leads to onFinish only if playFinish or rewardFinish came first. For example,
     * playFinish then close calls onFinish, while a lone close calls onError. Loading stays up
     * until close or a failure.
     */
    fun playRewardedAd(
        scene: String,
        onFinish: () -> Unit,
        onError: (() -> Unit)? = null
    ) {
        showLoading()
        var isReward = false
        AdController.instance?.showAd(
            this,
            scene,
            AdController.AdType.Rewarded
        ) { event ->
            if (event == AdController.AdEvent.playFinish)
                isReward = true
            if (event == AdController.AdEvent.rewardFinish)
                isReward = true
            if (event == AdController.AdEvent.close) {
                hideLoading()
                if (isReward) {
                    // Cleared so a repeated close event reports onError rather than a second
                    // onFinish.
                    isReward = false
                    onFinish.invoke()
                } else
                    onError?.invoke()
            }
            if (event == AdController.AdEvent.loadFail) {
                hideLoading()
                onError?.invoke()
            }
            if (event == AdController.AdEvent.willShowFail) {
                hideLoading()
                onError?.invoke()
            }
        }
    }

    override fun showDialog(dialog: DialogFragment) {
        // Skipping an already added or visible dialog avoids adding the same fragment twice; any
        // exception from show is swallowed.
        if (!dialog.isAdded && !dialog.isVisible) {
            try {
                dialog.show(supportFragmentManager, dialog.javaClass.simpleName)
            } catch (e: Exception) {
            }
        }
    }

    override fun showLoading() {
        // Tagged with its class name, the same tag on every show.
        mLoading.show(supportFragmentManager, mLoading.javaClass.simpleName)
    }

    override fun hideLoading() {
        mLoading.dismiss()
    }

    fun showToast(str: String) {
        Toast.makeText(this, str, Toast.LENGTH_LONG).show()
    }
}
