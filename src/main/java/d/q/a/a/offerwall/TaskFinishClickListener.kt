package d.q.a.a.offerwall

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ad.WalletState
import app.ui.util.NumberFormatter
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import java.net.URLEncoder

/**
 * Click listener of an unfinished offer-wall task row: starts the partner game by its package and
 * class; when that fails, opens the game's link with the user's invite code and the tracking
 * parameters. The click is logged with whether the game itself started.
 */
class TaskFinishClickListener(
    private val adapter: OfferWallAdapter,
    private val item: OfferWallItem,
    private val task: OfferWallItemTask
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = adapter.activity
        val pid = NumberFormatter.getFormattedString(com.unity3d.player.R.string.prdid)
        val mediaSource = item.mediaSource
        val bindCode = WalletState.instance.inviteCode
        // A link that already has a query gets the parameters appended with '&'.
        val separator = if (item.oneLinkUrl.contains("?")) "&" else "?"
        // Links on app.adjust.com carry a URL-encoded JSON label, for example
        // {"bindCode":"X","inviteType":1}. Other links get bindCode and pid as plain parameters.
        val oneLinkUrl = if (item.oneLinkUrl.contains("app.adjust.com")) {
            val label = URLEncoder.encode("{\"bindCode\":\"$bindCode\",\"inviteType\":1}", "UTF-8")
            item.oneLinkUrl + separator + "label=" + label + "&utm_source=" + mediaSource + "&campaign=" + pid
        } else {
            item.oneLinkUrl + separator + "bindCode=" + bindCode + "&pid=" + mediaSource + "&af_c_id=" + pid
        }
        val openedGame = try {
            val intent = Intent(Intent.ACTION_MAIN)
            intent.component = ComponentName(item.pkgName, item.clsName)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
            true
        } catch (e: Exception) {
            // game not installed: open its link instead; with no app for the link nothing opens
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(oneLinkUrl)))
            } catch (e2: Exception) {
            }
            false
        }
        OfferWallClickAction(item, task)(openedGame)
    }
}
