// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin
// (kotlinx.android.synthetic) generated for layout dialog_popup_box (the ".view" form, on a View);
// the plugin can't run in this Maven build. Each property finds the view by its id.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.dialog_popup_box.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.rm.game.support.R

val View.no_thinks: TextView get() = findViewById(R.id.no_thinks)
val View.tap_to_open: TextView get() = findViewById(R.id.tap_to_open)
val View.popup_box: ImageView get() = findViewById(R.id.popup_box)
