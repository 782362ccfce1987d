package shared.game.core.ui.video.model

/**
 * What the oEmbed helper found out about one video page: its title (a first line of title and an
 * optional description after a newline), thumbnail and video id.
 */
class VideoPreviewModel {
    var url: String? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var videoId: String? = null
}
