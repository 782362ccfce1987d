package app.ad

/**
 * The enum name becomes the "scene" value in page_show events.
 */
enum class SceneName {
    USfakereward, USemail, CreditCard, homebubble, videobubble, registeremail, newemail, homepop, homefloat
}
