package app.ad

/**
 * In-memory flags, false at start; nothing here saves them.
 */
object UserFlags {
    var hasAgreed = false
    var hasSeenGuide = false
}
