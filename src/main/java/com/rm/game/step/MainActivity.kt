/*
 * Hosts the app's main screen, a ViewPager of tab fragments with a custom bottom bar, and wires up
 * ads, the activity-recognition permission and the step counting service. onCreate builds the tab
 * list in initView, then asks for the permission, then creates or reuses the shared AdController
 * and starts ad and config loading. The service is bound only later, in onResume, once the
 * permission is held. Each TabType constant carries its pager position, and page selection, bottom
 * icons and clicks all look tabs up through those positions. A 30 second timer on mHandler shows a
 * guide bubble over the game tab.
 */
package com.rm.game.step

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ad.AdController
import app.ad.ConfigRepository
import app.ad.AnalyticsEvent as EventName
import app.ad.WalletState as UserSession
import app.ad.nativead.TopOnBannerController
import analytics.EventLogger
import app.ui.util.PrefsStore
import com.rm.game.step.game.GameFragment
import com.rm.game.step.home.HomeFragment
import com.rm.game.step.home.step.service.StepService
import com.rm.game.step.offerwall.OfferwallFragment2
import com.rm.game.step.user.UserFragment
import com.rm.game.step.video.VideoFragment
import com.rm.game.support.base.BaseActivity
import com.unity3d.player.UnityPlayerActivity
import com.unity3d.player.utils.StepUnityHelper
import kotlinx.android.synthetic.main.activity_main.*
import org.json.JSONObject

class MainActivity : BaseActivity(), View.OnClickListener {
    /**
     * index is the tab's pager position, or -1 when the tab is hidden. Enum constants are
     * process-wide singletons, so these indices are shared by every MainActivity instance and
     * rewritten by each initView.
     */
    enum class TabType(var index: Int = -1) {
        HOME,
        VIDEO,
        GAME,
        OFFERWALL,
        USER
    }

    /**
     * Serves the given list in order, so each position equals the TabType index assigned in
     * initView; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches the
     * resumed state.
     */
    class MyPageAdapter(fragmentManager: FragmentManager, fragments: ArrayList<Fragment>) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private var fragments: ArrayList<Fragment> = ArrayList()

        init {
            this.fragments = fragments
        }

        override fun getCount(): Int {
            return fragments.size
        }

