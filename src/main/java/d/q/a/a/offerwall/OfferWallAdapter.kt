/*
 * Renders offer-wall entries, each with a banner image and a task list of varying length inside
 * one container. getView reuses, adds or hides task rows in the item's task_content layout, then
 * passes each row to bindTaskView. bindTaskView shows level progress and a currency or diamond
 * reward depending on the wall's reward type. It also picks a completed, claim or to-finish state,
 * and each state attaches a different click listener. The claim callbacks share claimInProgress
 * and offerWallInfo with this adapter, and they call bindTaskView again after a successful claim.
 */
package d.q.a.a.offerwall

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import app.ad.WalletState as UserSession
import app.ui.util.NumberFormatter
import com.bumptech.glide.Glide
import com.rm.game.step.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.OfferWallInfo
import com.rm.game.support.net.bean.OfferWallItem
import com.rm.game.support.net.bean.OfferWallItemTask
import com.rm.game.support.view.FontTextView
import kotlin.math.max

class OfferWallAdapter(
    currentActivity: BaseActivity,
    var offerWallInfo: OfferWallInfo,
    updateWithdrawInfo: () -> Unit
) : BaseAdapter() {
    val activity: BaseActivity = currentActivity
    val onWithdrawInfoUpdated: () -> Unit = updateWithdrawInfo
    /**
     * This class never adds to this list, so getCount and getView reflect only what callers put
     * here.
     */
    val itemList: ArrayList<OfferWallItem> = arrayListOf()

    companion object{
        val ZERO = 0
    }

    override fun getCount(): Int = itemList.size

    override fun getItem(position: Int): Any = itemList.get(position)

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The claim callbacks and OfferWallResetWithdrawFlagAction clear this flag; no code in this
     * class sets it.
     */
    var claimInProgress = false

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var view = convertView
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.offer_wall_item,null,true)
        }
        var item = itemList.get(position)
        val tasks = item.tasks
        // task_content 的前 3 个子 View 不是任务条目
        val maxTaskNum = 3
        view!!.findViewById<LinearLayout>(R.id.task_content).let {
            var taskNum = tasks.size
            var realContentNum = it.childCount
            // The loop covers every task and every existing task row. With 2 tasks and 3+4
            // children, it rebinds children 3 and 4 and hides 5 and 6. With 5 tasks and 3+2
            // children, it rebinds 3 and 4 and appends three new rows.
            var realMaxNum = max(taskNum, (realContentNum - maxTaskNum))
            for (i in 0 until realMaxNum) {
                if (i < taskNum) {
                    var task = tasks.get(i)
                    // Task i always lives at child index i + 3, past the non-task children.
                    var taskIndex = i + maxTaskNum
                    if (taskIndex < realContentNum) {
                        val child = it.getChildAt(taskIndex)
                        child.visibility = View.VISIBLE
                        bindTaskView(child, item, task)
                    } else {
                        val taskView =
                            LayoutInflater.from(activity)
                                .inflate(com.luckyhealth.walkingtracker.stepgo.R.layout.offer_wall_task_item, null, true)
                        bindTaskView(taskView, item, task)
                        // findViewById on the container matches its own id, so the row is appended
                        // to that same container.
                        it.findViewById<LinearLayout>(R.id.task_content).addView(taskView)
                        taskView.let {
                            // The row was inflated without a parent, so addView gives it default
                            // LinearLayout params; the cast relies on addView having run first.
                            // The negative margin is -12 dp scaled by screen density.
                            val layoutParams : LinearLayout.LayoutParams = it.layoutParams as LinearLayout.LayoutParams
                            layoutParams.topMargin = (-12 * activity.resources.displayMetrics.density).toInt()
                        }
                    }
                } else {
                    // This branch is reached only when the container holds more task rows than the
                    // item has tasks, so the index stays below the child count.
                    val index = i + maxTaskNum
                    val child = view.findViewById<LinearLayout>(R.id.task_content).getChildAt(index)
                    child.visibility = View.GONE
                }
            }
        }
        // Loads the banner on every bind, using the same loading image as the placeholder and the
        // error image.
        Glide.with(activity)
            .load(item.image)
            .placeholder(com.luckyhealth.walkingtracker.stepgo.R.mipmap.offer_wall_loading)
            .error(com.luckyhealth.walkingtracker.stepgo.R.mipmap.offer_wall_loading)
            .into(view.findViewById<ImageView>(R.id.banner))
        return view
    }

    /**
     * Fills one task row and sets its click listener. getView calls it, and the claim callbacks
     * call it again once a task is marked taken.
     */
    fun bindTaskView(view: View, item: OfferWallItem, task: OfferWallItemTask) {

            var levels = task.levels
            var taskCurrentLevel = task.currentLevel
            // Clamps the shown progress to the level count, so 7 of 5 shows 5/5. The clamped value
            // also decides the claim state below.
            if (taskCurrentLevel > levels) taskCurrentLevel = levels
            view.findViewById<FontTextView>(R.id.task_info_text).text = task.title
            val taskRewardNumId = R.id.task_reward_num
            view.findViewById<FontTextView>(taskRewardNumId).text =
                "${taskCurrentLevel}/$levels"
            // Reward type 1 shows the currency symbol plus the amount and hides the icon while
            // keeping its space. Any other type shows a diamond icon with the bare amount.
            if (offerWallInfo.rewardType == 1) {
                val currencySymbol = UserSession.instance.currencySymbol
                view.findViewById<ImageView>(R.id.task_reward_icon).visibility = View.INVISIBLE
                view.findViewById<FontTextView>(R.id.task_reward).text = StringBuilder().append(currencySymbol)
                    .append(NumberFormatter.formatAmount(task.amount)).toString()
            } else {
                view.findViewById<ImageView>(R.id.task_reward_icon).visibility = View.VISIBLE
                view.findViewById<ImageView>(R.id.task_reward_icon).setImageResource(com.unity3d.player.R.mipmap.home_icon_diamond)
                view.findViewById<FontTextView>(R.id.task_reward).text = NumberFormatter.formatAmount(task.amount)
            }

            // taked == 1 means the task was already claimed, so progress is forced to full. Each
            // of the three branches sets the tip text, button image, both colors and the listener,
            // so a recycled row keeps nothing from its previous task.
            if (task.taked == 1) {
                view.findViewById<FontTextView>(taskRewardNumId).text =
                    "${levels}/$levels"
                view.findViewById<FontTextView>(R.id.task_reward_tips).let {
                    it.text = NumberFormatter.getFormattedString(com.unity3d.player.R.string.completed)
                    view.findViewById<ImageView>(R.id.task_reward_button).setImageResource(com.luckyhealth.walkingtracker.stepgo.R.mipmap.task_reward_completed)
                    it.setTextColor(Color.parseColor("#343C4B"))
                    view.findViewById<FontTextView>(taskRewardNumId).setTextColor(Color.parseColor("#C4BFDA"))
                }
                view.apply { setOnClickListener(AccountApi.instance) }
            } else {
                // All levels are reached but the reward is not yet taken, so a tap goes to
                // AdRebateErrorListener with this adapter, the item and the task.
                if (taskCurrentLevel >= levels) {
                    view.findViewById<FontTextView>(R.id.task_reward_tips).let {
                        it.text = NumberFormatter.getFormattedString(com.unity3d.player.R.string.claim)
                        view.findViewById<ImageView>(R.id.task_reward_button).setImageResource(com.luckyhealth.walkingtracker.stepgo.R.mipmap.task_reward_claim)
                        view.findViewById<FontTextView>(R.id.task_reward_tips).setTextColor(Color.WHITE)
                        view.findViewById<FontTextView>(taskRewardNumId).setTextColor(Color.parseColor("#1AE510"))
                    }
                    view.apply { setOnClickListener(AdRebateErrorListener(task, this@OfferWallAdapter, item)) }
                } else {
                    view.findViewById<FontTextView>(R.id.task_reward_tips).let {
                        it.text = NumberFormatter.getFormattedString(com.unity3d.player.R.string.to_finish)
                        view.findViewById<ImageView>(R.id.task_reward_button).setImageResource(com.luckyhealth.walkingtracker.stepgo.R.mipmap.task_reward_to_finish)
                        view.findViewById<FontTextView>(R.id.task_reward_tips).setTextColor(Color.WHITE)
                        view.findViewById<FontTextView>(taskRewardNumId).setTextColor(Color.parseColor("#737D92"))
                    }
                    // Any task still below its level count gets TaskFinishClickListener.
                    view.apply { setOnClickListener(TaskFinishClickListener(this@OfferWallAdapter, item, task)) }
                }

            }
        }

}
