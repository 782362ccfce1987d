/*
 * Loads a gift-delivery campaign and shows its task list, a delivery progress bar, a status line
 * and a countdown, and lets the user act on tasks to advance delivery. initDailyTask fetches a
 * ShopTaskBean, filters and sorts its tasks into taskList, gives them to a GiftTaskAdapter, then
 * calls initGift, initTaskGrade and startCountDownTimer in that order. The adapter calls back
 * through the TaskActionListener methods. A task claim updates progress, the status text and
 * taskList in place, while sign-in and ad tasks first play a rewarded ad. progressWidth starts
 * from layout params and is replaced by the measured width after the first layout pass, which then
 * reruns initGift.
 */
package com.rm.game.support.gift

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.CustomDialog
import com.rm.game.support.gift.adapter.GiftTaskAdapter
import com.rm.game.support.gift.dialog.GiftDeliveryDialog
import com.rm.game.support.gift.dialog.GiftRuleDialog
import com.rm.game.support.gift.dialog.ReceivingAddressDialog
import com.rm.game.support.net.bean.ShopTaskBean
import com.rm.game.support.net.bean.TaskInfo
import com.rm.game.support.net.bean.TaskTakeBean
import com.rm.game.support.net.bean.UserInformation
import com.rm.game.support.net.common.CallBackErrorListener
import com.rm.game.support.net.common.CallBackListener
import com.rm.game.support.view.FontTextView
import com.rm.game.support.view.SmoothScrollView
import app.ad.AnalyticsTracker
import app.ad.AdRebateCoinInfoResponder as InvitePageFailCallback
import app.ad.InvitePageSuccessCallback
import app.ad.PageSource
import app.ad.UserFlags
import app.gift.SignCallback
import app.promo.reward.InviteWithdrawStartTask
import app.promo.reward.UserLoginGate
import app.reward.AddressRequest
import app.reward.LevelShopRequest
import app.reward.RewardLoginGate
import app.reward.SignRequest
import app.reward.TaskTakeRequest
import app.ui.util.NumberFormatter
import app.ui.util.PrefsStore

class GiftActivity : BaseActivity(), GiftTaskAdapter.TaskActionListener {

    companion object {
        private val TAG = "GiftActivity.class"
    }

    // Fields, since app.gift.SignCallback (Java) reads and updates them.
    @JvmField
    var shopTaskBean: ShopTaskBean?=null
    @JvmField
    val taskList = ArrayList<TaskInfo>()
    @JvmField
    var giftTaskAdapter: GiftTaskAdapter?=null
    /**
     * Kept so onDestroy can cancel it and the countdown stops ticking after the activity is
     * destroyed.
     */
    private var countDownTimer: CountDownTimer?=null
    /**
     * Width of progress_bg, used to size the fill. One eighth of it is the smallest fill the bar
     * ever shows.
     */
    private var progressWidth:Int = 0
    private var secondProgressWidth:Int = 0
    /**
     * The invite task held out of taskList while other tasks exist. It is put back when claiming
     * empties the list.
     */
    private var inviteTaskInfo:TaskInfo?=null