        override fun getItem(position: Int): Fragment {
            return fragments[position]
        }
    }

    private var bannerAdLoader: TopOnBannerController? = null
    private val conn: ServiceConnection = StepServiceConnection()
    private var isBind: Boolean = false
    /**
     * Page shown before the latest setPageSelect; backToLastPage returns to it.
     */
    private var lastShowPageIndex = 0
    /**
     * Posted on mHandler with a delay by showGameGuideToastRunnable and removed in onPause.
     */
    private val gameGuideToastRunnable = Runnable {
        showGameGuideToast()
    }

    private val ACTIVITY_RECOGNITION_PERMISSION = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION)
    /**
     * Matched in onRequestPermissionsResult and also reused when opening the app settings screen.
     */
    private val permissionsRequestCode = 888

    //Home、Video、Game、Offerwall、User
    private val homeType = TabType.HOME
    private val videoType = TabType.VIDEO
    private val gameType = TabType.GAME
    private val offerWallType = TabType.OFFERWALL
    private val userType = TabType.USER

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        initView()
        initPermissions()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The isBind guard keeps unbindService from being called for a connection that was never
        // bound, which would throw.
        if (isBind) {
            unbindService(conn)
            isBind = false
        }
    }

    private fun setupService() {
        if (isBind) return
        val intent = Intent(this, StepService::class.java)
        // isBind takes bindService's return value, so a failed bind leaves it false and a later
        // onResume tries again; startService also starts the service, so it keeps running after
        // the unbind in onDestroy.
        isBind = bindService(intent, conn, Context.BIND_AUTO_CREATE)
        startService(intent)
    }

    private fun initPermissions() {
        // ACTIVITY_RECOGNITION is a runtime permission only from Android Q, so older versions
        // request nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    ACTIVITY_RECOGNITION_PERMISSION[0]
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    ACTIVITY_RECOGNITION_PERMISSION,
                    permissionsRequestCode
                )
            }
        }
    }

    private fun initData() {
        val rewardUnitId = getString(R.string.rewardUnitId)
        val rewardUnitId2 = getString(R.string.rewardUnitId2)
        val interUnitId = getString(R.string.interUnitId)
        val nativeUnitId = getString(R.string.nativeUnitId)
        // Double-checked creation of the shared ad controller
        var adController = AdController.instance
        if (adController == null) {
            synchronized(AdController) {
                adController = AdController.instance
                if (adController == null) {
                    adController = AdController(this, rewardUnitId, rewardUnitId2, interUnitId, nativeUnitId)
                }
                // Reached only inside the lock, so the published instance is either the existing
                // one or the one just built.
                AdController.instance = adController
            }
        }
        // All three full-screen ads are asked to load on every onCreate, whether the controller
        // was just made or reused.
        adController!!.also {
            it.rewardedAd.load()
            it.backupRewardedAd.load()
            it.interstitialAd.load()
        }
        // Bound to banner_container; the first load is started in onResume, and the view is hidden
        // and shown in onPause and onResume.
        bannerAdLoader = TopOnBannerController(
            this,
            getString(R.string.bannerUnitId),
            findViewById(R.id.banner_container) as FrameLayout
        )
        val configRepository = ConfigRepository
        configRepository.fetchEnterConfig()
        configRepository.requestClientJson(null)
    }

    private fun initView() {
        layout_home.setOnClickListener(this)
        layout_video.setOnClickListener(this)
        layout_game.setOnClickListener(this)
        layout_offer_wall.setOnClickListener(this)
        layout_user.setOnClickListener(this)

        // Pages are added in a fixed order, Home, optional Video, Game, optional Offerwall, User,
        // and pageIndex is the next free position. Example: short_video off and coin_wall on with
        // a non-empty id gives Home 0, Game 1, Offerwall 2, User 3, and Video -1.
        var fragments = ArrayList<Fragment>().apply {
            add(HomeFragment())
        }
        var pageIndex = 1
        homeType.index = 0
        val userSession = UserSession.instance
        // A null flags map or a missing key counts as 0, so the tab is hidden.
        if ((userSession.flags?.get("short_video") ?: 0) == 1) {
            layout_video.visibility = View.VISIBLE
            fragments.add(VideoFragment())
            videoType.index = pageIndex
            pageIndex++
        } else {
            layout_video.visibility = View.GONE
            videoType.index = -1
        }
        fragments.add(GameFragment())
        gameType.index = pageIndex
        pageIndex++
        val coinWallId = EventLogger.coinWallId
        // The offerwall needs both the coin_wall flag set to 1 and a non-empty coinWallId.
        if ((userSession.flags?.get("coin_wall") ?: 0) == 1 && !TextUtils.isEmpty(coinWallId)) {
            layout_offer_wall.visibility = View.VISIBLE
            fragments.add(OfferwallFragment2())
            offerWallType.index = pageIndex
            pageIndex++

            if (PrefsStore.getBoolean("offer_wall")) {
                tab_offer_wall_red.visibility = View.GONE
            }
        } else {
            layout_offer_wall.visibility = View.GONE
            offerWallType.index = -1
        }

        fragments.add(UserFragment())
        userType.index = pageIndex

        initViewPager(fragments)

        guide_toast.visibility = View.GONE
        tab_game_red.visibility = View.GONE
    }

    private fun initViewPager(fragments: ArrayList<Fragment>) {
        view_pager.adapter = MyPageAdapter(supportFragmentManager, fragments)
        // At most five pages exist, so a limit of 5 on each side keeps every page created once
        // built.
        view_pager.offscreenPageLimit = 5
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // Icons change only through this callback, so both swipes and bottom bar taps update
            // them.
            override fun onPageSelected(position: Int) {
                setBottomIconActivate(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
        // Also arms the guide timer, because the page recorded before this call is position 0 and
        // Game is never at position 0.
        setPageSelect(homeType.index)
    }

    /**
     * Each branch just passes type.index on; a hidden tab has index -1, which ViewPager clamps to
     * page 0.
     */
    fun skipToPage(type: TabType) {
        when (type) {
            homeType -> setPageSelect(homeType.index)
            videoType -> setPageSelect(videoType.index)
            gameType -> setPageSelect(gameType.index)
            offerWallType -> setPageSelect(offerWallType.index)
            userType -> setPageSelect(userType.index)
            else -> {}
        }
    }

    /**
     * Hidden tabs have index -1 and positions are never negative, so a hidden tab never matches
     * here. Every branch except Video reports an analytics event, and only the Game branch hides
     * the guide bubble and the game red dot.
     */
    private fun setBottomIconActivate(index: Int) {
        if (index == homeType.index) {
            EventLogger.reportEventCommon(EventName.StepGo_bottombutton_home, JSONObject())
            tab_home.setImageResource(R.mipmap.home_tab_icon_home_sel)
            tab_video.setImageResource(R.mipmap.home_tab_icon_video)
            tab_game.setImageResource(R.mipmap.home_tab_icon_game)
            tab_offer_wall.setImageResource(R.mipmap.home_tab_icon_offer_wall)
            tab_user.setImageResource(R.mipmap.home_tab_icon_user)
        } else if (index == videoType.index) {
            tab_home.setImageResource(R.mipmap.home_tab_icon_home)
            tab_video.setImageResource(R.mipmap.home_tab_icon_video_sel)
            tab_game.setImageResource(R.mipmap.home_tab_icon_game)
            tab_offer_wall.setImageResource(R.mipmap.home_tab_icon_offer_wall)
            tab_user.setImageResource(R.mipmap.home_tab_icon_user)
        } else if (index == gameType.index) {
            EventLogger.reportEventCommon(EventName.StepGo_bottombutton_game, JSONObject())
            guide_toast.visibility = View.GONE
            tab_game_red.visibility = View.GONE
            tab_home.setImageResource(R.mipmap.home_tab_icon_home)
            tab_video.setImageResource(R.mipmap.home_tab_icon_video)
            tab_game.setImageResource(R.mipmap.home_tab_icon_game_sel)
            tab_offer_wall.setImageResource(R.mipmap.home_tab_icon_offer_wall)
            tab_user.setImageResource(R.mipmap.home_tab_icon_user)
        } else if (index == offerWallType.index) {
            EventLogger.reportEventCommon(
                EventName.StepGo_bottombutton_coinwall,
                JSONObject()
            )
            // Makes initView skip the offerwall red dot from now on.
            PrefsStore.putBoolean("offer_wall", true)
            tab_offer_wall_red.visibility = View.GONE
            tab_home.setImageResource(R.mipmap.home_tab_icon_home)
            tab_video.setImageResource(R.mipmap.home_tab_icon_video)
            tab_game.setImageResource(R.mipmap.home_tab_icon_game)
            tab_offer_wall.setImageResource(R.mipmap.home_tab_icon_offerwall_sel)
            tab_user.setImageResource(R.mipmap.home_tab_icon_user)
        } else if (index == userType.index) {
            EventLogger.reportEventCommon(EventName.StepGo_bottombutton_me, JSONObject())
            tab_home.setImageResource(R.mipmap.home_tab_icon_home)
            tab_video.setImageResource(R.mipmap.home_tab_icon_video)
            tab_game.setImageResource(R.mipmap.home_tab_icon_game)
            tab_offer_wall.setImageResource(R.mipmap.home_tab_icon_offer_wall)
            tab_user.setImageResource(R.mipmap.home_tab_icon_user_sel)
        }
    }

    /**
     * Saves the current page before switching so that backToLastPage can return to it. The guide
     * timer is rearmed unless the page being left is Game. Example: with Game at 1, going from
     * Game to Home stores 1 and arms no timer.
     */
    private fun setPageSelect(index: Int) {
        lastShowPageIndex = view_pager.currentItem
        view_pager.setCurrentItem(index)
        if (lastShowPageIndex != gameType.index) {
            showGameGuideToastRunnable()
        }
    }

    /**
     * Keeps only one step of history, because setCurrentItem here does not update
     * lastShowPageIndex, so a second call stays on the same page.
     */
    fun backToLastPage() {
        view_pager.setCurrentItem(lastShowPageIndex)
    }

    override fun onClick(view: View) {
        when (view.getId()) {
            R.id.layout_home -> setPageSelect(homeType.index)
            R.id.layout_video -> setPageSelect(videoType.index)
            R.id.layout_game -> setPageSelect(gameType.index)
            R.id.layout_offer_wall -> setPageSelect(offerWallType.index)
            R.id.layout_user -> setPageSelect(userType.index)
        }
    }

    /**
     * The banner is hidden and the pending guide bubble is cancelled while paused; onResume shows
     * the banner again and reschedules the bubble.
     */
    override fun onPause() {
        super.onPause()
        bannerAdLoader?.let {
            it.bannerView.visibility = View.INVISIBLE
        }
        mHandler.removeCallbacks(gameGuideToastRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Reopens the Unity activity when StepUnityHelper reports that a game is still in
        // progress.
        if (StepUnityHelper.isGamePlaying) {
            startActivity(Intent(this, UnityPlayerActivity::class.java))
        }
        // Binds only once the permission is held; after returning from the settings screen this
        // check runs again, and setupService's isBind guard makes repeat resumes do nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACTIVITY_RECOGNITION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                setupService()
            }
        } else {
            setupService()
        }
        bannerAdLoader?.let {
            it.bannerView.visibility = View.VISIBLE
            // The loaded and requesting flags stop a second banner request while one is in flight
            // or already done.
            if (!it.loaded && !it.requesting) {
                it.requesting = true
                it.bannerView.loadAd()
            }
        }
        // Each resume restarts the 30 second countdown to the guide bubble.
        showGameGuideToastRunnable()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back sends the whole task to the background instead of finishing this activity, so the
        // activity and its service binding stay alive.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            moveTaskToBack(false)
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionsRequestCode && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Only an explicit denial shows the dialog; an empty result, as when the request is
            // interrupted, is ignored.
            if (grantResults.isNotEmpty() && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.permission_title))
                    .setMessage(getString(R.string.permission_tips))
                    .setPositiveButton(
                        getString(R.string.turn_on)
                    ) { _, _ ->
                        val intent = Intent()
                        // Opens this app's details screen in system settings, where the user can
                        // grant the permission by hand.
                        intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                        intent.data = Uri.fromParts("package", packageName, null)
                        startActivityForResult(intent, permissionsRequestCode)
                    }
                    .setNegativeButton(getString(R.string.cancel)) { _, _ ->
                        showToast(getString(R.string.without_permission))
                        // Declining closes the main screen, since step counting cannot work
                        // without the permission.
                        finish()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    private fun showGameGuideToast() {
        // Nothing happens if the bubble is already showing or the game page is current.
        if (guide_toast.visibility == View.VISIBLE || view_pager.currentItem == gameType.index) {
            return
        }
        guide_toast.visibility = View.VISIBLE
        tab_game_red.visibility = View.VISIBLE
        // 动态计算间距：5dp 转像素
        val toastMarginToGameTab = (5f * resources.displayMetrics.density).toInt()
        (guide_toast.layoutParams as RelativeLayout.LayoutParams).marginStart =
            (layout_game.left + layout_game.width / 2 - tab_game.width + toastMarginToGameTab)
        guide_toast.requestLayout()
        val animation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_in)
        guide_toast.startAnimation(animation)
    }

    private fun showGameGuideToastRunnable() {
        // No timer is armed until the session is ready; removing before posting keeps at most one
        // pending 30000 ms callback.
        if (!UserSession.instance.ready) {
            return
        }
        mHandler.removeCallbacks(gameGuideToastRunnable)
        mHandler.postDelayed(gameGuideToastRunnable, 1000 * 30)
    }

}
