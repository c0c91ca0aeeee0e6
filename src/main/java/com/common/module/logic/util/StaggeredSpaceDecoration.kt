/*
 * Sets per-item insets for a RecyclerView laid out by a StaggeredGridLayoutManager, so that spans
 * get equal gaps and configurable outer edges. getItemOffsets refreshes spanCount and itemCount
 * from the layout manager and adapter on each call, then picks the vertical or horizontal path by
 * orientation. Across the spans, paired offset methods split a per-item budget so every item loses
 * the same width and neighbours share the spacing. Along the scroll axis each item takes half the
 * spacing, and the first and last spanCount adapter positions take the edge values instead.
 */
package com.common.module.logic.util

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 瀑布流间距
 */
class StaggeredSpaceDecoration(
    var horizontalSpacing: Int, var verticalSpacing: Int, var leftEdge: Int, var rightEdge: Int,
    var topEdge: Int, var bottomEdge: Int
) : RecyclerView.ItemDecoration() {
    /**
     * Copied from the layout manager in getItemOffsets; the offset and row methods read it, so
     * they give meaningful results only after getItemOffsets has set it.
     */
    var spanCount = 0
    var itemCount = 0

    /**
     * Mutually recursive with getLeftOffset. For spans in the left half, right is size minus that
     * span's left, chaining down to span 0. For the right half, right is horizontalSpacing minus
     * the next span's left, chaining up to the last span. Example: spanCount 3, spacing 10, edges
     * 20 and size 20 give lefts 20,10,0 and rights 0,10,20, so each item totals 20 and each gap is
     * 10.
     */
    fun getRightOffset(spanIndex: Int, size: Int): Int {
        return if (spanIndex == spanCount - 1) { // 最右边
            rightEdge
        } else {
            if (spanIndex >= spanCount / 2) {
                horizontalSpacing - getLeftOffset(spanIndex + 1, size)
            } else {
                size - getLeftOffset(spanIndex, size)
            }
        }
    }

    fun getLeftOffset(spanIndex: Int, size: Int): Int {
        return if (spanIndex == 0) { // 最左边
            leftEdge
        } else {
            if (spanIndex < spanCount / 2) {
                horizontalSpacing - getRightOffset(spanIndex - 1, size)
            } else {
                size - getRightOffset(spanIndex, size)
            }
        }
    }

    /**
     * Same scheme as the left/right pair, using verticalSpacing and the top and bottom edges
     * across the spans of a horizontal layout.
     */
    fun getTopOffset(spanIndex: Int, size: Int): Int {
        return if (spanIndex == 0) { // 第一排
            topEdge
        } else {
            if (spanIndex < spanCount / 2) {
                verticalSpacing - getBottomOffset(spanIndex - 1, size)
            } else {
                size - getBottomOffset(spanIndex, size)
            }
        }
    }

    fun getBottomOffset(
        spanIndex: Int,
        size: Int
    ): Int {
        return if (spanIndex == spanCount - 1) { // 最后一排
            bottomEdge
        } else {
            if (spanIndex >= spanCount / 2) {
                verticalSpacing - getTopOffset(spanIndex + 1, size)
            } else {
                size - getTopOffset(spanIndex, size)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager
        if (layoutManager !is StaggeredGridLayoutManager) {
            return
        }
        spanCount = layoutManager.spanCount
        // Zero when no adapter is set, which makes isLastRow true for every position.
        itemCount = parent.adapter?.itemCount ?: 0
        if (layoutManager.orientation == StaggeredGridLayoutManager.VERTICAL) {
            applyVerticalOffsets(outRect, view, parent)
        } else {
            applyHorizontalOffsets(outRect, view, parent)
        }
    }

    /**
     * 第一排Top使用topEdge
     * 最后一排Bottom使用bottomEdge
     */
    fun applyVerticalOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val position = parent.getChildAdapterPosition(view)
        val size =
            (horizontalSpacing * (spanCount - 1) + leftEdge + rightEdge) / spanCount
        outRect.left = getLeftOffset(spanIndex, size)
        outRect.right = getRightOffset(spanIndex, size)
        // Halves, so two items stacked in one span add up to verticalSpacing.
        outRect.top = verticalSpacing / 2
        outRect.bottom = verticalSpacing / 2
        if (isFirstRow(position, spanIndex)) {
            outRect.top = topEdge
        }
        if (isLastRow(position)) {
            outRect.bottom = bottomEdge
        }
    }

    /**
     * 第一列Left使用leftEdge
     * 最后一列Right使用rightEdge
     */
    fun applyHorizontalOffsets(outRect: Rect, view: View, parent: RecyclerView) {
        val layoutParams = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
        val spanIndex = layoutParams.spanIndex
        val position = parent.getChildAdapterPosition(view)
        val size =
            (verticalSpacing * (spanCount - 1) + topEdge + bottomEdge) / spanCount
        outRect.top = getTopOffset(spanIndex, size)
        outRect.bottom = getBottomOffset(spanIndex, size)
        // In this orientation the row checks below pick the first and last columns along the
        // scroll direction.
        outRect.left = horizontalSpacing / 2
        outRect.right = horizontalSpacing / 2
        if (isFirstRow(position, spanIndex)) {
            outRect.left = leftEdge
        }
        if (isLastRow(position)) {
            outRect.right = rightEdge
        }
    }

    fun isFirstRow(position: Int, spanIndex: Int): Boolean {
        // Decided by adapter position alone: the first spanCount items count as first row,
        // whichever span the staggered layout placed them in.
        return position < spanCount
    }

    fun isLastRow(position: Int): Boolean {
        // Matches the last spanCount positions; when itemCount is below spanCount, every item
        // matches.
        return position >= itemCount - spanCount
    }

}
