package shared.media.video.service

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.obraren.sceneadsdk.base.services.IModuleSceneAdService
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject
import shared.game.core.ui.video.model.ServiceModel
import sdk.base.services.ServiceRegistry
import shared.game.core.ui.video.model.VideoPreviewModel
import java.io.IOException

/**
 * Own small version of the video oEmbed helper (the Android-Oembed-Video library is not served):
 * asks a host's oEmbed endpoint, over OkHttp, for a video page's title and thumbnail and hands
 * the result to the main thread. The endpoint is asked at the app's backend host.
 */
class VideoService(builder: Builder) {

    class Builder {
        var activity: Activity? = null
        var client: OkHttpClient? = null
        var isUseCache = false
        var isDebug = false
        val models: MutableList<ServiceModel> = mutableListOf()
        /** Host the oEmbed endpoints are asked at; null means the app's backend host. */
        var host: String? = null
    }

    val models: List<ServiceModel> = builder.models.toList()
    private val client: OkHttpClient = builder.client ?: OkHttpClient()
    private val useCache = builder.isUseCache
    private val host: String? = builder.host
    private val cache = HashMap<String, VideoPreviewModel>()
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Fetches title and thumbnail of [url] from [model]'s oEmbed endpoint. Exactly one of the two
     * callbacks runs, on the main thread; onError gets the url and a message.
     */
    fun loadVideoPreview(
        url: String,
        model: ServiceModel,
        onSuccess: (VideoPreviewModel) -> Unit,
        onError: (String, String) -> Unit
    ) {
        if (useCache) {
            synchronized(cache) { cache[url] }?.let { cached ->
                mainHandler.post { onSuccess(cached) }
                return
            }
        }
        val videoId = model.videoId(url)
        val base = host ?: backendHost()
        if (videoId == null || base.isNullOrEmpty()) {
            mainHandler.post { onError(url, if (videoId == null) "no video id in url" else "no host") }
            return
        }
        val request = Request.Builder().url(model.oembedUrl(base, url)).get().build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { onError(url, e.message ?: e.toString()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val result = response.use {
                    val body = it.body?.string()
                    if (!it.isSuccessful || body == null) null else try {
                        val json = JSONObject(body)
                        VideoPreviewModel().apply {
                            this.url = url
                            this.title = json.optString("title")
                            this.thumbnailUrl = json.optString("thumbnail_url")
                            this.videoId = videoId
                        }
                    } catch (e: Exception) {
                        null
                    }
                }
                if (result == null) {
                    mainHandler.post { onError(url, "oEmbed answered " + response.code) }
                } else {
                    if (useCache) synchronized(cache) { cache[url] = result }
                    mainHandler.post { onSuccess(result) }
                }
            }
        })
    }

    /** The app's backend host, as the request layer reads it (the SDK's custom host setting). */
    private fun backendHost(): String? =
        (ServiceRegistry.services[IModuleSceneAdService::class.java.canonicalName] as? IModuleSceneAdService)?.customHost
}
