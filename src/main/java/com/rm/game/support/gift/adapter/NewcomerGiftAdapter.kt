/*
 * Feeds a RecyclerView from a list of GoodsListInfo, one item_newcomer_gift row per entry, and
 * sends taps on a row's pick button to one optional listener. The adapter keeps a reference to the
 * caller's list, so the caller must notify the adapter after changing it. The listener can be set
 * at any time, even after rows are bound, because each click lambda reads the field only when
 * tapped.
 */
package com.rm.game.support.gift.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.rm.game.support.R
import com.rm.game.support.net.bean.GoodsListInfo
import com.rm.game.support.view.FontTextView

/**
 * Grid of the newcomer prizes: image, name and a pick button; a tap on the pick button goes to
 * the listener.
 */
class NewcomerGiftAdapter(private val context: Context, private val goodsList: ArrayList<GoodsListInfo>) :
    RecyclerView.Adapter<NewcomerGiftAdapter.GiftViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(view: View, info: GoodsListInfo)
    }

    private var listener: OnItemClickListener? = null

    /**
     * The holder keeps no child view references; each bind looks up the child views by id again.
     */
    class GiftViewHolder(view: View) : RecyclerView.ViewHolder(view)

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftViewHolder {
        // The parent is passed so the layout's params apply, with attachToRoot false because
        // RecyclerView attaches rows itself.
        return GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.item_newcomer_gift, parent, false))
    }

    override fun getItemCount(): Int = goodsList.size

    override fun onBindViewHolder(holder: GiftViewHolder, position: Int) {
        val info = goodsList[position]
        holder.itemView.findViewById<FontTextView>(R.id.tv_product_name).text = info.name
        Glide.with(context).load(info.image).into(holder.itemView.findViewById<ImageView>(R.id.iv_product))
        // The click listener is set again on every bind, so a recycled row reports the info for
        // its current position; with no listener set, a tap does nothing.
        holder.itemView.findViewById<FontTextView>(R.id.tv_pick_gift).setOnClickListener {
            listener?.onItemClick(it, info)
        }
    }
}
