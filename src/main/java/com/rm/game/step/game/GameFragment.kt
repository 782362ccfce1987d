/*
 * Lists the playable games in the fragment's content column and starts the one the user picks.
 * Because onActivityCreated runs after the view exists, initData can turn two fixed GameInfo
 * entries into inflated rows and append them to the content LinearLayout. A 110dp spacer is then
 * added after the rows. Tapping a row's start button or its banner calls StepUnityHelper.PlayGame
 * with that entry's gameId and logs an open event carrying the same id. onResume attaches a guide
 * highlight to a child of the content column while the shared highlight view is showing.
 */
package com.rm.game.step.game

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.get
import androidx.fragment.app.Fragment
import app.util.StringHelper as EventLog
import app.ad.AnalyticsEvent as EventName
import app.ad.HighlightGuide
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.step.R.id
import com.rm.game.support.view.FontButton
import com.rm.game.support.view.FontTextView
import com.unity3d.player.utils.StepUnityHelper
import j.a.a.d.OvalLightShape
import org.json.JSONObject

class GameFragment : Fragment() {
    /**
     * Display data for one row. icon must be set before addGameItemView, which unwraps it with !!.
     * A null tag keeps its label hidden.
     */
    class GameInfo {
        var icon: Int? = null
        var title: String? = null
        var gameId: Int = 0
        var firstTag: String? = null
        var secondTag: String? = null
    }

    /**
     * Rows are appended in list order, so CRAZY BOMB comes before CANDY POP STAR.
     */
    private fun initData() {
        val list = initGameInfoArray()
        list.forEach {
            addGameItemView(it)
        }
    }

    /**
     * Each gameId is what PlayGame receives when the row is tapped and what the open event reports
     * as gameIndex.
     */
    private fun initGameInfoArray(): ArrayList<GameInfo> = ArrayList<GameInfo>().apply {

        var gameInfo = GameInfo()
        gameInfo.icon = R.mipmap.game_crazy_bomb
        gameInfo.title = "CRAZY BOMB"
        gameInfo.firstTag = "Eliminate"
        gameInfo.secondTag = "Puzzle"
        gameInfo.gameId = 1
        add(gameInfo)

        gameInfo = GameInfo()
        gameInfo.icon = R.mipmap.game_candy_pop_start
        gameInfo.title = "CANDY POP STAR"
        gameInfo.firstTag = "Eliminate"
        gameInfo.secondTag = "Puzzle"
        gameInfo.gameId = 2
        add(gameInfo)
    }

    /**
     * Appends to view!!, so this must run only after onCreateView has returned the fragment
     * layout.
     */
    private fun addGameItemView(gameInfo: GameInfo) {
        val layout = LayoutInflater.from(context).inflate(R.layout.game_list_item, null, true)
        // All three tag labels start hidden, and only non-null tags are shown below. game_tap_3 is
        // never given text here, so it stays hidden for every entry.
        layout.findViewById<FontTextView>(R.id.game_tap_1)?.visibility = View.GONE
        layout.findViewById<FontTextView>(R.id.game_tap_2)?.visibility = View.GONE
        layout.findViewById<FontTextView>(R.id.game_tap_3)?.visibility = View.GONE

        val icon = gameInfo.icon
        val title = gameInfo.title
        val firstTag = gameInfo.firstTag
        val secondTag = gameInfo.secondTag
        layout.findViewById<ImageView>(R.id.banner)?.setImageResource(icon!!)
        layout.findViewById<FontTextView>(R.id.game_name)?.text = title
        firstTag?.let {
            layout.findViewById<FontTextView>(R.id.game_tap_1)?.text = it
            layout.findViewById<FontTextView>(R.id.game_tap_1)?.visibility = View.VISIBLE
        }
        secondTag?.let {
            layout.findViewById<FontTextView>(R.id.game_tap_2)?.text = it
            layout.findViewById<FontTextView>(R.id.game_tap_2)?.visibility = View.VISIBLE
        }

        // The button and the banner run the same action. For example, tapping CANDY POP STAR
        // starts game 2 and logs gameIndex "2".
        layout.findViewById<FontButton>(R.id.btn_start).setOnClickListener {
            StepUnityHelper.PlayGame(requireActivity(), gameInfo.gameId)
            val key = EventName.StepGo_gameopen_times
            val values = mapOf(
                "gameIndex" to gameInfo.gameId.toString()
            )
            // The same JSON object is passed as both of the event's JSON arguments.
            val json = JSONObject(values)
            EventLog.logEvent(key, ": ", json, json)
        }

        layout.findViewById<ImageView>(R.id.banner).setOnClickListener {
            StepUnityHelper.PlayGame(requireActivity(), gameInfo.gameId)
            val key = EventName.StepGo_gameopen_times
            val values = mapOf(
                "gameIndex" to gameInfo.gameId.toString()
            )
            val json = JSONObject(values)
            EventLog.logEvent(key, ": ", json, json)
        }

        view!!.findViewById<LinearLayout>(R.id.content).addView(layout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_game, container, false)
    }

    /**
     * initData must run before the spacer is added so that the spacer ends up below the game rows.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        initView()
        initData()

        // Spacer of 110dp below the game list
        val spacer = View(context)
        // Height is density times 110, truncated. At density 2.0 that is 220 px. The width of 0 is
        // passed as given.
        val layoutParams =
            ViewGroup.LayoutParams(0, (requireContext().resources.displayMetrics.density * 110.0f).toInt())
        spacer.layoutParams = layoutParams
        view!!.findViewById<LinearLayout>(R.id.content).addView(spacer)
    }

    private fun initView() {
    }

    override fun onResume() {
        super.onResume()

        // Runs only while a highlight view exists and its showing flag is set; nextStep advances the
        // guide after the highlight is attached.
        if (HighlightGuide.highlightView != null && HighlightGuide.highlightView!!.showing) {
            if (HighlightGuide.highlightView != null) {
                // Targets the child at index 4 of the content column. That index must exist, or
                // the get extension throws.
                val target = view!!.findViewById<LinearLayout>(R.id.content)[4]
                HighlightGuide.highlightView!!.addHighLight(
                    target,
                    com.unity3d.player.R.layout.guide_text,
                    HighlightGuide.leftCallback,
                    OvalLightShape()
                )
            }
            // Advances the guide whenever the showing flag was set, after the highlight has been
            // attached.
            HighlightGuide.nextStep()
        }
    }
}
