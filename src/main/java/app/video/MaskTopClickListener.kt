package app.video

import android.view.View

/**
 * Set on the strip over the top of a video row: it takes the tap so the player's own title bar
 * underneath is not opened.
 */
object MaskTopClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
