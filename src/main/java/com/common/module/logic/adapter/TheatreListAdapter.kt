/*
 * Shows a paged list of DJXDrama items, one ItemTheatreBinding row each, fed by a PagingData
 * stream that DiffCallback diffs by drama id. Each bound row gets the drama, the adapter-wide
 * compact flag as its selected state, and a click handler that hands the drama to the listener
 * from setOnItemClickListener.
 */
package com.common.module.logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.djx.model.DJXDrama
import com.common.module.databinding.ItemTheatreBinding

internal class TheatreListAdapter(private val compact: Boolean = false) :
    PagingDataAdapter<DJXDrama, TheatreListAdapter.ViewHolder>(DiffCallback()) {
    private var onItemClickListener: ((DJXDrama) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem returns null for placeholders, and then nothing is bound for that position.
        getItem(position)?.let {
            holder.binding.setDrama(it)
            // Every row gets the same value, fixed when the adapter is built.
            holder.binding.setSelected(compact)
            holder.itemView.setOnClickListener { view ->
                onItemClickListener?.invoke(it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTheatreBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    class ViewHolder(val binding: ItemTheatreBinding) : RecyclerView.ViewHolder(binding.root)

    class DiffCallback : DiffUtil.ItemCallback<DJXDrama>() {
        override fun areItemsTheSame(
            oldItem: DJXDrama,
            newItem: DJXDrama
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: DJXDrama,
            newItem: DJXDrama
        ): Boolean {
            // Only the title is compared, so a drama whose other fields change under the same id
            // and title is not rebound.
            return oldItem.title == newItem.title
        }
    }

    fun setOnItemClickListener(listener: (DJXDrama) -> Unit) {
        this.onItemClickListener = listener
    }
}
