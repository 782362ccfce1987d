package app.video

import android.view.View
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.rm.game.step.R
import com.rm.game.step.view.CusFrameLayout

/**
 * Tap on the cover of a loaded video row. A row that does not host the shared player is selected
 * (the player moves into it and loads its video); on the row that hosts it, the tap pauses a
 * playing video and plays any other state.
 */
class PlayerMaskClickListener(
    private val adapter: VideoItemAdapter,
    private val holder: VideoItemAdapter.HolderView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val host = holder.itemView.findViewById<CusFrameLayout>(R.id.youtube_player_content)
        if (adapter.playerView.parent == null || adapter.playerView.parent !== host) {
            holder.select()
            return
        }
        val player = adapter.player ?: return
        if (adapter.playerState == PlayerConstants.PlayerState.PLAYING) {
            player.pause()
        } else {
            player.play()
        }
    }
}