    private fun flushShopTask(list: ArrayList<TaskInfo>){
        findViewById<LinearLayout>(R.id.gift_task_content).removeAllViews()
        for (task in list) {
            val view = LayoutInflater.from(this).inflate(R.layout.gift_task_item, null, true)
            view.findViewById<ImageView>(R.id.iv_gift_ad).visibility = View.GONE
            view.findViewById<FontTextView>(R.id.tv_task).text = task.title
            view.findViewById<TextView>(R.id.tv_progress).text = "${task.currentLevel}/${task.levels}"
            view.findViewById<TextView>(R.id.tv_result).text = "+${task.addProgress}"
            // taked == 1 is checked before the level test, so a taken task always shows FINISH.
            // For example, 3/3 with taked=1 gives FINISH, 3/3 with taked=0 gives CLAIM, and 2/3
            // gives GO. Only the CLAIM state gets a click listener.
            if (task.taked == 1) {
                view.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_fnish)
                view.findViewById<FontTextView>(R.id.tv_claim).text = "FINISH"
                view.findViewById<FontTextView>(R.id.tv_claim).setTextColor(Color.parseColor("#FFA8A8A8"))
            } else if (task.currentLevel >= task.levels) {
                view.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_claim)
                view.findViewById<FontTextView>(R.id.tv_claim).text = "CLAIM"
                view.findViewById<FontTextView>(R.id.tv_claim).setTextColor(Color.parseColor("#FFFFFF"))
                view.findViewById<FrameLayout>(R.id.ll_claim).setOnClickListener {
                    RewardLoginGate.instance.runWhenLoggedIn(TaskTakeRequest(RewardLoginGate.instance, task.id,
                    CallBackListener<TaskTakeBean> { bean ->
                        for (i in 0 until taskList.size) {
                            // Swaps the matching task for the server's updated copy, matched by
                            // id, then redraws. If no id matches, nothing is replaced but the
                            // redraw still runs.
                            if (taskList[i].id == task.id) {
                                taskList[i] = bean.onlineShopTask
                                break
                            }
                        }
                        flushShopTask(taskList)
                    }, CallBackErrorListener { }))
                }
            } else {
                view.findViewById<FrameLayout>(R.id.ll_claim).setBackgroundResource(R.drawable.bg_gift_go)
                view.findViewById<FontTextView>(R.id.tv_claim).text = "GO"
                view.findViewById<FontTextView>(R.id.tv_claim).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    private fun initDailyTask(){

        showLoading()

        // The request carries the stored total step count and is run through RewardLoginGate.
        // Every step below runs only on a successful response.
        RewardLoginGate.instance.runWhenLoggedIn(LevelShopRequest(RewardLoginGate.instance, PrefsStore.totalStepCount,CallBackListener<ShopTaskBean>{

            hideLoading()
            shopTaskBean = it
                // Only the first successful load shows the address dialog. The flag is stored so
                // later loads skip it.
                if (!PrefsStore.getBoolean("KEY_IS_NEW_ROOKIE_GIFT",false)){
                    showDialog(ReceivingAddressDialog())
                    PrefsStore.putBoolean2("KEY_IS_NEW_ROOKIE_GIFT",true)
                }

            // Cleared before refilling so a reload does not duplicate tasks.
            taskList.clear()
            if (it.taskList!=null){
                taskList.addAll(it.taskList!!)
                val iterator = taskList.iterator()
                while (iterator.hasNext()) {
                    val taskInfo = iterator.next()
                    // Drops tasks that are taken and have no next level (next ≤ -1), except the
                    // invite task. For example, next=-1, taked=1, gameCode "ad_num" is removed,
                    // but the same values with "invite" are kept. The iterator lets removal happen
                    // during the walk.
                    if(taskInfo.next<=-1 && taskInfo.gameCode!="invite" && taskInfo.taked==1){
                        iterator.remove()
                        continue
                    }
                    // Raises the locally stored ad count to the server's level when the local
                    // count is not higher. For example, local 2 and server 5 stores 5, while local
                    // 7 and server 5 stays 7.
                    if (taskInfo.gameCode=="ad_num"&&PrefsStore.giftAdCount<=taskInfo.currentLevel){
                        PrefsStore.putInt2("KEY_GIFT_WATCH_AD_NUM",taskInfo.currentLevel)
                    }
                }
                // The invite task is taken out only when at least two tasks remain, so a lone
                // invite task stays listed. In that case inviteTaskInfo is not set. Only the first
                // invite task found is moved.
                if (taskList.size > 1) {
                    var index: Int = -1
                    for (i in 0 until taskList.size) {
                        if(taskList[i].gameCode=="invite"){
                            index=i
                            inviteTaskInfo=taskList[i]
                            break
                        }
                    }
                    if (index != -1) {
                        taskList.removeAt(index)
                    }
                }
            }
            // Ascending by sort. sortBy is stable, so equal keys keep their order.
            if (taskList.size>1) taskList.sortBy { it.sort }

            // shopTaskBean was assigned just above in this callback, so the !! holds here.
            giftTaskAdapter = GiftTaskAdapter(this,taskList,shopTaskBean!!)
            // signLeftTime is in seconds; the adapter keeps milliseconds.
            giftTaskAdapter!!.setSignLeftTime(it.signLeftTime)
            findViewById<RecyclerView>(R.id.shop_task_content).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.shop_task_content).adapter = giftTaskAdapter
            giftTaskAdapter?.setOnItemClickListener(this)

            if (it.goods!=null) {
                Glide.with(this).load(it.goods?.image).into(findViewById<ImageView>(R.id.iv_gift))
                Glide.with(this).load(it.goods?.image).into(findViewById<ImageView>(R.id.iv_small_product))
                findViewById<FontTextView>(R.id.tv_gift_name).text = it.goods?.name
            }

            // goods?.id.toString() yields "null" when goods is missing, because Kotlin's toString
            // on null gives that text.
            AnalyticsTracker.trackPage(PageSource.ebusiness_activity,"曝光","活动主页",it.curProgress.toString(),"",it.goods?.id.toString())

            // Draws the bar with whatever progressWidth holds right now. The global layout
            // listener also calls initGift, so the bar is drawn from both the load and the layout
            // pass.
            initGift()
            initTaskGrade(it.progressGrade)
            // leftTime is in seconds; the timer takes milliseconds.
            startCountDownTimer(it.leftTime*1000L)

            // Picks at most one dialog. Full progress (curProgress ≥ 1) that is not taken shows
            // the address dialog. taked == 1 shows the delivery dialog with the saved address. For
            // example, curProgress 0.5 with taked 0 shows none.
            if(it.curProgress>=1 && it.taked !=1) showDialog(ReceivingAddressDialog(it.goods))
            else if (it.taked==1) {
                // Address saved as UserInformation JSON. An empty result means none is cached yet,
                // so it is fetched and then cached.
                val userInformation = PrefsStore.prefs.getString("KEY_USER_INFORMATION","")
                if (userInformation != "") {
                    val information: UserInformation = Gson().fromJson(userInformation, UserInformation::class.java)
                    showDialog(GiftDeliveryDialog(information,it.goods))
                } else {
                        showLoading()
                        // If the address fetch fails, the screen hides loading and closes.
                        RewardLoginGate.instance.runWhenLoggedIn(AddressRequest(RewardLoginGate.instance, CallBackListener<UserInformation> { info ->
                            hideLoading()
                            PrefsStore.prefs.edit().putString("KEY_USER_INFORMATION",Gson().toJson(info)).apply()
                            showDialog(GiftDeliveryDialog(info,it.goods))
                        }, CallBackErrorListener { hideLoading();finish() }))

                }

            }
        }, CallBackErrorListener {
            it.message
            // With no campaign data nothing can be shown, so a load failure toasts and closes the
            // screen.
            Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show()
            finish()
        }))
    }

