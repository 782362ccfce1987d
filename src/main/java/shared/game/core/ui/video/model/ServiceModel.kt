package shared.game.core.ui.video.model

import java.net.URLEncoder

/**
 * A video host the oEmbed helper knows: which page URLs it serves, how to find the video id in
 * them and where its oEmbed endpoint lives. The no-argument form is the YouTube host.
 */
open class ServiceModel(
    /** Matches a whole video page URL of this host; group 1 is the video id. */
    val pattern: String = "(?:https?://)?(?:www\\.|m\\.)?(?:youtube\\.com/(?:watch\\?(?:\\S*&)?v=|embed/|shorts/)|youtu\\.be/)([\\w-]{11})(?:[?&#]\\S*)?",
    /** Path of the oEmbed endpoint, relative to the host it is asked at. */
    val oembedPath: String = "oembed"
) {
    fun videoId(url: String): String? = Regex(pattern).matchEntire(url)?.groupValues?.get(1)

    fun oembedUrl(host: String, url: String): String {
        val base = if (host.endsWith("/")) host else "$host/"
        return base + oembedPath + "?url=" + URLEncoder.encode(url, "UTF-8") + "&format=json"
    }
}
