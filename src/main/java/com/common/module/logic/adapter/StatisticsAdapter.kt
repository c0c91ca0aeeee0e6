/*
 * Shows user statistics as label/value pairs in a ListAdapter whose item layout comes from the
 * teamTheme theme's user_statistic_item_layout attribute. The theme is resolved once at
 * construction, and every row inflates that same layout. DiffUtil matches items by their label
 * text.
 */
package com.common.module.logic.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.util.createThemeFromAttr
import com.bytedance.sdk.commonsdk.biz.proguard.util.resolveThemeAttr
import com.common.module.logic.bean.Statistic
import com.hebcd.cdxt.R

class StatisticsAdapter(context: Context) : ListAdapter<Statistic, StatisticsAdapter.ViewHolder>(statisticDiffCallback()) {
    /**
     * grid is true for any resolved layout other than the linear vertical item layout.
     */
    data class ThemeData(val grid: Boolean, @LayoutRes val layout: Int)

    /**
     * Resolved during construction, so a theme change needs a new adapter.
     */
    val themeData = loadTheme(context)

    class ViewHolder(
            val rootView: View
    ) : RecyclerView.ViewHolder(rootView) {
        fun bind(item: Statistic) {
            // Both views must exist in the themed layout, otherwise the !! makes binding throw.
            val text = rootView.findViewById<TextView>(R.id.user_statistic_text)!!
            text.text = item.text
            val value = rootView.findViewById<TextView>(R.id.user_statistic_value)!!
            value.text = item.value
        }
    }

    private fun loadTheme(context: Context): ThemeData {
        val theme = context.createThemeFromAttr(R.attr.teamTheme)
        val layout = theme.resolveThemeAttr(
                R.attr.user_statistic_item_layout)
        // Example: if the attribute resolves to item_statistic_linear_vertical, grid is false. Any
        // other layout id gives true.
        return ThemeData(layout.resourceId != R.layout.item_statistic_linear_vertical, layout.resourceId)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)
        holder.bind(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val themeView = LayoutInflater.from(context).inflate(themeData.layout, parent, false)
        return ViewHolder(themeView)
    }
}

internal fun statisticDiffCallback() = object : DiffUtil.ItemCallback<Statistic>() {
    // Two statistics with the same label count as one item. A changed value with the same label
    // rebinds the row in place.
    override fun areItemsTheSame(oldItem: Statistic, newItem: Statistic) = oldItem.text == newItem.text
    override fun areContentsTheSame(oldItem: Statistic, newItem: Statistic) = oldItem == newItem
}