    /**
     * per is curProgress rounded to 4 decimals times 100, that is a percentage. At 100 or more the
     * fill spans the parent and the delivery car is hidden. Below 1 only the minimum eighth is
     * shown.
     */
    private fun initGift(){
        secondProgressWidth = findViewById<FrameLayout>(R.id.secondery_progress).width
        if (shopTaskBean!=null){
            val per = NumberFormatter.roundTo(shopTaskBean!!.curProgress,4) * 100
            if (per >= 100) {
                val layoutParams = findViewById<FrameLayout>(R.id.secondery_progress).layoutParams as RelativeLayout.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                findViewById<FrameLayout>(R.id.secondery_progress).layoutParams = layoutParams
                findViewById<FrameLayout>(R.id.secondery_progress).requestLayout()
                findViewById<ImageView>(R.id.iv_delivery_car).visibility = View.GONE
                findViewById<FontTextView>(R.id.tv_progress_result).text = "100%"
            } else if(per<1){
                findViewById<FrameLayout>(R.id.secondery_progress).layoutParams.width = progressWidth/8
                findViewById<FrameLayout>(R.id.secondery_progress).requestLayout()
                findViewById<FontTextView>(R.id.tv_progress_result).text = "0%"
            } else {
                // The proportional share of the width past the minimum eighth. For example, with
                // bg width 800 and progressWidth 800, the minimum is 100. At per 50, d = 0.5 × 700
                // = 350, giving a fill of 450 and text "50.00%".
                val d = 1f * per / 100 * (findViewById<FrameLayout>(R.id.progress_bg).width - progressWidth/8)
                findViewById<FrameLayout>(R.id.secondery_progress).layoutParams.width = (progressWidth/8) + d.toInt()
                findViewById<FrameLayout>(R.id.secondery_progress).requestLayout()

                if(per>=0)  findViewById<FontTextView>(R.id.tv_progress_result).text = String.format("%.2f", per)+"%"
            }
        } else{
            // No bean yet (the layout pass can run before the response), so only the minimum fill
            // is set.
            findViewById<FrameLayout>(R.id.secondery_progress).layoutParams.width = progressWidth/8
            findViewById<FrameLayout>(R.id.secondery_progress).requestLayout()
        }

    }

