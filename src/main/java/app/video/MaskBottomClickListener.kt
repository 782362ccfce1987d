package app.video

import android.view.View

/**
 * Set on the strip over the bottom of a video row: it takes the tap so the player's own logo and
 * controls underneath are not opened.
 */
object MaskBottomClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
