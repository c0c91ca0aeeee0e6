/*
 * Shows tasks in a ListAdapter whose item layout is chosen by theme attributes rather than fixed.
 * At construction, loadTheme builds a theme from missionTheme and resolves mission_item_layout to
 * a layout id. onCreateViewHolder inflates that layout for every row. Because a themed layout may
 * omit views, binding looks each view up as nullable and skips any that are absent. Tapping the
 * receive view hands the row's Task to clickListener.
 */
package com.common.module.logic.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.commonsdk.biz.proguard.util.createThemeFromAttr
import com.bytedance.sdk.commonsdk.biz.proguard.util.resolveThemeAttr
import com.common.module.logic.bean.Task
import com.hebcd.cdxt.R

class MissionAdapter(context: Context) : ListAdapter<Task, MissionAdapter.ViewHolder>(missionDiffCallback()) {
    /**
     * Resolved once at construction, so a theme change needs a new adapter.
     */
    private val themeData = loadTheme(context)

    class ViewHolder(
            val rootView: View
    ) : RecyclerView.ViewHolder(rootView)

    private data class ThemeData(
            @LayoutRes val layout: Int
    )

    private companion object AttrIds {
        const val THEME_ATTR_ID = R.attr.missionTheme
        const val LAYOUT_ATTR_ID = R.attr.mission_item_layout
    }

    private fun loadTheme(context: Context): ThemeData {
        val theme = context.createThemeFromAttr(THEME_ATTR_ID)
        val layout = theme.resolveThemeAttr(
                LAYOUT_ATTR_ID)
        // The resolved attribute's resourceId must name a layout, since it is passed straight to
        // inflate.
        return ThemeData(layout.resourceId)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = getItem(position)

        val missionTitle = holder.rootView.findViewById<TextView?>(R.id.item_mission_title)
        missionTitle?.text = data.context
        val missionProgress = holder.rootView.findViewById<ProgressBar>(R.id.item_mission_progress)
        missionProgress?.progress = data.rate
        val missionProcess = holder.rootView.findViewById<TextView?>(R.id.item_mission_process)
        missionProcess?.text = data.process
        val progressParentheses = holder.rootView.findViewById<TextView?>(R.id.item_mission_progress_tv_parentheses)
        // The same process text is shown twice: on its own and wrapped in parentheses, for example
        // "3/5" becomes "(3/5)".
        progressParentheses?.text = "(${data.process})"
        holder.rootView.findViewById<View>(R.id.item_mission_receive)?.setOnClickListener {
            // clickListener is read at click time, so it can be assigned after rows are bound. A
            // null listener ignores the tap.
            clickListener?.invoke(data)
        }
    }

    var clickListener: ((Task) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val context = parent.context
        val themeView = LayoutInflater.from(context).inflate(themeData.layout, parent, false)

        return ViewHolder(themeView)
    }
}

private fun missionDiffCallback() = object : DiffUtil.ItemCallback<Task>() {
    // Rows are matched by task text, so two tasks with equal context are treated as the same item
    // and an edited text counts as a remove plus an insert.
    override fun areItemsTheSame(oldItem: Task, newItem: Task) = oldItem.context == newItem.context

    override fun areContentsTheSame(oldItem: Task, newItem: Task) = oldItem == newItem
}
