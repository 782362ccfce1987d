/*
 * Caches remote configuration in one shared object and hands it out through callbacks.
 * fetchEnterConfig and requestClientJson queue callers in lists and start at most one request
 * each, guarded by a loading flag. They send that request through UserLoginGate.runWhenLoggedIn
 * with listener objects built on this repository. The scene getters return a cached field if one
 * is set. Otherwise they fetch the enter config, pick the entry whose gameCode matches an
 * AdSceneType name, store it and pass it on. Nothing here is synchronized.
 */
package app.ad

import app.promo.reward.ClientJsonRequest
import app.promo.reward.EnterSdkTask
import app.promo.reward.UserLoginGate
import com.rm.game.support.net.bean.AdSceneConfig
import com.rm.game.support.net.bean.AnnounceConfig
import com.rm.game.support.net.bean.ClientJsonConfig
import com.rm.game.support.net.bean.EnterConfig
import com.rm.game.support.net.bean.SceneAdConfig

object ConfigRepository {
    /** Kotlin callers reach the object as ConfigRepository.instance; Java uses ConfigRepository.INSTANCE. */
    val instance: ConfigRepository
        get() = this


    var openboxFloatSceneConfig: AdSceneConfig? = null

    var bubbleSceneConfig: AdSceneConfig? = null

    var luckyWheelSceneConfig: AdSceneConfig? = null

    var openboxPopupSceneConfig: AdSceneConfig? = null

    @JvmField
    var enterConfig: EnterConfig? = null

    @JvmField
    var isEnterLoading = false

    @JvmField
    var clientJsonConfig: ClientJsonConfig? = null

    @JvmField
    var isClientJsonLoading = false

    @JvmField
    var announceConfig: AnnounceConfig? = null

    @JvmField
    var sceneAdConfig: SceneAdConfig? = null

    @JvmField
    var shortVideoList: ArrayList<String>? = null

    @JvmField
    val enterCallbacks = mutableListOf<(EnterConfig?) -> Unit>()

    @JvmField
    val clientJsonCallbacks = mutableListOf<(ClientJsonConfig?) -> Unit>()

    /**
     * With useCache and a cached value, every queued callback, including the new one, runs at once
     * and the queue empties. Otherwise the callback waits in the queue. While isEnterLoading is
     * true, further calls only add to the queue. A null onFinish just triggers the fetch or the
     * flush.
     */
    fun fetchEnterConfig(
        onFinish: ((EnterConfig?) -> Unit)? = null,
        useCache: Boolean = true,
    ) {
        onFinish?.let(enterCallbacks::add)

        if (useCache && enterConfig != null) {
            enterCallbacks.forEach { callback ->
                callback(enterConfig)
            }
            enterCallbacks.clear()
            return
        }

        if (isEnterLoading) {
            return
        }
        // Set before the request starts so that later callers join the queue instead of starting a
        // second request.
        isEnterLoading = true

        UserLoginGate.runWhenLoggedIn(
            EnterSdkTask(
                UserLoginGate,
                EnterConfigListener(this),
                EnterConfigErrorListener(this),
            )
        )
    }

    /**
     * Once announceConfig is cached, the enter config is not consulted again for it.
     */
    fun getAnnounceConfig(onFinish: (AnnounceConfig?) -> Unit) {
        if (announceConfig != null) {
            onFinish(announceConfig)
            return
        }
        fetchEnterConfig(
            onFinish = { enterConfig ->
                if (enterConfig != null) {
                    announceConfig = enterConfig.announceConfig
                    onFinish(announceConfig)
                } else {
                    onFinish(null)
                }
            }
        )
    }

    /**
     * Example: if gameSceneConfigList holds entries with gameCode "StepLuckyWheel" and
     * "Openbox__bubble", the second is cached and returned. If none match, null is passed and
     * nothing is cached, so the next call looks again.
     */
    fun getBubbleSceneConfig(onFinish: (AdSceneConfig?) -> Unit) {
        if (bubbleSceneConfig != null) {
            onFinish(bubbleSceneConfig)
            return
        }
        fetchEnterConfig(
            onFinish = { enterConfig ->
                if (enterConfig != null) {
                    for (config in enterConfig.gameSceneConfigList) {
                        if (config.gameCode == AdSceneType.Openbox__bubble.name) {
                            bubbleSceneConfig = config
                            onFinish(config)
                            // Leaves only the lambda and skips the trailing onFinish(null), so
                            // each caller is answered once.
                            return@fetchEnterConfig
                        }
                    }
                    onFinish(null)
                } else {
                    onFinish(null)
                }
            }
        )
    }

    fun getLuckyWheelSceneConfig(onFinish: (AdSceneConfig?) -> Unit) {
        if (luckyWheelSceneConfig != null) {
            onFinish(luckyWheelSceneConfig)
            return
        }
        fetchEnterConfig(
            onFinish = { enterConfig ->
                if (enterConfig != null) {
                    for (config in enterConfig.gameSceneConfigList) {
                        if (config.gameCode == AdSceneType.StepLuckyWheel.name) {
                            luckyWheelSceneConfig = config
                            onFinish(config)
                            return@fetchEnterConfig
                        }
                    }
                    onFinish(null)
                } else {
                    onFinish(null)
                }
            }
        )
    }

    fun getSceneAdConfig(onFinish: (SceneAdConfig?) -> Unit) : Unit {
        if (sceneAdConfig != null) {
            onFinish(sceneAdConfig)
            return
        }
        requestClientJson(onFinish = { clientJsonConfig ->
            if (clientJsonConfig != null) {
                sceneAdConfig = clientJsonConfig.sceneAd
                onFinish(sceneAdConfig)
            } else {
                onFinish(null)
            }
        })
    }

    /**
     * There is no useCache choice here: a cached clientJsonConfig always answers the whole queue.
     */
    fun requestClientJson(onFinish: ((ClientJsonConfig?) -> Unit)?) {
        // the client json is only loaded when its switch is set to 1
        val switchValue = WalletState.instance.flags?.get("client_json") ?: 0

        // A missing flags map or key counts as 0. When the switch is off, the callback gets null
        // at once and is never queued.
        if (switchValue != 1) return onFinish?.invoke(null) ?: Unit

        onFinish?.let(clientJsonCallbacks::add)

        if (clientJsonConfig != null) {
            clientJsonCallbacks.forEach { callback ->
                callback(clientJsonConfig)
            }
            clientJsonCallbacks.clear()
            return
        }

        if (isClientJsonLoading) {
            return
        }
        isClientJsonLoading = true

        UserLoginGate.runWhenLoggedIn(
            ClientJsonRequest(
                UserLoginGate,
                ClientConfigListener(this),
                ClientConfigErrorListener(this),
            )
        )
    }

    /**
     * Names compared against AdSceneConfig.gameCode; the double underscore is part of the compared
     * string.
     */
    enum class AdSceneType {
        Openbox__bubble,
        StepLuckyWheel,
        StepOpenbox__popup,
        StepOpenbox__float
    }
}
