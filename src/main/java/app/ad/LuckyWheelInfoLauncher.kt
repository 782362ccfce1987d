/*
 * Opens LuckyWheelActivity with a given wheel once the ad scene config arrives, passing both as
 * extras. A null config only hides the loading indicator.
 */
package app.ad

import android.app.Activity
import android.content.Intent
import app.loading.LoadingView
import com.rm.game.support.luckywheel.LuckyWheelActivity
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.LuckyWheelInfo

class LuckyWheelInfoLauncher(
    private val currentActivity: LoadingView,
    private val wheelInfo: LuckyWheelInfo
) : (AdSceneConfig?) -> Unit {
    override fun invoke(config: AdSceneConfig?) {
        if (config != null) {
            // currentActivity must also be an Activity, or this cast throws ClassCastException.
            val intent = Intent(currentActivity as Activity, LuckyWheelActivity::class.java)
            intent.putExtra("info", wheelInfo)
            intent.putExtra("config", config)
            (currentActivity as Activity).startActivity(intent)
            currentActivity.hideLoading()
        } else {
            currentActivity.hideLoading()
        }
    }
}
