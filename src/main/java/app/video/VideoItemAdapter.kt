/*
 * Supplies the rows of a list whose entries are video URLs or the literal marker "AD": ad rows
 * host a native ad through AdController, and video rows show a thumbnail and title. Preview info
 * is fetched lazily through VideoService for each row and cached by list position in videoCache.
 * At most one video row is selected at a time. select() records that row in currentView and
 * playingPosition, detachPlayer() clears both and removes the shared YouTubePlayerView, and
 * attachPlayer() moves the player into the selected row once player is set and the cached entry
 * has a videoId. The first video row bound is selected automatically.
 */
package app.video

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.rm.game.step.R
import com.rm.game.step.view.CusFrameLayout
import com.rm.game.support.view.FontTextView
import shared.game.core.ui.video.model.VideoPreviewModel
import shared.media.video.service.VideoService
import app.ad.AdController as AdLimitManager
import kotlin.math.abs

class VideoItemAdapter @JvmOverloads constructor(val context: Context, val videoService: VideoService, val playerView: YouTubePlayerView) :
    BaseAdapter() {

    /**
     * Cache is keyed by list position and filled by bind's callbacks with a real or placeholder
     * model; a row bound again before its callback returns is fetched again, because the check
     * happens at bind time.
     */
    private val videoCache = SparseArray<VideoPreviewModel>()
    /**
     * The holder of the last video row returned by getView; the automatic first selection goes
     * through it.
     */
    private var holder: VideoItemAdapter.HolderView? = null
    /**
     * Position of the selected row, or -1 when none; select() and bindVideo() compare it with
     * HolderView.position.
     */
    private var playingPosition = -1
    /**
     * Position of the most recently shown ad row, or -1 once the ad has been released.
     */
    private var lastAdPosition = -1
    /**
     * Each entry is either a URL matched against VideoService patterns or the exact string "AD".
     */
    val videoList = ArrayList<String>()
    /**
     * Cleared by the first video row bound, so only that row selects itself.
     */
    private var initPending = true
    var isVideoShown = false
    /**
     * A non-null value means a row is selected; detachPlayer() and attachPlayer() do nothing
     * without it.
     */
    private var currentView: View? = null
    /**
     * Assigned from outside the adapter; while null, selection shows a spinner and no video is
     * loaded.
     */
    var player: YouTubePlayer? = null
    var playerState = PlayerConstants.PlayerState.UNKNOWN

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view  = super.getDropDownView(position, convertView, parent)
        return view
    }

    @SuppressLint("InflateParams")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var tmpView = convertView

        // The entry's text picks the layout: "AD" gives an ad row, and anything else is treated as
        // a video URL.
        val type = videoList[position]

        // kiểm tra quảng cáo
        if (lastAdPosition != -1 && abs(position - lastAdPosition) >= 3) {
            // Distance is measured in positions, e.g. with the ad at 5, a request for 8 or 2
            // releases the ad, while 7 or 3 keeps it.
            lastAdPosition = -1 // reset
            AdLimitManager.instance?.destroyNativeAd(false)
        }
        if ("AD" == type) {
            // xử lý quảng cáo 
            if (tmpView == null) {
                tmpView = LayoutInflater.from(context).inflate(R.layout.native_ad_layout, null, false)
                tmpView?.tag = "AD"
            }
            lastAdPosition = position
            // Runs on every bind of an ad row, whether the view was just inflated or recycled.
            AdLimitManager.instance?.showNativeAd("video", tmpView, false)
        } else {
            if (tmpView == null) {
                tmpView = LayoutInflater.from(context).inflate(R.layout.video_item, null, false)
                // The holder gets the position before bind, because bind reads the cache and
                // checks its callbacks by that position.
                holder = HolderView(tmpView, position)
                holder?.bind(type)
                tmpView.setTag(holder)
            } else {
                // The recycled view is the one hosting the player, so the player is removed before
                // the row shows another video.
                if (currentView === tmpView) {
                    detachPlayer()
                }
                holder = tmpView.getTag() as HolderView
                holder!!.position = position
                holder!!.bind(type)
            }

            if (initPending) {
                initPending = false
                // With player still null this only shows a spinner; otherwise the video is
                // attached at once.
                holder?.select()
            }
        }
        return tmpView!!
    }

    fun detachPlayer() {
        if (currentView != null) {
            with(playerView) {
                // removeAllViews clears the whole container that holds the player, not only the
                // player itself.
                if (playerView.parent != null) {
                    (playerView.parent as FrameLayout).removeAllViews()
                }
            }
            player?.pause()
            isVideoShown = false
            currentView?.findViewById<ProgressBar>(R.id.loading_view)?.visibility = GONE
            currentView?.findViewById<ImageView>(R.id.video_play_icon)?.visibility = VISIBLE
            currentView = null
            // Reset last, so a later select() on the same position is not skipped as already
            // playing.
            playingPosition = -1
        }
    }

    fun attachPlayer() {
        // Attaches only when a row is selected and its info is cached with a non-null videoId;
        // otherwise the row keeps the spinner from select().
        if (currentView != null && videoCache.get(playingPosition) != null) {
            val video = videoCache.get(playingPosition)
            if (video.videoId != null) {
                if (playerView.parent != null) {
                    (playerView.parent as FrameLayout).removeAllViews()
                }
                currentView!!.findViewById<CusFrameLayout>(R.id.youtube_player_content).addView(playerView)
                currentView?.findViewById<ProgressBar>(R.id.loading_view)?.visibility = GONE
                currentView?.findViewById<ImageView>(R.id.video_play_icon)?.visibility = GONE
                player?.pause()
                // Playback restarts at 0 seconds; the null check above guards the videoId.
                player?.loadVideo(video.videoId!!, 0f)
                isVideoShown = true
            }
        }
    }

    override fun getItem(i: Int): Any {
        return videoList[i]
    }

    override fun getCount(): Int {
        return videoList.size
    }

    /**
     * The id is the position itself, so ids follow positions when the list changes.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getViewTypeCount(): Int {
        // mặc định là 2 : Video + Ad
        return  2
    }

    /**
     * Returns 0 for video and 1 for "AD". This must stay below getViewTypeCount() and match
     * getView's branch, so a recycled convertView always has the layout that branch expects.
     */
    override fun getItemViewType(position: Int): Int {
        val item = videoList[position]
        return if ("AD" == item) 1 else 0
    }

    /**
     * Inner class, so it reads and writes the adapter's cache and selection state directly;
     * position is rewritten whenever its view is recycled.
     */
    inner class HolderView(val itemView: View, var position: Int) {

        /**
         * Null while the row's info is still loading.
         */
        var video: VideoPreviewModel? = null

        fun bind(videoUrl: String) {
            itemView.run {
                video = videoCache.get(position)
                findViewById<FrameLayout>(R.id.youtube_player_mask_top).setOnClickListener(MaskTopClickListener)
                findViewById<FrameLayout>(R.id.youtube_player_mask_bottom).setOnClickListener(MaskBottomClickListener)
                if (video == null) {
                    findViewById<ImageView>(R.id.video_image).setImageResource(R.color.black)
                    findViewById<FontTextView>(R.id.video_title).text = "Title"
                    findViewById<FontTextView>(R.id.video_des).text = "Des"
                    findViewById<ProgressBar>(R.id.loading_view).visibility = VISIBLE
                    findViewById<ImageView>(R.id.video_play_icon).visibility = GONE
                    findViewById<FrameLayout>(R.id.youtube_player_mask).setOnClickListener(MaskCoverClickListener)

                    // The holder may be recycled to another position before the callback fires.
                    // The result is cached under the requested position, and the row is redrawn
                    // only if it still shows that position.
                    val requestPosition = position
                    val onSuccess: (VideoPreviewModel) -> Unit =
                        {
                            videoCache.put(requestPosition, it)
                            if (position == requestPosition) {
                                video = it
                                bindVideo(it)
                            }
                        }
                    // A failed lookup still caches a placeholder entry, so the row shows "Not
                    // found" over the local placeholder image and is not fetched again.
                    val onError: (String, String) -> Unit =
                        { url, errorMessage ->
                            val result = VideoPreviewModel().apply {
                                this.url = url
                                this.title = context.getString(R.string.video_not_found)
                                this.thumbnailUrl = null
                            }
                            videoCache.put(requestPosition, result)
                            if (position == requestPosition) {
                                video = result
                                bindVideo(result)
                            }
                        }
                    val successCallback = onSuccess
                    val errorCallback = onError
                    try {
                        // the first service whose pattern matches the url fetches its info
                        videoService.models.forEach {
                            // The first service whose pattern matches the whole URL handles it,
                            // and return ends bind. If no pattern matches, the row gets the
                            // unknown-service placeholder.
                            if (Regex(it.pattern).matches(videoUrl)) {
                                videoService.loadVideoPreview(videoUrl, it, successCallback, errorCallback)
                                return
                            }
                        }
                        // Reached only when no pattern matched.
                        errorCallback.invoke(videoUrl, context.getString(R.string.video_unknown_service))
                    } catch (e: Exception) {
                        // An invalid pattern or an exception thrown by loadVideoPreview gives the
                        // same unknown-service placeholder.
                        errorCallback.invoke(
                            videoUrl,
                            context.getString(R.string.video_unknown_service)
                        )
                    }
                } else {
                    // Cache hit, so the row is drawn without fetching.
                    bindVideo(video!!)
                }
            }
        }

        fun bindVideo(video: VideoPreviewModel?) {
            if (video == null) return
            itemView.run {
                val requestManager = Glide.with(context)
                // The listener belongs to this one request, so it only ever resizes this row's
                // image.
                val sizeListener = object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false tells Glide to set the image into the view as usual.
                            if (itemView.findViewById<ImageView>(R.id.video_image) == null) return false
                            // scale the image height to the thumbnail's aspect ratio
                            if (resource is BitmapDrawable) {
                                val drawable = resource
                                // Height follows the thumbnail's aspect ratio at the view's
                                // current width, e.g. a 480x360 bitmap in a 1080-wide view gives
                                // 360/480*1080+0.5 = 810.5, truncated to 810.
                                val scaleHeight = (1f * drawable.intrinsicHeight / drawable.intrinsicWidth * itemView.findViewById<ImageView>(R.id.video_image).width + 0.5).toInt()
                                val params = itemView.findViewById<ImageView>(R.id.video_image).layoutParams
                                params.height = scaleHeight
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide handle the failure itself.
                            return false
                        }

                    }
                requestManager.load(video.thumbnailUrl)
                    .listener(sizeListener)
                    .placeholder(R.color.black)
                    .into(this.findViewById<ImageView>(R.id.video_image))
                // Text is split at the first newline: "Song\nLive" gives title "Song" and
                // description "Live". With no newline, or one at index 0, the whole text is the
                // title and the description is empty.
                if ((video.title?.indexOf('\n') ?: -1) > 0) {
                    // The first newline is excluded from both the title and the description.
                    this.findViewById<FontTextView>(R.id.video_title).text = video.title?.substring(0, video.title?.indexOf('\n') ?: -1)
                    this.findViewById<FontTextView>(R.id.video_des).text = video.title?.substring((video.title?.indexOf('\n') ?: -1) + 1)
                } else {
                    this.findViewById<FontTextView>(R.id.video_title).text = video.title ?: ""
                    this.findViewById<FontTextView>(R.id.video_des).text = ""
                }

                // The selected row shows a spinner and the others show the play icon; this method
                // never attaches the player itself.
                if (playingPosition == position) {
                    this.findViewById<ProgressBar>(R.id.loading_view).visibility =
                        VISIBLE
                    this.findViewById<ImageView>(R.id.video_play_icon).visibility =
                        GONE
                } else {
                    this.findViewById<ProgressBar>(R.id.loading_view).visibility =
                        GONE
                    this.findViewById<ImageView>(R.id.video_play_icon).visibility =
                        VISIBLE
                }

                // A new listener is built on each bind, tied to this adapter and this holder.
                this.findViewById<FrameLayout>(R.id.youtube_player_mask).setOnClickListener(
                    PlayerMaskClickListener(this@VideoItemAdapter, this@HolderView))

            }
        }

        fun select() {
            itemView.run {
                // A second select() on the row already playing does nothing, so the video is not
                // reloaded.
                if (playingPosition != position) {
                    // Must run before playingPosition is set, since detachPlayer() resets it to
                    // -1.
                    detachPlayer()
                    findViewById<ImageView>(R.id.video_play_icon).visibility = GONE
                    currentView = itemView
                    playingPosition = position

                    if (player != null) {
                        attachPlayer()
                    } else {
                        findViewById<ProgressBar>(R.id.loading_view).visibility =
                            VISIBLE
                        findViewById<ImageView>(R.id.video_play_icon).visibility =
                            GONE

                    }
                }
            }
        }
    }
}
