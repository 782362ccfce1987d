/*
 * The enum name is what trackPage sends as the event name.
 */
package app.ad

enum class PageSource {
    home_page, ebusiness_activity
}
