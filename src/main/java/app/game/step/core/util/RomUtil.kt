package app.game.step.core.util

import android.os.Build
import java.util.Locale

/**
 * The vendor system the app runs on; BaseActivity uses it for dark status-bar icons below API 23.
 */
object RomUtil {
    enum class RomType { MIUI, FLYME, OTHER }

    val romType: RomType by lazy {
        val manufacturer = (Build.MANUFACTURER ?: "").lowercase(Locale.US)
        val display = (Build.DISPLAY ?: "").lowercase(Locale.US)
        when {
            manufacturer.contains("xiaomi") -> RomType.MIUI
            display.contains("flyme") || manufacturer.contains("meizu") -> RomType.FLYME
            else -> RomType.OTHER
        }
    }
}
