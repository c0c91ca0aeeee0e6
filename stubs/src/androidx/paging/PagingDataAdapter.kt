/*
 * Stand-in for androidx.paging.PagingDataAdapter (paging-runtime, which cannot be had here), built on
 * paging-common's PagingDataPresenter: submitData presents a PagingData in a RecyclerView adapter
 * until the next one comes, each change of the pages is told to the adapter (a refresh through
 * DiffUtil with the given item callback), and getItem passes the access on to the presenter, so
 * that reading near the loaded end loads the next page.
 */
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> notifyRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend ->
                    notifyRegion(0, event.oldPlaceholdersBefore, event.newPlaceholdersBefore + event.inserted.size)
                is PagingDataEvent.Append ->
                    notifyRegion(event.startIndex, event.oldPlaceholdersAfter, event.inserted.size + event.newPlaceholdersAfter)
                is PagingDataEvent.DropPrepend ->
                    notifyRegion(0, event.dropCount + event.oldPlaceholdersBefore, event.newPlaceholdersBefore)
                is PagingDataEvent.DropAppend ->
                    notifyRegion(event.startIndex, event.dropCount + event.oldPlaceholdersAfter, event.newPlaceholdersAfter)
            }
        }
    }

    protected fun getItem(position: Int): T? = presenter[position]

    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) = presenter.addLoadStateListener(listener)

    fun refresh() = presenter.refresh()

    override fun getItemCount(): Int = presenter.size

    // A region of oldCount rows (placeholders or dropped items) that now holds newCount rows.
    private fun notifyRegion(start: Int, oldCount: Int, newCount: Int) {
        val kept = minOf(oldCount, newCount)
        if (kept > 0) notifyItemRangeChanged(start, kept)
        if (newCount > kept) notifyItemRangeInserted(start + kept, newCount - kept)
        if (oldCount > kept) notifyItemRangeRemoved(start + kept, oldCount - kept)
    }

    private fun notifyRefresh(old: PlaceholderPaddedList<T>, new: PlaceholderPaddedList<T>) {
        when {
            old.size == 0 -> notifyRegion(0, 0, new.size)
            new.size == 0 -> notifyRegion(0, old.size, 0)
            else -> DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize() = old.size
                override fun getNewListSize() = new.size
                override fun areItemsTheSame(oldPosition: Int, newPosition: Int) =
                    same(old.at(oldPosition), new.at(newPosition), diffCallback::areItemsTheSame)
                override fun areContentsTheSame(oldPosition: Int, newPosition: Int) =
                    same(old.at(oldPosition), new.at(newPosition), diffCallback::areContentsTheSame)
            }).dispatchUpdatesTo(this)
        }
    }

    // Placeholders (null) match each other only.
    private fun same(a: T?, b: T?, check: (T, T) -> Boolean) =
        if (a == null || b == null) a == null && b == null else check(a, b)

    private fun PlaceholderPaddedList<T>.at(position: Int): T? {
        val data = position - placeholdersBefore
        return if (data in 0 until dataCount) getItem(data) else null
    }
}
