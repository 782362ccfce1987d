/*
 * Formats money amounts as short text with a suffix. It uses an IDR scale when the wallet currency
 * is IDR and a K/M/B/T/q/Q scale otherwise, and most tiers truncate the value before formatting.
 */
package app.ui.util

import android.content.res.Resources
import app.ad.WalletState
import com.rm.game.support.StepApplication
import java.math.BigDecimal
import java.text.DecimalFormat

object NumberFormatter {

    val resources: Resources = StepApplication.GetStatic.getApplication().getResources()

    fun roundTo(value: Double, places: Int): Double {
        // BigDecimal(double) uses the exact binary value, so 2.675, which is stored just below
        // that, rounds to 2.67 at two places.
        return BigDecimal(value).setScale(places, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun formatAmount(amount: Double): String {
        val formatted: String = if ("IDR" == WalletState.instance.currency) {
            if (amount < 1) {
                DecimalFormat("0.######").format(amount)
            } else if (amount < 1e6) {
                DecimalFormat(",###").format(amount.toInt())
            } else if (amount < 1e9) {
                // Truncated to two decimals of millions, so 2,345,678 becomes 2.34juta.
                DecimalFormat("#.##juta").format((amount / 1e6 * 100).toInt() / 100.toDouble())
            } else {
                DecimalFormat("#.##milyar").format(
                    (amount / 1e9 * 100).toInt() / 100.toDouble()
                )
            }
        } else {
            // Negative amounts land here too, since all of them are below 0.001.
            if (amount < 0.001) {
                DecimalFormat("0.######").format(amount)
            } else if (amount < 0.01) {
                DecimalFormat("0.###").format((amount * 1000).toInt() / 1000.toDouble())
            } else if (amount < 1000) {
                DecimalFormat("0.##").format((amount * 100).toInt() / 100.toDouble())
            } else if (amount < 1e6) {
                // 1234.56 / 1e3 * 100 = 123.456, which truncates to 123 and shows as 1.23K.
                DecimalFormat("#.##K").format((amount / 1e3 * 100).toInt() / 100.toDouble())
            } else if (amount < 1e9) {
                DecimalFormat("#.##M").format((amount / 1e6 * 100).toInt() / 100.toDouble())
            } else if (amount < 1e12) {
                DecimalFormat("#.##B").format((amount / 1e9 * 100).toInt() / 100.toDouble())
            } else if (amount < 1e15) {
                DecimalFormat("#.##T").format((amount / 1e12 * 100).toInt() / 100.toDouble())
            } else if (amount < 1e18) {
                DecimalFormat("#.##q").format((amount / 1e15 * 100).toInt() / 100.toDouble())
            } else {
                // This tier skips truncation, so DecimalFormat's default HALF_EVEN rounding
                // applies instead.
                DecimalFormat("#.##Q").format(amount / 1e18)
            }
        }
        return formatted
    }

    fun getFormattedString(resId: Int, vararg arg: Any?): String {
        // The arguments fill the resource's format specifiers in the default locale, and too few
        // of them makes String.format throw.
        return java.lang.String.format(resources.getString(resId), *arg)
    }
}
