// Stands in for the view accessors that the Kotlin Android Extensions compiler plugin
// (kotlinx.android.synthetic) generated for layout dialog_withdraw_view_thb; the plugin can't run in
// this Maven build. Each property finds the view by its id in the fragment's view.
@file:Suppress("ObjectPropertyName", "unused")

package kotlinx.android.synthetic.main.dialog_withdraw_view_thb

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputEditText
import com.rm.game.support.R

val Fragment.img_close: ImageView get() = requireView().findViewById(R.id.img_close)
val Fragment.img_ok: ImageView get() = requireView().findViewById(R.id.img_ok)
val Fragment.pop_bg: ImageView get() = requireView().findViewById(R.id.pop_bg)
val Fragment.ensure_img_close: ImageView get() = requireView().findViewById(R.id.ensure_img_close)
val Fragment.ensure_img_ok: ImageView get() = requireView().findViewById(R.id.ensure_img_ok)
val Fragment.account_input_text: TextInputEditText get() = requireView().findViewById(R.id.account_input_text)
val Fragment.input_content: ConstraintLayout get() = requireView().findViewById(R.id.input_content)
val Fragment.ensure_content: ConstraintLayout get() = requireView().findViewById(R.id.ensure_content)
val Fragment.ensure_account: TextView get() = requireView().findViewById(R.id.ensure_account)
val Fragment.ensure_native_ad_layout: ConstraintLayout get() = requireView().findViewById(R.id.ensure_native_ad_layout)
