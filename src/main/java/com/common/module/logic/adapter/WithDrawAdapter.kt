/*
 * Shows a list of CoinItem withdrawal amounts, binding each one to an ItemWithdrawAmountBinding
 * row and reporting taps on its button by position.
 */
package com.common.module.logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.module.databinding.ItemWithdrawAmountBinding
import com.common.module.logic.bean.CoinItem

internal class WithDrawAdapter(coinItem: List<CoinItem>) : RecyclerView.Adapter<WithDrawAdapter.ViewHolder>() {
    private  var onItemClickListener: ((Int) -> Unit)? = null
    private var coinItems: List<CoinItem> = coinItem

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(coinItems[position])
        holder.binding.button.setOnClickListener {
            // The listener gets the position captured at bind time, not the CoinItem, so the
            // caller looks the item up in its own list.
            onItemClickListener?.invoke(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return coinItems.size
    }

    fun setCoinItems(items: List<CoinItem>) {
        // Only replaces the reference that getItemCount and onBindViewHolder read; it sends no
        // change notification itself.
        this.coinItems = items
    }

    class ViewHolder(val binding: ItemWithdrawAmountBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CoinItem) {
            binding.setItem(item)
            // Applies the item at once instead of on the next frame, so the row shows its amount
            // before it is drawn.
            binding.executePendingBindings()
        }
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        this.onItemClickListener = listener
    }
}
