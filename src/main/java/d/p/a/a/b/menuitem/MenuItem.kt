/*
 * Immutable menu entry holding label text, an integer icon and the action to run on click.
 */
package d.p.a.a.b.menuitem

data class MenuItem(val text: String,
                    val icon: Int,
                    val onClickListener: (() -> Unit))
