/*
 * Fixed set of ad placement identifiers, one constant per placement name.
 */
package app.ad

enum class AdPlacement {
    CreditCard,
    homebubble,
    videobubble,
    homepop,
    homefloat,
}
