package app.ad

import app.ui.util.PrefsStore
import com.rm.game.support.R
import java.text.SimpleDateFormat
import java.util.Locale

object TaskManager {
    /** Kotlin callers reach the object as TaskManager.instance; Java uses TaskManager.INSTANCE. */
    val instance: TaskManager
        get() = this


    enum class TaskType {
        Sign,
        Ad,
        Step,
        Invite,
        Game,
    }

    class TaskRule(
        val ruleId: Int,
        val type: TaskType,
        val count: Int,
        val reward: Double
    ) {
        val iconRes = R.mipmap.home_icon_coin_small
        val id: Int
            get() = ruleId
    }

    val taskRules = mutableListOf<TaskRule>()
    val taskStates = HashMap<Int, TaskState>()
    val progressListeners = mutableListOf<TaskProgressListener>()
    val listeners: MutableList<TaskProgressListener>
        get() = progressListeners

    /**
     * Rule 4 depends on isInviteEnabled at first access, but state 4 is always created. Rules 1
     * and 6 share the Ad progress counter.
     */
    init {
        addTaskRule(0, TaskType.Sign, 1, 1.0)
        addTaskRule(1, TaskType.Ad, 10, 3.0)
        // List order follows insertion, not ruleId, so rule 6 comes before rule 2.
        addTaskRule(6, TaskType.Ad, 20, 6.0)
        addTaskRule(2, TaskType.Step, 500, 3.0)
        addTaskRule(3, TaskType.Step, 1000, 5.0)
        if (WalletState.instance.isInviteEnabled) {
            addTaskRule(4, TaskType.Invite, 2, 6.0)
        }
        addTaskRule(5, TaskType.Game, 5, 3.0)

        addTaskState(0, getProgress(TaskType.Sign))
        addTaskState(1, getProgress(TaskType.Ad))
        // Step states take WalletState.badgeCount, not the stored Step progress.
        addTaskState(2, WalletState.instance.badgeCount)
        addTaskState(3, WalletState.instance.badgeCount)
        addTaskState(4, getProgress(TaskType.Invite))
        addTaskState(5, getProgress(TaskType.Game))
        addTaskState(6, getProgress(TaskType.Ad))

        checkDailyReset()
        // A new day restarts the step count, so each step change is also where a day change is
        // first seen while the app runs.
        WalletState.instance.listeners.add(WalletState.Listener { checkDailyReset() })
    }

    /**
     * Task progress, taken flags and the step-goal index belong to one server day (yyyy-MM-dd of
     * ServerClock, kept in KEY_TASK_DAY). On the first check of a new day they are cleared, the
     * states restart (step states from today's step count) and every listener gets onReset() and
     * a progress change for each task type.
     * The very first check only records the day. Returns true when it reset.
     */
    fun checkDailyReset(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(ServerClock.getCurrentDate())
        val lastDay = PrefsStore.prefs.getString("KEY_TASK_DAY", null)
        if (lastDay == today) {
            return false
        }
        val editor = PrefsStore.prefs.edit().putString("KEY_TASK_DAY", today)
        if (lastDay == null) {
            editor.apply()
            return false
        }
        TaskType.values().forEach { editor.remove("KEY_TASK_PROGRESS_${it.name}") }
        taskStates.keys.forEach { editor.remove("KEY_TASK_TAKE_$it") }
        editor.remove("KEY_CURRENT_STEP_GOAL_INDEX")
        editor.apply()
        for (state in taskStates.values) {
            state.isTaken = false
            state.target = if (state.taskId == 2 || state.taskId == 3) WalletState.instance.badgeCount else 0
        }
        for (listener in progressListeners.toList()) {
            listener.onReset()
            TaskType.values().forEach { listener.onProgressChanged(it) }
        }
        return true
    }

    fun completeTask(type: TaskType) {
        addProgress(type)
    }

    fun addTaskRule(
        ruleId: Int,
        type: TaskType,
        count: Int,
        reward: Double
    ) {
        taskRules.add(TaskRule(ruleId, type, count, reward))
    }

    /**
     * Replaces any existing state with the same id. isTaken is read from KEY_TASK_TAKE_<id>.
     */
    fun addTaskState(ruleId: Int, count: Int) {
        val state = TaskState(ruleId)
        state.isTaken = PrefsStore.getBoolean("KEY_TASK_TAKE_$ruleId", false)
        // This is a snapshot taken at creation and is not updated by addProgress.
        state.target = count
        taskStates[ruleId] = state
    }

    @JvmOverloads
    fun addProgress(type: TaskType, count: Int = 1) {
        checkDailyReset()
        // Read then write, so concurrent calls can lose increments. For example, stored 3 with
        // count 2 saves 5.
        val target = getProgress(type) + count
        saveProgress(type, target);
    }

    fun getProgress(type: TaskType): Int {
        return PrefsStore.getInt("KEY_TASK_PROGRESS_${type.name}", 0)
    }

    fun saveProgress(type: TaskType, progress: Int) {
        PrefsStore.putInt2("KEY_TASK_PROGRESS_${type.name}", progress)
        // Listeners are notified after the value is stored, so getProgress already returns the new
        // value.
        for (listener in progressListeners) {
            listener.onProgressChanged(type)
        }
    }

    interface TaskProgressListener {
        fun onProgressChanged(type: TaskType)
        fun onReset()
    }

    class TaskState(val taskId: Int) {
        var target: Int = 0
        var isTaken = false
        var progress: Int
            get() = target
            set(value) { target = value }
    }
}
