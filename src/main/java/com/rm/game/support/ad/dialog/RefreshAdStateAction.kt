/*
 * Function object that stamps the popup's last-shown time from the server clock; it serves as an
 * interstitial's finish callback.
 */
package com.rm.game.support.ad.dialog

import app.game.core.support.ad.scene.PopupSceneAd as AdRebateErrorListener
import app.ad.ServerClock

object RefreshAdStateAction : () -> Unit {
    override fun invoke() {
        AdRebateErrorListener.lastPopupTime = ServerClock.instance.getCurrentTimeMillis()
    }

}
