/*
 * Shows the bonus pool screen for a CoinInfo passed in the intent under "info". onCreate decides
 * once whether yesterday's bonus can be withdrawn, then sets the layout before initView,
 * initListener and initData, which all look up views. initData toggles the labels and prints each
 * amount next to its money value, the amount divided by rate. The confirm button either starts a
 * bonus_pool withdrawal or shows a toast with the reason. On success, WithdrawResultCallback
 * rewrites bonusInfo and isCanWithdraw and calls initData again.
 */
package com.rm.game.support.bonuspool

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import analytics.EventLogger
import app.ad.AnalyticsEvent
import app.ad.WalletState as UserSession
import app.ad.WithdrawManager
import app.ui.util.NumberFormatter
import app.model.withdraw.RewardType
import app.model.withdraw.WithdrawInfo
import com.rm.game.support.R
import com.rm.game.support.base.BaseActivity
import com.rm.game.support.net.bean.CoinInfo
import com.rm.game.support.view.FontTextView
import org.json.JSONObject

class BonusPoolActivity : BaseActivity() {
    /**
     * Set in onCreate before any view work; WithdrawResultCallback writes take and yesterdayBonus
     * on this object directly.
     */
    lateinit var bonusInfo: CoinInfo
    /**
     * Read by initData and by the confirm button; after onCreate only WithdrawResultCallback
     * changes it, setting it to false.
     */
    var isCanWithdraw: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //没有携带金币info数据，直接返回上面界面
        if (intent == null) {
            finish()
            return
        }

        //取出数据
        bonusInfo = intent.getSerializableExtra("info") as CoinInfo
        //是否可以提现
        //1、当前是领取奖池阶段
        //2、当前最低提现额度低于可提现金额下的，即可提现
        isCanWithdraw = (bonusInfo.take == 0
                && bonusInfo.yesterdayBonus > 0
                && (bonusInfo.yesterdayBonus / bonusInfo.rate) >= bonusInfo.minAmount)

        // Example of the check above: take 0, yesterdayBonus 5000 and rate 1000 give 5.0, so
        // withdrawal is allowed when minAmount is at most 5.0; take 1 or a zero yesterdayBonus
        // fails it.
        setContentView(R.layout.activity_bonus_pool)
        initView()
        initListener()
        initData()
    }

    /**
     * 这里初始化页面内容
     */
    private fun initView() {
        val bonusTipsTxt: FontTextView = findViewById(R.id.bonus_tips_text)
        bonusTipsTxt.text =
            Html.fromHtml(NumberFormatter.getFormattedString(R.string.bonus_pool_tips))
    }

    //初始化页面数据以及更新页面UI
    fun initData() {
        // Public so WithdrawResultCallback can rerun it after a withdrawal; it fetches the views
        // again on each call.
        val withdrawTxt: FontTextView = findViewById(R.id.withdraw_text)
        val tips1BtnTxt: FontTextView = findViewById(R.id.btn_tips1_text)
        val tips2BtnTxt: FontTextView = findViewById(R.id.btn_tips2_text)
        // Either the withdraw label or both tip labels show, never both; INVISIBLE keeps their
        // space, so the layout does not shift.
        if (isCanWithdraw) {
            withdrawTxt.visibility = View.VISIBLE
            tips1BtnTxt.visibility = View.INVISIBLE
            tips2BtnTxt.visibility = View.INVISIBLE
        } else {
            withdrawTxt.visibility = View.INVISIBLE
            tips1BtnTxt.visibility = View.VISIBLE
            tips2BtnTxt.visibility = View.VISIBLE
        }

        val symbol = UserSession.instance.currencySymbol
        val inYuan = NumberFormatter.formatAmount(bonusInfo.todayBonus)

        val coinNumberTxt: FontTextView = findViewById(R.id.bonus_tomorrow_balance_text)
        // The money value is coins divided by rate, e.g. todayBonus 3000 at rate 1000 gives 3.0
        // before formatting.
        val moneyNumber = bonusInfo.todayBonus / bonusInfo.rate
        coinNumberTxt.text = "${inYuan}     =      $symbol${
            NumberFormatter.formatAmount(moneyNumber)
        }"

        val lastRewardTxt: FontTextView = findViewById(R.id.bonus_today_balance_text)
        // take 1 marks the pool as already claimed, which is the state the success callback sets,
        // so yesterday's row shows plain zeros with no currency symbol.
        if (bonusInfo.take == 1) {
            lastRewardTxt.text = "0     =      0"
        } else {
            val yesterCoin = NumberFormatter.formatAmount(bonusInfo.yesterdayBonus)
            val yesterMoneyNumber = bonusInfo.yesterdayBonus / bonusInfo.rate
            lastRewardTxt.text =
                "$yesterCoin     =      $symbol${NumberFormatter.formatAmount(yesterMoneyNumber)}"
        }
    }

    private fun initListener() {
        findViewById<ImageButton>(R.id.back).setOnClickListener { finish() }
        findViewById<ImageButton>(R.id.record).setOnClickListener {
            // 记录提现记录点击
            EventLogger.log(AnalyticsEvent.StepGo_PrizePool_record_click.name, JSONObject())
            // Logs the click with an empty payload, then hands the record view to
            // WithdrawManager.loadSysCodeConfig for the bonus_pool type.
            WithdrawManager.loadSysCodeConfig(this, RewardType.bonus_pool)
        }

        findViewById<ImageView>(R.id.ensure_img_ok).setOnClickListener {
            if (isCanWithdraw) {
                // This is the same yesterdayBonus / rate value as the onCreate check and the
                // label, so the logged, requested and displayed amounts match.
                val amount = bonusInfo.yesterdayBonus / bonusInfo.rate
                // 记录提现金额点击
                EventLogger.log(
                    AnalyticsEvent.StepGo_PrizePool_withdraw_click.name,
                    JSONObject(mapOf("amount" to NumberFormatter.formatAmount(amount)))
                )

                val withdrawInfo = WithdrawInfo(
                    amount,
                    RewardType.bonus_pool,
                    1, "", ""
                )

                WithdrawManager.startWithdraw(
                    this,
                    withdrawInfo,
                    WithdrawResultCallback(amount, this@BonusPoolActivity)
                )

            } else {
                // take 0 means the pool is still in the claiming stage, but the amount is zero or
                // below minAmount, so the toast shows the minimum with the currency symbol; any
                // other take gets the bonus_withdraw_success message.
                if (bonusInfo.take == 0) {
                    val symbol = UserSession.instance.currencySymbol
                    val inYuan = NumberFormatter.formatAmount(bonusInfo.minAmount)
                    showToast(
                        NumberFormatter.getFormattedString(
                            R.string.bonus_withdraw_fial,
                            symbol,
                            inYuan
                        )
                    )
                } else {
                    showToast(
                        NumberFormatter.getFormattedString(
                            R.string.bonus_withdraw_success
                        )
                    )
                }
            }
        }
    }

}
