/*
 * Shows a scrolling list of short videos that share one YouTube player view, with ad rows mixed
 * in, and a bubble that can open a rewarded ad. onCreateView inflates the layout.
 * onActivityCreated then runs initView, initService and initData in that order, because the
 * adapter needs the player view and initData needs the adapter. onResume loads the video list once
 * and starts a 10-second bubble timer on handlerCount; onPause cancels the timer and pauses
 * playback. Player callbacks hand the ready player and its state changes to the adapter.
 */
package com.rm.game.step.video

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.AbsListView
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.view.SmoothListView
import app.util.StringHelper
import app.ad.AnalyticsEvent
import app.ad.AnalyticsTracker
import app.ad.AdPlacement as ButtonName
import app.ad.ConfigRepository
import app.ad.RewardManager
import app.ad.SceneName
import app.ad.ServerClock
import app.ad.ShortVideoCallback
import app.ad.WalletState
import shared.game.core.ad.scene.bubble.BubbleCheckRequest
import shared.game.core.ad.scene.bubble.BubbleShowRequest
import ad.bubble.VideoBubbleHandler
import app.ui.util.PrefsStore
import app.ui.util.ShakeAnimator
import app.video.VideoItemAdapter
import shared.game.core.ui.video.model.ServiceModel
import shared.media.video.service.VideoService
import analytics.EventLogger
import thirdparty.imageloader.uil.core.ImageLoaderUtils
import okhttp3.OkHttpClient
import org.json.JSONObject
import java.util.concurrent.TimeUnit

class VideoFragment : Fragment(), YouTubePlayerListener {
    /**
     * Set in onActivityCreated; used to show or hide the loading indicator and as the host of the
     * rewarded ad.
     */
    lateinit var currentActivity: BaseActivity

    /**
     * Null until onReady, so pause and play calls before then do nothing.
     */
    private var youTubePlayer: YouTubePlayer? = null
    private lateinit var videoService: VideoService
    private lateinit var videoPlayerView: YouTubePlayerView
    private lateinit var videoItemAdapter: VideoItemAdapter
    /**
     * Created in onActivityCreated; each run calls showBubbleBox, which may end by posting this
     * runnable again.
     */
    lateinit var bubbleRunnable: Runnable
    /**
     * Bound to the looper of the thread that creates the fragment. Every post of bubbleRunnable
     * goes through it, so removeCallbacks here cancels any pending bubble check.
     */
    val handlerCount = Handler()
    /**
     * Null until a list arrives from the repository, which is how onResume knows whether to load
     * it.
     */
    private var videoUrls: ArrayList<String>? = null

    private fun initData() {
        // If there is no list yet, nothing is added and the adapter stays empty. The "AD" rows go
        // into a copy, so the repository's cached list stays a list of videos.
        val list = ArrayList(videoUrls ?: return)
        // Insert an ad placeholder after every five videos, shifted by the placeholders already inserted
        var insertedCount = 0
        // The range is fixed from the starting size. With 12 videos the positions are 5 and 10,
        // and ads land at indexes 5 and 11, giving 5 videos, AD, 5 videos, AD, 2 videos. With 10
        // videos the second ad is appended at the end. With fewer than 5 videos, no ads are added.
        for (position in 5..list.size step 5) {
            list.add(position + insertedCount, "AD")
            insertedCount++
        }

        // This appends to the adapter's list and does not replace it. It runs once when the list
        // first arrives and once for each new adapter, so a list is added once per adapter.
        videoItemAdapter.videoList.addAll(list)
        videoItemAdapter.notifyDataSetChanged()
    }