    /**
     * Maps grade 1–7 to a status string after the "today progress" prefix. Any other grade leaves
     * the status empty, so only the prefix shows.
     */
    private fun initTaskGrade(progressGrade:Int){

        val todayProgress = NumberFormatter.getFormattedString(R.string.today_progress)
        var progress = ""
        when(progressGrade){
            7->progress=NumberFormatter.getFormattedString(R.string.waiting_for_logistics_delivery)
            6->progress=NumberFormatter.getFormattedString(R.string.confirming_delivery_route)
            5->progress= NumberFormatter.getFormattedString(R.string.waiting_for_logistics_pickup)
            4->progress=NumberFormatter.getFormattedString(R.string.finding_delivery_logistics)
            3->progress=NumberFormatter.getFormattedString(R.string.packing_gifts)
            2->progress=NumberFormatter.getFormattedString(R.string.filling_out_receiving_imformation)
            1->progress=NumberFormatter.getFormattedString(R.string.confirming_stock)
        }
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append(todayProgress+progress)
        // Only the prefix range, 0 up to its length, is coloured black. The status text keeps the
        // view's own colour.
        spannableStringBuilder.setSpan(ForegroundColorSpan(Color.parseColor("#000000")), 0, todayProgress.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        findViewById<FontTextView>(R.id.tv_today_progress).text = spannableStringBuilder
    }

    /**
     * Sizes the Lottie view to reach from the small product image down to the bottom of the tapped
     * row, plus 20dp per index. The width is a third of the height. index is checked against
     * childCount and read with getChildAt, so it counts attached children; past that count nothing
     * plays.
     */
    private fun showAnimation(index:Int){
        if (index<findViewById<RecyclerView>(R.id.shop_task_content).childCount){
            val location = IntArray(2)
            findViewById<ImageView>(R.id.iv_small_product).getLocationOnScreen(location)
            val view = findViewById<RecyclerView>(R.id.shop_task_content).getChildAt(index)
            val rowLocation = IntArray(2)
            view.getLocationOnScreen(rowLocation)
            findViewById<LottieAnimationView>(R.id.lottie_progress).visibility = View.VISIBLE
            val layoutParams: ViewGroup.LayoutParams = findViewById<LottieAnimationView>(R.id.lottie_progress).layoutParams
            val density: Float = resources.displayMetrics.density
            // For example, image y=300, row y=700, row height 120, density 3 and index 2 give
            // 700−300+120+60×2 = 640. The width is then 213.
            layoutParams.height = (rowLocation[1]-location[1] + view.height)+(20*density).toInt()*index
            findViewById<LottieAnimationView>(R.id.lottie_progress).layoutParams.width = findViewById<LottieAnimationView>(R.id.lottie_progress).layoutParams.height/3
            findViewById<LottieAnimationView>(R.id.lottie_progress).requestLayout()
            findViewById<LottieAnimationView>(R.id.lottie_progress).playAnimation()

        }

    }

    /**
     * Takes a percentage and ignores values below 1 or above 100. At exactly 100 the fill is
     * progressWidth. Otherwise it uses initGift's formula: with progressWidth and bg width both
     * 800, 25 gives 100 + 0.25×700 = 275.
     */
    private fun startAnim(progress:Double) {
        if (progress > 100) return
        if (progress<1) return
        val secondeWidth = findViewById<FrameLayout>(R.id.secondery_progress).width
        val minusWidth = findViewById<FrameLayout>(R.id.progress_bg).width - (progressWidth/8)
        if (progress >= 100) {
            findViewById<FrameLayout>(R.id.secondery_progress).layoutParams.width = progressWidth
        } else {
            val s = progressWidth/8 + (1f * progress / 100 * minusWidth)
            findViewById<FrameLayout>(R.id.secondery_progress).layoutParams.width = s.toInt()
        }
        findViewById<FrameLayout>(R.id.secondery_progress).requestLayout()
    }

    /**
     * Stored so onDestroy can cancel it.
     */
    private fun startCountDownTimer(time:Long){

        countDownTimer = GiftCountDownTimer(time,this)
        (countDownTimer as GiftCountDownTimer).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_your_gift)
        // Before layout this is the XML width, which for MATCH_PARENT or WRAP_CONTENT is a
        // negative constant. The listener below replaces it with the measured width.
        progressWidth = findViewById<FrameLayout>(R.id.progress_bg).layoutParams.width


        initDailyTask()
        findViewById<SmoothScrollView>(R.id.root_view).viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removes itself first, so this measure-and-redraw runs once.
                findViewById<SmoothScrollView>(R.id.root_view).viewTreeObserver.removeOnGlobalLayoutListener(this)
                progressWidth = findViewById<FrameLayout>(R.id.progress_bg).width
                initGift()
            }
        })

        findViewById<LinearLayout>(R.id.ll_count_down).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
                finish()
        }
        findViewById<ImageView>(R.id.iv_rule).setOnClickListener {
            AnalyticsTracker.trackPage(PageSource.ebusiness_activity,"点击","规则入口")
            showDialog(GiftRuleDialog())
        }

        findViewById<ImageView>(R.id.iv_address).setOnClickListener {
            AnalyticsTracker.trackPage(PageSource.ebusiness_activity,"点击","收货信息弹窗","","",shopTaskBean?.goods?.id.toString())
            showDialog(ReceivingAddressDialog())
        }
        UserFlags.hasAgreed = true
    }

    /**
     * The success and failure callbacks both receive this activity.
     */
    override fun OnItemInvite(position:Int,taskInfo: TaskInfo) {


        showLoading()
        UserLoginGate.instance.runWhenLoggedIn(InviteWithdrawStartTask(
                UserLoginGate.instance,
                InvitePageSuccessCallback(this),
                InvitePageFailCallback(this))
        )

    }

    /**
     * Signing requires a finished rewarded ad first. Both an ad failure and a sign request failure
     * show the network error toast.
     */
    override fun OnItemSignTake(position: Int,taskInfo: TaskInfo) {

        playRewardedAd("电商_签到",{
            RewardLoginGate.instance.runWhenLoggedIn(SignRequest(RewardLoginGate.instance, SignCallback(this@GiftActivity,taskInfo),
            CallBackErrorListener{
                Toast.makeText(this@GiftActivity, R.string.net_error, Toast.LENGTH_SHORT).show()
            }))

        },{
            Toast.makeText(this@GiftActivity, R.string.net_error, Toast.LENGTH_SHORT).show()
        })



    }

    /**
     * A step task is not claimed here; the screen closes.
     */
    override fun OnTtemStepTake() {
        finish()
    }

    override fun OnItemCoinTake() {

        // Confirming the dialog marks the guide as seen and closes the screen.
        val dialog = CustomDialog {
            UserFlags.hasSeenGuide = true
            finish()
        }
        showDialog(dialog)


    }

    /**
     * After a successful ad the stored ad count goes up by one and the adapter redraws. This is
     * how the ad task advances locally until a reload syncs it with the server level.
     */
    override fun OnItemWatchAd(position: Int,taskInfo: TaskInfo) {

        playRewardedAd("电商_看广告",{
            PrefsStore.putInt2("KEY_GIFT_WATCH_AD_NUM",PrefsStore.giftAdCount+1)
            giftTaskAdapter?.notifyDataSetChanged()

        },{
            Toast.makeText(this@GiftActivity, R.string.net_error, Toast.LENGTH_SHORT).show()
        })


    }

    /**
     * On success it animates from the tapped row and updates the grade in both the bean and the
     * text. It then grows the bar and reports the speed-up with a toast.
     */
    override fun OnItemTaskTake(position: Int,taskInfo: TaskInfo) {

            RewardLoginGate.instance.runWhenLoggedIn(TaskTakeRequest(RewardLoginGate.instance, taskInfo.id,
            CallBackListener<TaskTakeBean>{
                showAnimation(position)

                shopTaskBean?.progressGrade=it.progressGrade
                initTaskGrade(it.progressGrade)
                startAnim(NumberFormatter.roundTo(it.curProgress,4) * 100)
                Toast.makeText(this, R.string.delivery_been_accelerated, Toast.LENGTH_SHORT).show()

                //刷新配送进度

                var per = NumberFormatter.roundTo(it.curProgress,4) * 100
                findViewById<FontTextView>(R.id.tv_progress_result).visibility = View.VISIBLE
                // Exactly 100 hits the first branch, so it shows "100.00%". Above 100 shows
                // "100%", and 0 or below shows "0%".
                if (per<=100 && per>0) findViewById<FontTextView>(R.id.tv_progress_result).text = String.format("%.2f", per)+"%"
                else if(per>=100) findViewById<FontTextView>(R.id.tv_progress_result).text = "100%"
                else findViewById<FontTextView>(R.id.tv_progress_result).text = "0%"

                // Full progress opens the address dialog and leaves taskList untouched.
                if(it.curProgress>=1) showDialog(ReceivingAddressDialog(shopTaskBean?.goods))
                else {
                    //刷新配送列表
                    var index = -1
                    // Finds the tapped task's position by id. It stays -1 if the task is no longer
                    // listed.
                    for (i in 0 until taskList.size) {
                        if (taskList[i].id == taskInfo.id) {
                            index = i
                            break
                        }
                    }
                    // The tapped task leaves the list here (a task no longer listed is left out). It
                    // is reinserted below unless it is finished for good.
                    if (index != -1) taskList.removeAt(index)
                    // A task finished for good (taken, no next level, not invite) stays removed.
                    // If that empties the list, the held-back invite task is restored. Otherwise
                    // the server copy goes back at its old index, or at the end if it was not
                    // found; an invite copy is skipped unless the list is empty, where it becomes
                    // the only row and inviteTaskInfo. The list is re-sorted in both cases.
                    if(it.onlineShopTask.next<=-1 && it.onlineShopTask.taked==1 && it.onlineShopTask.gameCode!="invite") {
                        if (taskList.size <=0) {
                            if(inviteTaskInfo!=null) taskList.add(inviteTaskInfo!!)
                        }
                        if (taskList.size>1) taskList.sortBy { it.sort }
                        giftTaskAdapter?.notifyDataSetChanged()
                    } else {
                            if (taskList.size >= 1) {
                                if (it.onlineShopTask.gameCode != "invite") {
                                    taskList.add(if (index == -1) taskList.size else index, it.onlineShopTask)
                                }
                            } else {
                                if (it.onlineShopTask.gameCode == "invite") inviteTaskInfo=it.onlineShopTask
                                taskList.add(0, it.onlineShopTask)
                            }

                        if (taskList.size>1) taskList.sortBy { it.sort }
                        giftTaskAdapter?.notifyDataSetChanged()
                    }
                }

            }, CallBackErrorListener{
                Toast.makeText(this, R.string.net_error, Toast.LENGTH_SHORT).show()
            }))

    }

    /**
     * Cancels the activity's countdown and the adapter's sign countdown, so neither ticks after
     * the screen is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        if (giftTaskAdapter!=null){
            giftTaskAdapter!!.getCountDownTimer()?.cancel()
        }
    }



    override fun onResume() {
        super.onResume()
    }

}
