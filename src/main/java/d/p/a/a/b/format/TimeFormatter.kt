/*
 * Formats a seconds count as whole minutes and two-digit seconds. For example, 125.7 gives "2:05".
 */
@file:JvmName("TimeFormatter")

package d.p.a.a.b.format

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun formatDuration(seconds: Float): String {
    val duration = String.format("%d:%02d",
        (seconds / 60).toInt(),
        (seconds % 60).toInt())
    return duration
}
