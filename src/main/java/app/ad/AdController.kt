/*
 * Shows rewarded, interstitial, native and interactive ads for one activity and keeps a per-day
 * rewarded-ad count in PrefsStore. The three PreloadAdController properties share one
 * AdEventListener, which forwards their events to whatever callback the latest showAd stored in
 * onAdCallback. showNativeAd places native ads and destroyNativeAd tears them down, both through
 * the shared NativeAdController.
 */
package app.ad

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.rm.game.support.R
import com.rm.game.support.common.AdLimitDialog
import com.spin.ok.gp.OkSpin
import sdk.ad.core.model.AdInstance
import app.ad.nativead.AdSession
import app.ad.nativead.NativeAdController
import app.ad.nativead.PreloadAdController
import app.loading.LoadingView
import app.ui.util.PrefsStore

class AdController(
    @JvmField var activity: Activity,
    rewardedPlacementId: String, backupRewardedPlacementId: String,
    interstitialPlacementId: String, nativeAdPlacementId: String,
) {

    enum class AdType {
        Rewarded,
        Interstitial,
    }

    enum class AdEvent {
        loadShow,
        loadFail,
        willShow,
        willShowFail,
        close,
        click,
        playFinish,
        rewardFinish,
    }

    companion object {
        @JvmField
        var instance: AdController? = null

        /** Day (yyyyMMdd, GMT, on the server clock) the daily ad count belongs to. */
        const val KEY_DAILY_AD_DAY = "KEY_USER_DAILY_AD_DAY"

        /** The ad day ends at GMT midnight, when AdLimitDialog's countdown ends. */
        @JvmStatic
        fun today(): Int {
            // Days are counted in GMT from the server clock, not the device's zone and time.
            // Calendar.MONTH is zero-based, hence the +1, and the packed result is year*10000 +
            // month*100 + day.
            val c = java.util.Calendar.getInstance(java.util.TimeZone.getTimeZone("GMT"))
            c.timeInMillis = ServerClock.getCurrentTimeMillis()
            return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100 +
                c.get(java.util.Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * This must be initialized before the three PreloadAdController properties below, because
     * property initializers run in declaration order and each of them receives this listener.
     */
    private val listener = AdEventListener(this)

    val rewardedAd = PreloadAdController(activity, rewardedPlacementId, AdInstance.AdFormat.Rewarded, listener)
    val backupRewardedAd = PreloadAdController(activity, backupRewardedPlacementId, AdInstance.AdFormat.Rewarded, listener)
    val interstitialAd = PreloadAdController(activity, interstitialPlacementId, AdInstance.AdFormat.Interstitial, listener)
    val nativeAdHelper = NativeAdController(activity, nativeAdPlacementId)

    var onAdCallback: ((AdEvent) -> Unit)? = null
    @JvmField
    var adSession: AdSession? = null

    var lastAdTime = -1L
    /**
     * Stays -1 until ConfigCallback copies the config's interstitialAdTime into it.
     */
    var adIntervalSeconds = -1
    var showPending = false
    var nativeAdView: View? = null

    /**
     * Rewarded ads shown today. The count starts again at 0 on a new day (GMT, server clock): the
     * day it was counted on is stored beside it.
     */
    fun getDailyAdCount(): Int {
        val today = today()
        // A stored day of 0 (never written) or any earlier day resets the count to 0 and records
        // today, so the first call of each day starts from zero.
        if (PrefsStore.getInt(KEY_DAILY_AD_DAY, 0) != today) {
            PrefsStore.putInt2("KEY_USER_DAILY_AD_NUM", 0)
            PrefsStore.putInt2(KEY_DAILY_AD_DAY, today)
        }
        return PrefsStore.getInt("KEY_USER_DAILY_AD_NUM", 0)
    }

    fun destroyNativeAd(pending: Boolean) {
        nativeAdView = null
        if (pending) {
            nativeAdHelper.pendingContainer = null
        }
        if (nativeAdHelper.container == null) return // 没有正在展示的原生广告
        // The close is reported only while the ad view is still attached to a parent.
        if (nativeAdHelper.adView?.parent != null) {
            nativeAdHelper.reportClose()
        }
        nativeAdHelper.container!!.removeAllViews()
        nativeAdHelper.container!!.visibility = View.GONE
        nativeAdHelper.container = null

        nativeAdHelper.refreshAd()
    }

    fun isDailyLimitReached(): Boolean {
        val dailyAdCount = getDailyAdCount()
        val dailyAdLimit = PrefsStore.getInt("KEY_DAILY_AD_LIMIT", 0)
        // This is true only when a positive limit is set and the count has reached it. With limit
        // 5, counts 4 and 5 give false and true. A limit of 0, the default, is never in 1..count,
        // so there is no cap.
        return dailyAdLimit in 1..dailyAdCount
    }

    fun isAdReady(placementId: String): Boolean {
        val session = adSession ?: return false
        // When the session is not ready, load() starts as a side effect, so polling this method
        // also drives loading.
        if (session.isReady(placementId)) return true
        session.load()
        return false
    }

    fun showInteractiveAd(placementId: String) {
        if (!isAdReady(placementId)) return
        val session = adSession ?: return
        if (!session.isReady(placementId)) return
        OkSpin.openInteractive(placementId)
    }

    fun showAd(activity: LoadingView, adPlacement: String, adType: AdType, onCallback: (AdEvent) -> Unit) {
        // The callback is replaced before anything else, so the shared listener reports this
        // request's events to onCallback and an earlier caller stops receiving them.
        onAdCallback = onCallback
        if (adType == AdType.Rewarded) {
            if (isDailyLimitReached()) {
                onAdCallback?.invoke(AdEvent.loadFail)
                activity.showDialog(AdLimitDialog())
                return
            }
            // The primary placement is tried first, then the backup. When neither is ready, the
            // primary is still asked to show and the backup starts loading for a later request.
            // Interstitials skip the daily limit check.
            if (rewardedAd.isAdReady()) {
                rewardedAd.show(adPlacement)
            } else if (backupRewardedAd.isAdReady()) {
                backupRewardedAd.show(adPlacement)
            } else {
                rewardedAd.show(adPlacement)
                backupRewardedAd.load()
            }
        } else if (adType == AdType.Interstitial) {
            interstitialAd.show(adPlacement)
        }
    }

    fun showNativeAd(pageName: String, nativeAdLayout: View, native: Boolean) {
        nativeAdView = nativeAdLayout
        // With native true the container gets ratio 360:150 and isHalfWidth true. With false it
        // gets 300:250, and the container and scene are also stored as pending, which
        // destroyNativeAd(true) clears.
        if (native) {
            val layout = nativeAdLayout.findViewById<FrameLayout>(R.id.native_ad_view_container)
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "360:150"
        } else {
            val layout = nativeAdLayout.findViewById<FrameLayout>(R.id.native_ad_view_container)
            val params = layout.layoutParams as ConstraintLayout.LayoutParams
            params.dimensionRatio = "300:250"
            nativeAdHelper.pendingContainer = nativeAdLayout.findViewById(R.id.native_ad_view_container)
            nativeAdHelper.pendingScene = pageName
        }
        val scene = pageName
        val container = nativeAdLayout.findViewById<FrameLayout>(R.id.native_ad_view_container)
        nativeAdHelper.container = container
        nativeAdHelper.isHalfWidth = native
        nativeAdHelper.scene = scene
        if (nativeAdHelper.atNative.checkAdStatus().isReady) {
            nativeAdHelper.showAd()
        } else {
            nativeAdHelper.loadAd()
        }
    }
}
