/*
 * Opens the system chooser either for a mail draft stamped with the app name, version name and
 * user ID, or for a text share of an invite link that carries the wallet's invite code. The
 * extension and object forms forward to the top-level functions.
 */
package app.ui.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import app.ad.WalletState
import com.rm.game.support.R
import com.blankj.utilcode.util.AppUtils
import java.net.URLEncoder

fun sendEmail(activity: Activity, addresses: String, subject: String, userId: String, text: String) {
    val appName = activity.getString(R.string.app_name)
    val appVersion = AppUtils.getAppVersionName(activity.getPackageName())

    // The body is a bracketed header, CRLF, a line of underscores, CRLF, a space and the text, and
    // a final CRLF.
    val body = String.format(
        "[%s] [%s] [ID:%s] \r\n%s\r\n %s\r\n",
        appName, appVersion, userId, "______________________", text
    )
    val intent = Intent(Intent.ACTION_SENDTO)
    // The subject and body are percent-encoded, while the addresses are appended as given.
    val sb =
        StringBuilder("mailto:").append(addresses).append("?subject=").append(
            Uri.encode(subject)
        )
            .append("&body=").append(Uri.encode(body))
    val uri = Uri.parse(sb.toString())
    intent.setData(uri)
    activity.startActivity(Intent.createChooser(intent, ""))
}

fun shareInvite(activity: Activity, oneLinkId: String, shareContent: String, onSuccess: (Boolean) -> Unit) {
    val inviteCode: String? = WalletState.instance.inviteCode
    // A null or empty invite code reports false and opens nothing.
    if (TextUtils.isEmpty(inviteCode)) {
        onSuccess(false)
        return
    }
    try {
        // The label is a JSON object holding the invite code and inviteType 2, URL-encoded as
        // UTF-8.
        val url = "https://app.adjust.com/" + oneLinkId + "?label=" + URLEncoder.encode(
            "{\"inviteCode\":\"" + inviteCode + "\",\"inviteType\":2}",
            "UTF-8"
        )
        val shareUrl =
            String.format("%s\n%s", shareContent, url)
        val share = Intent(Intent.ACTION_SEND)
        share.setType("text/plain")
        share.putExtra(Intent.EXTRA_TEXT, shareUrl)
        activity.startActivity(Intent.createChooser(share, ""))
        // True only means the chooser was started; an exception before this point reports false
        // instead.
        onSuccess(true)
    } catch (e: Exception) {
        onSuccess(false)
    }
}

/**
 * The extension form AnswerDialog calls: the same mail as sendEmail(activity, ...).
 */
@JvmName("sendEmailFrom")
fun Activity.sendEmail(addresses: String, subject: String, userId: String, text: String) {
    sendEmail(this, addresses, subject, userId, text)
}

/**
 * The object form InviteActivity, QuestionDialog and ObraRenUnityHelper (Java) call.
 */
object ShareHelper {
    @JvmStatic
    fun shareInvite(activity: Activity, oneLinkId: String, shareContent: String, onSuccess: (Boolean) -> Unit) {
        app.ui.util.shareInvite(activity, oneLinkId, shareContent, onSuccess)
    }

    @JvmStatic
    fun sendEmail(activity: Activity, addresses: String, subject: String, userId: String, text: String) {
        app.ui.util.sendEmail(activity, addresses, subject, userId, text)
    }
}
