/*
 * Holds a coin balance and two rate values, and tells registered RewardListener objects when they
 * change. showRewardedAd plays a rewarded ad and then takes one of two branches. If WalletState is
 * ready, it grants a random local coin amount. Otherwise it shows loading and asks for a rebate
 * through UserLoginGate. customCoin lives in shared preferences, and shown amounts are scaled by
 * coinMultiplier.
 */
package app.ad

import app.promo.reward.AdRebateFinishRequest
import app.promo.reward.UserLoginGate
import app.ui.util.PrefsStore
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RewardDialog
import kotlin.random.Random

object RewardManager {
    /** Kotlin callers reach the object as RewardManager.instance; Java uses RewardManager.INSTANCE. */
    val instance: RewardManager
        get() = this


    /**
     * The setters iterate this list, so a listener that adds or removes listeners during a
     * callback breaks the iteration.
     */
    val listeners = ArrayList<RewardListener>()

    @JvmField
    var currentRate = 0.0

    @JvmField
    var coinRate = 0.0

    /**
     * Scale from stored coin to shown amount: a stored 1.25 shows as 12500.
     */
    var coinMultiplier = 10000.0

    fun showRewardedAd(
        currentActivity: BaseActivity,
        entrance: String,
        isCanDouble: Boolean,
        isSuccess: (Boolean) -> Unit,
    ) {

        val customWithdrawUser = WalletState.instance.ready

        // On the server branch, success or failure is reported by the listeners given to
        // AdRebateFinishRequest. An ad error reports false.
        currentActivity.playRewardedAd(
            scene = if (customWithdrawUser) entrance + "_bigreward" else entrance,
            onFinish = {
                if (customWithdrawUser) {
                    // nextInt(100, 151) gives 100..150, so coin runs from 1.00 to 1.50. For
                    // example, 137 gives 1.37, shown as 13700.
                    val coin = Random.nextInt(100, 151) / 100.0

                    isSuccess.invoke(true)

                    customCoin += coin

                    currentActivity.showDialog(RewardDialog(coin * coinMultiplier, isCanDouble = isCanDouble))
                } else {
                    currentActivity.showLoading()
                    UserLoginGate.runWhenLoggedIn(
                        AdRebateFinishRequest(
                            UserLoginGate,
                            AdRebateRewardListener(isSuccess, this, currentActivity, isCanDouble, entrance),
                            HideLoadingFailListener(currentActivity, isSuccess),
                        )
                    )
                }
            },
            onError = {
                isSuccess.invoke(false)
            }
        )
    }

    /**
     * The custom coin balance, kept in prefs under KEY_CUSTOM_COIN (Java: getCustomCoin() and
     * setCustomCoin()).
     */
    var customCoin: Double
        get() = PrefsStore.prefs.getFloat("KEY_CUSTOM_COIN", 0.0f).toDouble()
        set(value) {
            // Stored as a Float, so the value keeps only about seven significant digits, and
            // apply() writes asynchronously. Listeners receive the scaled value.
            PrefsStore.prefs.edit().putFloat("KEY_CUSTOM_COIN", value.toFloat()).apply()
            listeners.forEach { callback ->
                callback.onCustomCoinChanged(value * coinMultiplier)
            }
        }

    fun addRewardCoin(
        currentActivity: BaseActivity,
        rewardCoin: Double,
        callback: (() -> Unit)?,
    ) {
        customCoin += rewardCoin
        currentActivity.showDialog(RewardDialog(rewardCoin * coinMultiplier, callback = callback))
    }

    fun setCoinRate(value: Double) {
        this.coinRate = value
        listeners.forEach { callback ->
            callback.onCoinRateChanged(value)
        }
    }

    fun setCurrentRate(value: Double) {
        this.currentRate = value
        listeners.forEach { callback ->
            callback.onCurrentRateChanged(value)
        }
    }

    /**
     * Open with empty bodies so subclasses override only the events they need.
     */
    open class RewardListener {
        open fun onCustomCoinChanged(coin: Double) {}

        open fun onCoinRateChanged(value: Double) {}

        open fun onCurrentRateChanged(value: Double) {}
    }
}