    /**
     * Builds the video service with a client that has 15-second connect and read timeouts. It then
     * creates the adapter, attaches it to the list and sets up selection when scrolling stops.
     */
    private fun initService() {
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build()
        val builder = VideoService.Builder()
        builder.activity = requireActivity()
        builder.client = okHttpClient
        builder.isUseCache = true
        builder.isDebug = false
        builder.models.addAll(
            arrayOf(
                ServiceModel(),
            )
        )
        videoService = VideoService(builder)
        // The adapter receives the single player view from initView, so initView must already have
        // run.
        videoItemAdapter = VideoItemAdapter(requireContext(), videoService, videoPlayerView)
        requireView().findViewById<SmoothListView>(R.id.video_root).adapter = videoItemAdapter
        requireView().findViewById<SmoothListView>(R.id.video_root).setOnScrollListener(object :
            AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                // Zero is SCROLL_STATE_IDLE: the middle visible child is selected only once
                // scrolling has stopped.
                if (scrollState == 0) {
                    // Picks the child at index childCount / 2. Five visible children give index 2,
                    // and four also give index 2.
                    val middleIndex =
                        requireView().findViewById<SmoothListView>(R.id.video_root).childCount / 2
                    val middleView =
                        requireView().findViewById<SmoothListView>(R.id.video_root).getChildAt(
                            middleIndex
                        )
                    val tag = middleView.tag
                    // Header, footer and any row without a HolderView tag are ignored.
                    if (tag is VideoItemAdapter.HolderView) {
                        tag.select()
                    }
                }
            }

            override fun onScroll(
                view: AbsListView?,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
            }
        })
    }

    /**
     * Adds a header and a blank footer to the list, inflates the shared player view and ties it to
     * the view lifecycle, and wires the bubble's click to the rewarded-ad flow.
     */
    private fun initView() {
        val headerView =
            LayoutInflater.from(context).inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.video_header, null, true)
        requireView().findViewById<SmoothListView>(R.id.video_root).addHeaderView(headerView)
        val footerView = View(context)
        // Converts 110 dp to pixels. At density 2.0 this gives 220, and at 2.75 it gives 302.5,
        // which toInt truncates to 302.
        val footerHeight = (110 * requireContext().resources.displayMetrics.density).toInt()
        val layoutParams = AbsListView.LayoutParams(0, footerHeight)
        footerView.layoutParams = layoutParams
        requireView().findViewById<SmoothListView>(R.id.video_root).addFooterView(footerView)
        val videoPlayerView =
            LayoutInflater.from(context).inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.video_player, null, true)
        // The inflated layout's root must be a YouTubePlayerView, or this cast throws. The view is
        // inflated without a parent, so the adapter decides where it is placed.
        this.videoPlayerView = videoPlayerView as YouTubePlayerView
        this.videoPlayerView.addYouTubePlayerListener(this)
        // The player view follows the fragment view's lifecycle, which releases it on destroy.
        viewLifecycleOwner.lifecycle.addObserver(this.videoPlayerView)

        // The bubble starts hidden and only showBubbleBox reveals it. Clicking hides it at once,
        // so it cannot be clicked again while the config request is pending.
        requireView().findViewById<ImageView>(R.id.video_bubble).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.video_bubble).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.video_bubble).visibility = View.GONE
            AnalyticsTracker.trackButtonClick(ButtonName.videobubble)
            ConfigRepository.instance.getSceneAdConfig(
                BubbleCheckRequest(
                    currentHandler = VideoBubbleHandler,
                    onResult = { skipAd ->
                        if (!skipAd) {
                            // Show the rewarded ad, then restart the bubble timer once it completes
                            RewardManager.instance.showRewardedAd(
                                currentActivity = currentActivity,
                                entrance = "BubbleBox_Video",
                                isCanDouble = VideoBubbleHandler.isShowing,
                                isSuccess = { success ->
                                    if (success) {
                                        VideoBubbleHandler.lastShownTime = ServerClock.instance.getCurrentTimeMillis()
                                        // Stores one more than the count VideoBubbleHandler
                                        // reports: a stored 3 becomes 4 under "VideoBubbleBox".
                                        val newLevel = VideoBubbleHandler.getStoredCount() + 1
                                        PrefsStore.setCurrentLevel(
                                            "VideoBubbleBox",
                                            newLevel
                                        )
                                    }
                                    handlerCount.removeCallbacks(bubbleRunnable)
                                    handlerCount.postDelayed(bubbleRunnable, 10000 * 1)
                                }
                            )
                        } else {
                            // No ad to show, restart the bubble timer
                            handlerCount.removeCallbacks(bubbleRunnable)
                            handlerCount.postDelayed(bubbleRunnable, 10000 * 1)
                        }
                    }
                )
            )
        }
    }

    /**
     * Asks the repository whether the bubble may appear and, if so, reveals and animates it; if
     * not, it reposts the 10-second timer.
     */
    private fun showBubbleBox() {
        // Only proceed if the bubble is enabled and not already visible
        if (WalletState.instance.isOpenboxBubbleEnabled && requireView().findViewById<ImageView>(R.id.video_bubble).visibility != View.VISIBLE) {
            // When bubbles are disabled or the bubble is already visible, no request is made and
            // nothing is reposted. The timer then stays stopped until a click or the next onResume
            // posts it.
            ConfigRepository.instance.getBubbleSceneConfig(BubbleShowRequest(
                currentHandler = VideoBubbleHandler,
                onResult = { canShow ->
                    if (view == null) {
                        // The config arrived after the view was gone: there is no bubble to show.
                    } else if (!canShow) {
                        // Bubble cannot be shown, so restart the timer cycle
                        handlerCount.removeCallbacks(bubbleRunnable)
                        handlerCount.postDelayed(bubbleRunnable, 10000 * 1)
                    } else {
                        // Bubble can be shown: track it, reveal it and animate it
                        AnalyticsTracker.trackPageShow(SceneName.videobubble)
                        requireView().findViewById<ImageView>(R.id.video_bubble).visibility =
                            View.VISIBLE
                        val animation = AnimationUtils.loadAnimation(
                            context,
                            com.unity3d.player.R.anim.anim_scale_in
                        )
                        requireView().findViewById<ImageView>(R.id.video_bubble)
                            .startAnimation(animation)
                        ShakeAnimator.createShakeAnimator(
                            requireView().findViewById<ImageView>(R.id.video_bubble)
                        ).start()
                    }
                }
            ))
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentActivity = requireActivity() as BaseActivity
        // showBubbleBox calls requireView, so the runnable does nothing once the fragment has no
        // view.
        bubbleRunnable = Runnable {
            if (view != null) {
                showBubbleBox()
            }
        }
        // The order matters: initService uses the player view from initView, and initData uses the
        // adapter from initService.
        initView()
        initService()
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.fragment_video, container, false)
    }


    override fun onPause() {
        super.onPause()
        val pageEvent = AnalyticsEvent.StepGo_Video_pageshow
        val values = JSONObject()
        StringHelper.logEventChecked(pageEvent, "eventName", values, "values", pageEvent, ": ", values, values)
        // The timer is cancelled here and posted again in onResume, so no bubble checks run while
        // the page is in the background.
        handlerCount.removeCallbacks(bubbleRunnable)
        if (youTubePlayer != null) {
            youTubePlayer?.pause()
        }
    }

    /**
     * Called once the player view has finished initialising. The adapter gets the player and
     * attaches it to its rows.
     */
    override fun onReady(youTubePlayer: YouTubePlayer) {
        this.youTubePlayer = youTubePlayer
        videoItemAdapter.player = youTubePlayer
        videoItemAdapter.attachPlayer()
    }

    override fun onResume() {
        super.onResume()
        val eventName = AnalyticsEvent.StepGo_Video_pageshow.name
        // If the logger is not initialised, only an info message is written and no timing starts
        // for the page event.
        if (!EventLogger.initialized) {
            ImageLoaderUtils.logInfo(null, "\u8bf7\u5148\u521d\u59cb\u5316\u518d\u8c03\u7528 SceneAdSdk.track")
        } else {
            EventLogger.timeEvent(eventName)
        }
        // The list is loaded once per fragment. If the callback gets null, videoUrls stays null
        // and the next resume tries again. The loading indicator is hidden in both cases.
        if (videoUrls == null) {
            currentActivity.showLoading()
            val repository = ConfigRepository.instance
            // initData appends to the adapter, so this callback adds the list once and later
            // resumes skip it.
            val onFinish: (ArrayList<String>?) -> Unit = { videoList ->
                currentActivity.hideLoading()
                if (videoList != null) {
                    videoUrls = videoList
                    initData()
                }
            }
            // Use the cached list when present, otherwise request it
            val cachedList = repository.shortVideoList
            if (cachedList != null) {
                onFinish(cachedList)
            } else {
                repository.fetchEnterConfig(ShortVideoCallback(repository, onFinish))
            }
        }
        // Every resume starts a new 10-second cycle, which pairs with the removal in onPause.
        handlerCount.postDelayed(bubbleRunnable, 10000 * 1)

        // Resumes playback paused in onPause, but only when the adapter reports that a video is
        // shown.
        if (videoItemAdapter.isVideoShown) {
            youTubePlayer?.play()
        }
    }

    override fun onApiChange(youTubePlayer: YouTubePlayer) {
    }

    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
    }

    override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) {
    }

    override fun onPlaybackQualityChange(
        youTubePlayer: YouTubePlayer,
        playbackQuality: PlayerConstants.PlaybackQuality
    ) {
    }

    override fun onPlaybackRateChange(youTubePlayer: YouTubePlayer, playbackRate: PlayerConstants.PlaybackRate) {
    }

    /**
     * The adapter receives every player state; all other player callbacks are ignored.
     */
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerConstants.PlayerState) {
        videoItemAdapter.playerState = state
    }

    override fun onVideoDuration(youTubePlayer: YouTubePlayer, duration: Float) {
    }

    override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {
    }

    override fun onVideoLoadedFraction(youTubePlayer: YouTubePlayer, loadedFraction: Float) {
    }
}
