/*
 * Shows a settings dialog with a close button, a privacy row that opens a policy page in a
 * browser, and a native ad slot. All the wiring happens in onActivityCreated, after the layout has
 * been inflated.
 */
package com.rm.game.step.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.ad.AdController
import com.luckyhealth.walkingtracker.stepgo.R
import com.rm.game.step.R.id as stepId
import com.rm.game.support.base.BaseDialog

class SettingDialog : BaseDialog() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_setting_layout, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<ImageView>(stepId.img_close).setOnClickListener {
            dismiss()
        }

        // NAV POLICY START
        val startActivity: View = requireView().findViewById(stepId.privacy)
        // Opens the policy URL with a browsable ACTION_VIEW intent; any exception, such as no app
        // being able to handle the intent, is caught and ignored, so the tap then does nothing.
        startActivity.setOnClickListener {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                intent.setData(Uri.parse("https://policy.example/privacy"))
                startActivity(intent)
            } catch (e: java.lang.Exception) {
            }
        }

        // isShowNative is set even when no ad is shown, and the "Setting" placement is requested
        // only when AdController.instance is not null.
        isShowNative = true
        val adController = AdController.instance
        if (adController != null) {
            val nativeLayout = requireView().findViewById<View>(stepId.native_ad_layout)
            val template: Boolean = true
            adController.showNativeAd("Setting", nativeLayout, template)
        }
    }

}
