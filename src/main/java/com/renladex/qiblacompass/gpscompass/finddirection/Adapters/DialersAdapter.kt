/*
 * Shows one drawable per list entry in a RecyclerView grid and reports taps by position. Every
 * cell, locked or not, forwards its click to the listener, so any check on locked items belongs to
 * the listener.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ItemDialerViewlayBinding

/**
 * Grid of dial images for DialersActivity. Positions 5 and up show a lock until the app is premium.
 */
class DialersAdapter(private val listener: DailerItemListnerInterface, private val list: List<Int>) :
    RecyclerView.Adapter<DialersAdapter.DialerViewHolder>() {

    interface DailerItemListnerInterface {
        fun onFrameItemClick(position: Int)
    }

    class DialerViewHolder(val binding: ItemDialerViewlayBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DialerViewHolder =
        DialerViewHolder(ItemDialerViewlayBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: DialerViewHolder, position: Int) {
        holder.binding.dialerViewItem.setImageResource(list[position])
        /**
         * Read at bind time, so after a purchase the cells already on screen keep the lock until
         * they are bound again, e.g. after notifyDataSetChanged.
         */
        holder.binding.dialerViewlock.visibility =
            if (position >= 5 && !AppBillingUtils.isPremium()) View.VISIBLE else View.GONE
        /**
         * bindingAdapterPosition is read on click rather than captured, so it follows moved items;
         * it can be NO_POSITION, -1, while the holder is being removed.
         */
        holder.binding.root.setOnClickListener { listener.onFrameItemClick(holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = list.size
}
