/*
 * Lists withdrawal records with DiffUtil matching by id. Each row gets the record through data
 * binding, an account text from AccountTextBinder, an icon chosen by coinKey, and a status color.
 * The refusal reason appears only for refused records.
 */
package com.common.module.logic.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.binding.AccountTextBinder
import com.common.module.databinding.ItemWithdrawRecordBinding
import com.common.module.logic.bean.Record
import com.common.module.logic.bean.TypePassed
import com.common.module.logic.bean.TypeRefuse
import com.common.module.logic.bean.TypeSuccess
import com.hebcd.cdxt.R

class RecordAdapter() : ListAdapter<Record, RecordAdapter.ViewHolder>(recordDiffCallback()){

    class ViewHolder(
            val binding: ItemWithdrawRecordBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        /**
         * executePendingBindings at the end of the method pushes this value into the views before
         * the row is drawn.
         */
        holder.binding.record = data
        AccountTextBinder.bind(holder.binding.title,data.alipayAccount)
        /**
         * Only "red_packet" and "gold" set an icon. Any other key leaves whatever image the view
         * already holds.
         */
        when (data.coinKey) {
            "red_packet" -> {
                holder.binding.withdrawTypeIcon.setImageResource(R.mipmap.withdraw_red_packet)
            }
            "gold" -> {
                holder.binding.withdrawTypeIcon.setImageResource(R.mipmap.withdraw_coin)
            }
        }
        when {
            // Refused status shows the reason text, and every other branch hides it again so
            // recycled rows do not keep an old reason.
            data.status == TypeRefuse.type -> {
                holder.binding.statusText.setTextColor(holder.binding.statusText.context.getColor(R.color.red))
                holder.binding.refuseReasonText.visibility = View.VISIBLE
                holder.binding.refuseReasonText.text = data.refuseReason
            }
            (data.status == TypePassed.type || data.status == TypeSuccess.type) -> {
                holder.binding.statusText.setTextColor(holder.binding.statusText.context.getColor(R.color.green))
                holder.binding.refuseReasonText.visibility = View.GONE
            }
            else -> {
                // Any status not matched above, such as pending, uses the secondary text color.
                holder.binding.statusText.setTextColor(holder.binding.statusText.context.getColor(R.color.text_secondary))
                holder.binding.refuseReasonText.visibility = View.GONE
            }
        }
        holder.binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemWithdrawRecordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

}

internal fun recordDiffCallback() = object : DiffUtil.ItemCallback<Record>() {
    // Identity is the record id, and content equality uses Record's equals, so a changed status on
    // the same id rebinds that row in place.
    override fun areItemsTheSame(oldItem: Record, newItem: Record) = oldItem.id == newItem.id
    override fun areContentsTheSame(oldItem: Record, newItem: Record) = oldItem == newItem
}
