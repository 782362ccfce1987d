/*
 * Shows where a taken prize will be sent. It fills the name, phone and address texts from the
 * given UserInformation, and the prize name and image when goods is not null. The views are filled
 * in onActivityCreated, which runs after onCreateView has inflated the layout, so requireView
 * returns the view there.
 */
package com.rm.game.support.gift.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.rm.game.support.R
import com.rm.game.support.base.BaseDialog
import com.rm.game.support.net.bean.GoodsListInfo
import com.rm.game.support.net.bean.UserInformation
import com.rm.game.support.view.FontTextView

/**
 * Shown once the prize was taken: the prize and the address it goes to.
 */
class GiftDeliveryDialog(private val info: UserInformation, private val goods: GoodsListInfo?) : BaseDialog() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_gift_delivery, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<FontTextView>(R.id.name_text).text = info.name
        requireView().findViewById<FontTextView>(R.id.phone_text).text = info.phone
        requireView().findViewById<FontTextView>(R.id.address_text).text = info.address
        // With goods null, the prize views keep whatever the layout gives them, but the address
        // part is still filled.
        if (goods != null) {
            requireView().findViewById<FontTextView>(R.id.tv_product_name).text = goods.name
            // Glide is bound to this dialog fragment, so the image load follows the dialog's
            // lifecycle.
            Glide.with(this).load(goods.image).into(requireView().findViewById<ImageView>(R.id.iv_product))
        }
        requireView().findViewById<FontTextView>(R.id.tv_confirm).setOnClickListener {
            dismiss()
        }
    }
}
