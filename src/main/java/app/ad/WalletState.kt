/*
 * Holds process-wide wallet state in one shared instance: the login result, the sign-in switch
 * map, a badge count with change listeners, and currency lookup. Feature switches read the map and
 * treat a null map or a missing key as 0, so they stay off until a map is assigned. Currency and
 * symbol fall back to "USD" and "$" when there is no login result.
 */
package app.ad

import com.obraren.sceneadsdk.base.beans.wx.UserLoginResult
import app.ui.util.PrefsStore

class WalletState {

    companion object {
        @JvmField
        val instance = WalletState()
    }

    @JvmField
    var badgeCount = 0
    var userLoginResult: UserLoginResult? = null
    /**
     * loginResult is a second name for userLoginResult, and both read and write the same field.
     */
    var loginResult: UserLoginResult?
        get() = userLoginResult
        set(value) { userLoginResult = value }

    /** The sign-in's switch map (configDto.gameScenesMap); flags and gameScenesMap name the same map. */
    var configMap: Map<String, Int>? = null
    var flags: Map<String, Int>?
        get() = configMap
        set(value) { configMap = value }
    var gameScenesMap: Map<String, Int>?
        get() = configMap
        set(value) { configMap = value }
    val listeners = ArrayList<Listener>()

    // 国家代码 -> [币种, 货币符号]
    val currencyCodes: Map<String, ArrayList<String>> = mapOf(
        "ID" to arrayListOf("IDR", "Rp"),
        "TH" to arrayListOf("THB", "฿"),
        "GB" to arrayListOf("GBP", "￡"),
        "BR" to arrayListOf("BRL", "R$"),
        "JP" to arrayListOf("JPY", "¥"),
        "AU" to arrayListOf("AUD", "A$"),
        "NZ" to arrayListOf("NZD", "NZ"),
        "DE" to arrayListOf("EUR", "€"),
        "RU" to arrayListOf("RUB", "₽"),
        "SG" to arrayListOf("SGD", "S$"),
        "MY" to arrayListOf("MYR", "RM"),
        "VN" to arrayListOf("VND", "₫"),
        "IN" to arrayListOf("INR", "Rs"),
        "PH" to arrayListOf("PHP", "₱"),
        "NG" to arrayListOf("NGN", "₦")
    )

    /**
     * Same map as currencyCodes under another name.
     */
    val currencyMap: Map<String, ArrayList<String>>
        get() = currencyCodes

    var ready = true

    /** Today's step count, which callers also pass as the game level. */
    val points: Int
        get() = badgeCount

    val isAnnounceEnabled: Boolean
        get() = (configMap?.get("announce") ?: 0) == 1

    val balance: Int
        get() = configMap?.get("Balance") ?: 0

    /** The switch of the Me tab's activities grid (switch-map key "activity"; 0 when absent). */
    val activitySwitch: Int
        get() = configMap?.get("activity") ?: 0

    val isOpenboxBubbleEnabled: Boolean
        get() = (configMap?.get("Openbox__bubble") ?: 0) == 1

    // 币种
    val currency: String
        get() = userLoginResult?.accountDto?.currency ?: "USD"

    /**
     * On when either old_invited or invitation_ad_rebate is 1.
     */
    val isInviteEnabled: Boolean
        get() = (configMap?.get("old_invited") ?: 0) == 1 ||
                (configMap?.get("invitation_ad_rebate") ?: 0) == 1

    val inviteCode: String
        get() = userLoginResult?.accountDto?.inviteCode ?: ""

    /**
     * Stored in PrefsStore, so the value lasts across launches instead of living in this object.
     */
    var sendEmailNum: Int
        get() {
            return PrefsStore.getInt("KEY_SEND_EMAIL_NUM", 0)
        }
        set(value) {
            PrefsStore.putInt2("KEY_SEND_EMAIL_NUM", value)
        }

    //货币符号
    val currencySymbol: String
        get() = userLoginResult?.accountDto?.symbol ?: "$"

    val appInstallDays: Int
        get() = PrefsStore.getAppInstallDays()

    fun interface Listener { fun onChanged(balance: Int) }

    fun setBadgeCount(count: Int) {
        badgeCount = count
        // Listeners are notified over a copy of the list, so one may add or remove listeners
        // inside onChanged. Each receives the new badge count as its argument.
        listeners.toList().forEach { it.onChanged(count) }
    }
}
