/*
 * Opens LuckyWheelActivity with a fixed six-item wheel when an ad scene config arrives. Unlike
 * LuckyWheelInfoLauncher, it builds the wheel itself and also sets customWithdrawUser to true. A
 * null config only hides the loading indicator.
 */
package app.ad

import android.app.Activity
import android.content.Intent
import app.loading.LoadingView
import com.rm.game.support.luckywheel.LuckyWheelActivity
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.LuckyWheelInfo
import com.rm.game.support.net.bean.LuckyWheelItemInfo

class LuckyWheelLauncher(private val currentActivity: LoadingView) :
    (AdSceneConfig?) -> Unit {
    override fun invoke(config: AdSceneConfig?) {
        if (config != null) {
            // The items are built in this order with ids 1 to 6 and are wrapped in a
            // LuckyWheelInfo whose first argument is 0.
            val itemInfos = arrayListOf<LuckyWheelItemInfo>()
            itemInfos.add(LuckyWheelItemInfo(1, "", 1.0, 3, 550, 1.1))
            itemInfos.add(LuckyWheelItemInfo(2, "", 2.0, 3, 50, 1.1))
            itemInfos.add(LuckyWheelItemInfo(3, "", 1.0, 3, 240, 1.2))
            itemInfos.add(LuckyWheelItemInfo(4, "", 3.0, 3, 10, 1.0))
            itemInfos.add(LuckyWheelItemInfo(5, "", 1.0, 3, 120, 1.5))
            itemInfos.add(LuckyWheelItemInfo(6, "", 2.0, 3, 30, 1.2))
            val info = LuckyWheelInfo(0, itemInfos)
            val intent = Intent(currentActivity as Activity, LuckyWheelActivity::class.java)
            intent.putExtra("info", info)
            intent.putExtra("config", config)
            intent.putExtra("customWithdrawUser", true)
            (currentActivity as Activity).startActivity(intent)
            // The loading indicator is hidden in both branches, and here only after the activity
            // start has been requested.
            currentActivity.hideLoading()
        } else {
            currentActivity.hideLoading()
        }
    }
}
