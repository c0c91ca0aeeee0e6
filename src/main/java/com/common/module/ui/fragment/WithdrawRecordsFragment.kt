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
        binding.lifecycleOwner = viewLifecycleOwner
        observeEvent(getViewModel().getState())
        setupViews(binding)
        bindObservers(binding)
        return binding.root
    }

    private fun bindObservers(binding: FragmentWithdrawRecordsBinding) {
        getViewModel().refresh()
        getViewModel().getRecordsLiveData().observe(viewLifecycleOwner){
            if (getViewModel().getPage() == 1){
                binding.refresh.q()
            }else{
                binding.refresh.l()
            }
            if (getViewModel().getRecordList().isEmpty()){
                binding.records.setVisibility(View.GONE)
                binding.noData.setVisibility(View.VISIBLE)
            }else {
                binding.noData.setVisibility(View.GONE)
                binding.records.setVisibility(View.VISIBLE)
                adapter.submitList(getViewModel().getRecordList())
            }
        }
    }

    private fun setupViews(binding: FragmentWithdrawRecordsBinding) {
        binding.back.setOnClickListener { dismiss()}
        binding.records.setAdapter(adapter)
        binding.refresh.C(object : com.bytedance.sdk.commonsdk.biz.proguard.kd.h {
            override fun c(refreshLayout: com.bytedance.sdk.commonsdk.biz.proguard.id.f) {
                getViewModel().refresh()
            }

            override fun f(refreshLayout: com.bytedance.sdk.commonsdk.biz.proguard.id.f) {
                getViewModel().loadMore()
            }

        })
    }



}
