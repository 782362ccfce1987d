package app.ad

import com.rm.game.support.net.bean.MoneyRainInfo

/**
 * Holds one process-wide MoneyRainInfo, null until something assigns it.
 */
object MoneyRainState {
    var moneyRainInfo: MoneyRainInfo? = null
}
