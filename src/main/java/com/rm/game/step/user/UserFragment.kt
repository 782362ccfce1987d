/*
 * Shows the user's step history as daily, weekly and monthly bar charts, plus a grid of entries
 * that open dialogs or other pages. onActivityCreated wires the clicks and the default tab, then
 * loads stored records on an IO coroutine into three LinkedHashMap buckets and their [min, max]
 * range arrays. Back on the main thread it sets dataLoaded, folds the live count into today's
 * buckets and draws the selected chart. While resumed, a WalletState listener folds each new count
 * into the same buckets and redraws. setStepData stores the chosen tab even before loading
 * finishes, so the first draw after loading uses the last tab picked.
 */
package com.rm.game.step.user

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.rm.game.step.MainActivity
import com.rm.game.step.R
import com.rm.game.step.common.AnnouncementDialog
import com.rm.game.step.common.QuestionDialog
import com.rm.game.step.common.SettingDialog
import com.rm.game.step.home.step.bean.StepData
import com.rm.game.step.home.step.db.StepDatabase
import com.rm.game.step.view.LineChartLinearLayout
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.common.RedeemDialog
import com.rm.game.support.view.FontTextView
import app.home.m.StepData2
import app.ad.ConfigRepository
import app.ad.AdRebateCoinInfoResponder as InvitePageFailCallback
import app.ad.InvitePageSuccessCallback
import app.ad.ServerClock
import app.ad.WalletState
import app.promo.reward.InviteWithdrawStartTask
import app.promo.reward.UserLoginGate
import app.ui.util.StatusBarUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone

class UserFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned in onActivityCreated and used to show dialogs and loading; reading it before then
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var currentActivity: BaseActivity
    /**
     * 20 dp in pixels; at density 2.0 this is 40.
     */
    private var minPx: Float = 0f
    /**
     * 106 dp minus minPx; at density 2.0 this is 212 - 40 = 172.
     */
    private var maxPx: Float = 0f
    /**
     * Records from the last database load; a non-empty value makes initData return early.
     */
    private var stepData: List<StepData>? = null
    /**
     * Keyed by DAY_OF_YEAR. Insertion order is bar order, and putting a value under an existing
     * key keeps that key's original position.
     */
    private val dailyList = LinkedHashMap<Int, StepData2>()
    /**
     * Keyed by WEEK_OF_MONTH and filled only from records in the current calendar month.
     */
    private val weekList = LinkedHashMap<Int, StepData2>()
    /**
     * Keyed by the zero-based Calendar.MONTH, with each month's steps summed.
     */
    private val montyList = LinkedHashMap<Int, StepData2>()
    /**
     * Each range is [min, max], starting at 100..5000 and only ever widened by setRange. A
     * 12000-step bucket makes it [100, 12000].
     */
    private val dailyRange = arrayOf(100, 5000)
    private val weekRange = arrayOf(100, 5000)
    private val montyRange = arrayOf(100, 5000)
    /**
     * 1 is daily, 2 is weekly, and any other value is monthly.
     */
    private var currentType = 1
    /**
     * Set on the main thread once the stored records are in the buckets. Until then only the
     * background load touches the buckets.
     */
    private var dataLoaded = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user, container, false)
    }

    /**
     * Runs after onCreateView, so requireView() inside initListener and initView already has a
     * view.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        currentActivity = requireActivity() as BaseActivity
        minPx = 20f * requireActivity().resources.displayMetrics.density
        maxPx = 106f * requireActivity().resources.displayMetrics.density - minPx

        initListener()
        initView()

        // initData reads the database off the main thread. When it is done the charts are drawn
        // again from scratch on the main thread (a chart only builds its bars on the first data it
        // gets), if the view still exists.
        val appContext = requireActivity().applicationContext
        // Keeps setStepData and the listener away from the buckets while the IO thread writes
        // them.
        dataLoaded = false
        // This scope is not tied to the fragment's lifecycle, so the main-thread block can run
        // after the view is gone. The view check below covers that case.
        CoroutineScope(Dispatchers.IO).launch {
            initData(appContext)
            withContext(Dispatchers.Main) {
                dataLoaded = true
                // initData already folded a count in; calling again with the same count adds num -
                // steps = 0 to the week and month sums, so the repeat changes nothing.
                setTodayDate(WalletState.instance.badgeCount)
                if (view != null) {
                    requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily).removeAllViews()
                    requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_weekly).removeAllViews()
                    requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly).removeAllViews()
                    // Only the selected chart is drawn here. The emptied charts get their bars
                    // when a tab click calls setStepData.
                    setStepData(currentType)
                }
            }
        }
    }

    /**
     * Every target except the settings icon is routed through onClick.
     */
    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.back).setOnClickListener(this)
        requireView().findViewById<FontTextView>(R.id.daily).setOnClickListener(this)
        requireView().findViewById<FontTextView>(R.id.weakly).setOnClickListener(this)
        requireView().findViewById<FontTextView>(R.id.monthly).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.user_activity_content)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.user_announce_content)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.user_question_content)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.user_redeem_content)
            .setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.user_invite_content)
            .setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.setting).setOnClickListener {
            currentActivity.showDialog(SettingDialog())
        }
    }

    /**
     * Paired with onResume so the listener only pushes counts into the buckets while the screen is
     * resumed.
     */
    override fun onPause() {
        super.onPause()
        if (WalletState.instance.listeners.contains(stepListener)) {
            WalletState.instance.listeners.remove(stepListener)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!WalletState.instance.listeners.contains(stepListener)) {
            WalletState.instance.listeners.add(stepListener)
        }
        WalletState.instance.setBadgeCount(WalletState.instance.badgeCount + 0)
        // Before loading finishes this only records currentType and returns.
        setStepData(currentType)
    }

    /**
     * The daily tab styling set here matches currentType's initial value of 1.
     */
    private fun initView() {
        requireView().findViewById<ImageView>(R.id.user_daily_select).visibility = View.VISIBLE
        requireView().findViewById<FontTextView>(R.id.daily)
            .setTextColor(Color.parseColor("#FFFFFF"))
        requireView().findViewById<ImageView>(R.id.user_weekly_select).visibility = View.INVISIBLE
        requireView().findViewById<FontTextView>(R.id.weakly)
            .setTextColor(Color.parseColor("#494949"))
        requireView().findViewById<ImageView>(R.id.user_monthly_select).visibility = View.INVISIBLE
        requireView().findViewById<FontTextView>(R.id.monthly)
            .setTextColor(Color.parseColor("#494949"))

        // With activitySwitch 1 the grid stays, but the activity entry is removed, and the
        // announce and invite entries are removed if disabled. Any other value hides the whole
        // grid.
        if (WalletState.instance.activitySwitch == 1) {
            requireView().findViewById<GridLayout>(R.id.activities_content).removeView(requireView().findViewById<ConstraintLayout>(R.id.user_activity_content))
            if (!WalletState.instance.isAnnounceEnabled) {
                requireView().findViewById<GridLayout>(R.id.activities_content).removeView(requireView().findViewById<ConstraintLayout>(R.id.user_announce_content))
            }
            if (!WalletState.instance.isInviteEnabled) {
                requireView().findViewById<GridLayout>(R.id.activities_content).removeView(requireView().findViewById<ConstraintLayout>(R.id.user_invite_content))
            }

        } else {
            requireView().findViewById<GridLayout>(R.id.activities_content).visibility = View.GONE
        }

        // A one-shot listener, removed before it acts, so the height is raised once rather than on
        // every layout pass.
        view?.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                if (requireView().findViewById<View>(R.id.user_top) != null) {
                    val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
                    // Adds the status bar height minus 14 dp. With an 72 px bar at density 3.0,
                    // the top area grows by 72 - 42 = 30 px.
                    requireView().findViewById<View>(R.id.user_top).layoutParams.height += statusBarHeight - (requireContext().resources.displayMetrics.density * 14f).toInt()
                    requireView().findViewById<View>(R.id.user_top).requestLayout()
                }
            }
        })
    }


    /**
     * Runs on the IO thread and fills the buckets from stored records before the main thread marks
     * them loaded.
     */
    private fun initData(context: Context) {
        // This early return also skips the setTodayDate call at the end.
        if (stepData != null && stepData!!.isNotEmpty()) {
            return
        }
        val db = StepDatabase.get(context)
        // Number of stored records: -1 on a query error
        val count: Long = try {
            db.count()
        } catch (e: Exception) {
            e.printStackTrace()
            -1L
        }
        // Only the newest 180 records are loaded, in the order they were stored
        val list: List<StepData>? = if (count < 180) {
            // Used when count is below 180, which includes -1 after a query error.
            db.query(0, -1)
        } else {
            // With 250 records this is query(70, 180).
            db.query(count - 180, 180)
        }
        stepData = list
        if (list != null && list.isNotEmpty()) {
            val calendar = Calendar.getInstance(TimeZone.getDefault())
            calendar.time = ServerClock.getCurrentDate()
            val currentMonth = calendar[Calendar.MONTH]
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val day = SimpleDateFormat("M.d", Locale.US)
            val week = SimpleDateFormat("MMM", Locale.getDefault())
            // week1 keeps the current time of day, and records parse to midnight. With now at Jun
            // 10 15:00, week1 is Jun 3 15:00, so Jun 4 through Jun 10 pass after(): seven daily
            // bars.
            calendar.add(Calendar.DAY_OF_YEAR, -7)
            val week1 = calendar.time
            calendar.time = ServerClock.getCurrentDate()
            // Any date in the current month is after this point, so together with the month check
            // the weekly chart covers exactly the current calendar month.
            calendar.add(Calendar.MONTH, -1)
            val monthly = calendar.time
            calendar.time = ServerClock.getCurrentDate()
            // With now at Jun 10 15:00 the cutoff is Jan 10 15:00, so January is partial and
            // February to June are full: up to six monthly bars with distinct month keys.
            calendar.add(Calendar.MONTH, -5)
            val month5 = calendar.time
            for (i in stepData!!.indices) {
                val data = stepData!![i]
                // A null today throws on !!. A string not matching yyyy-MM-dd makes parse throw a
                // ParseException, which ends the load.
                val date = sdf.parse(data.today!!) ?: continue
                calendar.time = date
                val dayOfYear = calendar[Calendar.DAY_OF_YEAR]
                val weekOfMonth = calendar[Calendar.WEEK_OF_MONTH]
                val month = calendar[Calendar.MONTH]
                val steps = data.step!!.toInt()
                if (date.after(week1)) {
                    // A second record for the same day overwrites the first, though the range is
                    // still widened by both values.
                    dailyList[dayOfYear] = StepData2(day.format(date), steps)
                    setRange(dailyRange, steps)
                }
                if (date.after(monthly) && currentMonth == month) {
                    if (weekList.containsKey(weekOfMonth)) {
                        weekList[weekOfMonth]!!.steps += steps
                    } else {
                        weekList[weekOfMonth] = StepData2("    week$weekOfMonth    ", steps)
                    }
                    // The range sees running sums. A first record of 50 sets the minimum to 50
                    // even if that week later totals 3000.
                    setRange(weekRange, weekList[weekOfMonth]!!.steps)
                }
                if (date.after(month5)) {
                    if (montyList.containsKey(month)) {
                        montyList[month]!!.steps += steps
                    } else {
                        montyList[month] = StepData2(week.format(date), steps)
                    }
                    setRange(montyRange, montyList[month]!!.steps)
                }
            }
        }
        // Puts today's live count into the buckets so today's bar reflects it and not only the
        // stored record.
        setTodayDate(WalletState.instance.badgeCount)
    }

    /**
     * Pushes each live count into today's buckets while the screen is resumed and the stored
     * records are loaded, and redraws the shown chart (only its last bar, today, changes).
     */
    private val stepListener = WalletState.Listener { countStep ->
        if (dataLoaded) setTodayDate(countStep)
        // setStepData calls requireView(), which throws once the view is destroyed.
        if (view != null) {
            setStepData(currentType)
        }
    }

    /**
     * Only widens the range. From [100, 5000], 80 gives [80, 5000], then 6000 gives [80, 6000].
     */
    private fun setRange(range: Array<Int>, num: Int) {
        if (range[0] > num) {
            range[0] = num
        }
        if (range[1] < num) {
            range[1] = num
        }
    }

    /**
     * Stores the type before the loaded check, so the draw after loading shows the last tab
     * chosen.
     */
    private fun setStepData(i: Int) {
        currentType = i
        if (!dataLoaded) return
        if (i == 1) {
            // minStep is the bottom of the scale and totalStep the span. A range of [100, 8000]
            // passes 100 and 7900.
            var minStep = dailyRange[0]
            var totalStep = dailyRange[1] - minStep
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily)
                .setData(dailyList.values.toTypedArray(), minStep, totalStep)
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily)
                .visibility = View.VISIBLE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_weekly)
                .visibility = View.GONE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly)
                .visibility = View.GONE
        } else if (i == 2) {
            var minStep = weekRange[0]
            var totalStep = weekRange[1] - minStep
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_weekly)
                .setData(weekList.values.toTypedArray(), minStep, totalStep)
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_weekly)
                .visibility = View.VISIBLE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily)
                .visibility = View.GONE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly)
                .visibility = View.GONE
        } else {
            var minStep = montyRange[0]
            var totalStep = montyRange[1] - minStep
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly)
                .setData(montyList.values.toTypedArray(), minStep, totalStep)
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_monthly)
                .visibility = View.VISIBLE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_weekly)
                .visibility = View.GONE
            requireView().findViewById<LineChartLinearLayout>(R.id.user_step_data_content_daily)
                .visibility = View.GONE
        }
    }

    /**
     * Treats num as today's full count. It replaces today's daily value and adds only the change
     * to the week and month sums, so repeated calls don't double-count.
     */
    private fun setTodayDate(num: Int) {
        val calendar = Calendar.getInstance(TimeZone.getDefault())
        val date = ServerClock.getCurrentDate()
        val sdf = SimpleDateFormat("M.d", Locale.US)
        val sdf2 = SimpleDateFormat("MMM", Locale.getDefault())
        calendar.time = date
        val day = calendar[Calendar.DAY_OF_YEAR]
        val week = calendar[Calendar.WEEK_OF_MONTH]
        val month = calendar[Calendar.MONTH]
        // Worked case: today 3000, week 10000, month 40000, and num 3500. Here steps = 3000, today
        // becomes 3500, and the next blocks make the week 10500 and the month 40500.
        val steps: Int = if (dailyList.containsKey(day)) {
            val stepNum = dailyList[day]!!.steps
            dailyList[day]!!.steps = num
            stepNum
        } else {
            dailyList[day] = StepData2(sdf.format(date), num)
            // With no entry yet, today is appended as the newest bar and the full num counts as
            // new.
            0
        }
        setRange(dailyRange, num)

        if (weekList.containsKey(week)) {
            weekList[week]!!.steps += num - steps
        } else {
            // A week with no bucket yet starts at num, as nothing earlier was stored for it.
            weekList[week] = StepData2("    week$week    ", num)
        }
        setRange(weekRange, weekList[week]!!.steps)

        if (montyList.containsKey(month)) {
            montyList[month]!!.steps += num - steps
        } else {
            montyList[month] = StepData2(sdf2.format(date), num)
        }
        setRange(montyRange, montyList[month]!!.steps)
    }

    /**
     * Each tab branch restyles all three tabs, then draws through setStepData with 1, 2 or 3.
     */
    override fun onClick(view: View) {
        when (view.id) {
            // The cast throws ClassCastException if the host activity is not a MainActivity.
            R.id.back -> {
                (requireActivity() as MainActivity).skipToPage(MainActivity.TabType.HOME)
            }

            R.id.daily -> {
                requireView().findViewById<ImageView>(R.id.user_daily_select).visibility =
                    View.VISIBLE
                requireView().findViewById<FontTextView>(R.id.daily)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ImageView>(R.id.user_weekly_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.weakly)
                    .setTextColor(Color.parseColor("#494949"))
                requireView().findViewById<ImageView>(R.id.user_monthly_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.monthly)
                    .setTextColor(Color.parseColor("#494949"))
                setStepData(1)
            }

            R.id.weakly -> {
                requireView().findViewById<ImageView>(R.id.user_daily_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.daily)
                    .setTextColor(Color.parseColor("#494949"))
                requireView().findViewById<ImageView>(R.id.user_weekly_select).visibility =
                    View.VISIBLE
                requireView().findViewById<FontTextView>(R.id.weakly)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<ImageView>(R.id.user_monthly_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.monthly)
                    .setTextColor(Color.parseColor("#494949"))
                setStepData(2)
            }

            R.id.monthly -> {
                requireView().findViewById<ImageView>(R.id.user_daily_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.daily)
                    .setTextColor(Color.parseColor("#494949"))
                requireView().findViewById<ImageView>(R.id.user_weekly_select).visibility =
                    View.INVISIBLE
                requireView().findViewById<FontTextView>(R.id.weakly)
                    .setTextColor(Color.parseColor("#494949"))
                requireView().findViewById<ImageView>(R.id.user_monthly_select).visibility =
                    View.VISIBLE
                requireView().findViewById<FontTextView>(R.id.monthly)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                setStepData(3)
            }

            R.id.user_announce_content -> {
                // A null config, announce or content resolves to an empty string, and then no
                // dialog is shown.
                ConfigRepository.getAnnounceConfig { announceConfig ->
                    val config = announceConfig?.popUpAnnounce?.content ?: ""
                    if (config.isNotEmpty()) {
                        currentActivity.showDialog(AnnouncementDialog(config))
                    }
                }
            }

            R.id.user_invite_content -> {
                // Shows loading before the login-gated invite task runs. The success callback and
                // the import alias InvitePageFailCallback both receive currentActivity.
                currentActivity.showLoading()
                UserLoginGate.runWhenLoggedIn(
                    InviteWithdrawStartTask(
                        UserLoginGate,
                        InvitePageSuccessCallback(
                            currentActivity
                        ),
                        InvitePageFailCallback(
                            currentActivity
                        )
                    )
                )
            }

            R.id.user_question_content -> {
                // Opens the question dialog on the host activity.
                currentActivity.showDialog(QuestionDialog())
            }

            R.id.user_redeem_content -> {
                // Opens the redeem dialog on the host activity.
                currentActivity.showDialog(RedeemDialog())
            }
        }
    }
}
