/*
 * Reads and writes typed values in the app's private SharedPreferences file, which is named after
 * its package. It also builds keys for per-type levels and guide flags, and counts days since
 * install. Writes use apply, so later reads see them at once while the disk write happens in the
 * background.
 */
package app.ui.util

import android.content.Context
import android.content.SharedPreferences
import com.rm.game.support.StepApplication

object PrefsStore {
    val prefs: SharedPreferences = StepApplication.GetStatic.getApplication().getSharedPreferences(
        StepApplication.GetStatic.getApplication().getPackageName(), Context.MODE_PRIVATE
    )

    val totalStepCount: Int
        get() = getInt("KEY_TOTAL_STEP_COUNT", 0)

    val giftAdCount: Int
        get() = getInt("KEY_GIFT_WATCH_AD_NUM", 0)

    fun getCurrentLevel(type: String): Int {
        // A type of "walk" reads the key walk_current_level, and the result is 0 when the key is
        // unset.
        return getInt("${type}_current_level", 0)
    }

    fun setCurrentLevel(type: String, value: Int) {
        putInt2("${type}_current_level", value)
    }

    fun isGuideShown(key: String): Boolean {
        return getBoolean("KEY_GUIDE_$key", false)
    }

    fun setGuideShown(key: String, value: Boolean) {
        putBoolean2("KEY_GUIDE_$key", value)
    }

    /**
     * If a value of another type is stored under the key, getInt throws ClassCastException.
     */
    fun getInt(key: String?, defValue: Int = 0): Int {
        return prefs.getInt(key, defValue)
    }

    @JvmStatic
    fun putInt2(key: String?, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    /**
     * The name most callers use for putInt2.
     */
    @JvmStatic
    fun putInt(key: String?, value: Int) {
        putInt2(key, value)
    }

    fun getBoolean(key: String?, defValue: Boolean = false): Boolean {
        return prefs.getBoolean(key, defValue)
    }

    fun putBoolean2(key: String?, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    /**
     * The name most callers use for putBoolean2.
     */
    fun putBoolean(key: String?, value: Boolean) {
        putBoolean2(key, value)
    }

    /**
     * Whole days since the app was first installed (0 on the install day).
     */
    fun getAppInstallDays(): Int {
        val app = StepApplication.GetStatic.getApplication()
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        // Integer division by 86,400,000 ms per day drops the remainder, so 47 hours gives 1.
        return ((System.currentTimeMillis() - installed) / 86_400_000L).toInt()
    }
}
