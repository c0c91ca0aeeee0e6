/*
 * Plain RecyclerView adapter over a fixed list of task options, bound through data binding. Taps
 * report the row index to clickListener.
 */
package com.common.module.logic.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.common.module.databinding.ItemMissionTypeBinding
import com.common.module.logic.bean.TaskOption

class MissionTypeAdapter(var taskTypeList:List<TaskOption>) : RecyclerView.Adapter<MissionTypeAdapter.ViewHolder>(){

    var clickListener: ((Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemMissionTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }



    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = taskTypeList[position]
        // executePendingBindings inside bind applies the option right away, so recycled rows do
        // not show stale values for a frame.
        holder.bind(data)
        holder.binding.button.setOnClickListener {
            // The position captured when the row was bound is passed on, not the adapter's current
            // position.
            clickListener?.invoke(position)
        }
    }

    override fun getItemCount() = taskTypeList.size

    class ViewHolder(val binding: ItemMissionTypeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TaskOption) {
            binding.setTaskOption(item)
            binding.executePendingBindings()
        }
    }
}
