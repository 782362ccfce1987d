package app.video

import android.view.View

/**
 * Set on the cover of a row whose video info is still loading: the tap does nothing until
 * bindVideo replaces it with a PlayerMaskClickListener.
 */
object MaskCoverClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
