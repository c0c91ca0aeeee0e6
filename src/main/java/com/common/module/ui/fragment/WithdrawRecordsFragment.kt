/*
 * Shows withdrawal records in a full-screen dialog with pull-to-refresh and load-more paging.
 * onCreateView inflates the binding and wires the back button, adapter and refresh listeners. It
 * then starts a first refresh and observes recordsLiveData. Each emission stops the pending
 * refresh or load-more indicator and switches between the list and the empty view. Paging state
 * (page, records) lives in the view model, which this fragment only reads and asks to refresh or
 * load more.
 */
package com.common.module.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.common.module.databinding.FragmentWithdrawRecordsBinding
import com.common.module.logic.adapter.RecordAdapter
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.WithdrawRecordsViewModel

internal class WithdrawRecordsFragment:FullScreenDialogFragment() {

    /**
     * viewModels() scopes the view model to this fragment and creates it on first access.
     */
    private val viewModelLazy: Lazy<WithdrawRecordsViewModel> = viewModels()
    fun getViewModel():WithdrawRecordsViewModel{
        return viewModelLazy.value
    }

    private val adapter = RecordAdapter()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentWithdrawRecordsBinding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        observeEvent(getViewModel().state)
        setupViews(binding)
        bindObservers(binding)
        return binding.root
    }

    private fun bindObservers(binding: FragmentWithdrawRecordsBinding) {
        getViewModel().refresh()
        getViewModel().recordsLiveData.observe(viewLifecycleOwner){
            // Page 1 means this emission answers a refresh, and any later page answers a
            // load-more, so only the matching indicator is finished.
            if (getViewModel().page == 1){
                binding.refresh.finishRefresh()
            }else{
                binding.refresh.finishLoadMore()
            }
            // An empty result hides the list and shows the no-data view instead.
            if (getViewModel().records.isEmpty()){
                binding.records.setVisibility(View.GONE)
                binding.noData.setVisibility(View.VISIBLE)
            }else {
                binding.noData.setVisibility(View.GONE)
                binding.records.setVisibility(View.VISIBLE)
                // A copy of records is submitted, so the adapter receives a new list object on
                // each emission.
                adapter.submitList(getViewModel().records.toList())
            }
        }
    }

    private fun setupViews(binding: FragmentWithdrawRecordsBinding) {
        binding.back.setOnClickListener { dismiss()}
        binding.records.setAdapter(adapter)
        // Pulling down reloads from the start, and scrolling past the end requests the next page.
        binding.refresh.setOnRefreshLoadMoreListener(object : com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                getViewModel().refresh()
            }

            override fun onLoadMore(refreshLayout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                getViewModel().loadMoreRecords()
            }

        })
    }



}
