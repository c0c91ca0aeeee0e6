/*
 * Shows a non-cancelable full-screen list of mission options taken from the Parcelable arguments
 * built by newInstance, lets the user pick one and confirm it, and closes itself once the view
 * model reports a successful submission. Options reach the view model in onCreateView, while the
 * list is filled only through LiveData observed in onViewCreated, so observers registered later
 * still receive the latest value. Selection, confirmation and submission state all live in
 * MissionTypeViewModel; the dialog only forwards clicks and reacts to its LiveData.
 */
package com.common.module.ui.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.util.SingleClickListener
import com.common.module.databinding.DialogMissionTypeBinding
import com.common.module.logic.adapter.MissionTypeAdapter
import com.common.module.logic.bean.MissionTypeParams
import com.common.module.ui.activity.CurrencyWebViewActivity
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.MissionTypeViewModel

class MissionTypeDialog : FullScreenDialogFragment() {

    private val viewModel: MissionTypeViewModel by viewModels()
    private val adapter = MissionTypeAdapter(emptyList())

    /**
     * Read once on first use; requireArguments throws if the dialog was built without arguments,
     * and a missing key yields null, in which case no options are loaded and the tips link does
     * nothing.
     */
    private val params: MissionTypeParams? by lazy {
        requireArguments().getParcelable(EXTRA_KEY_MISSION_TYPE_PARAMS)
    }

    companion object {
        private const val EXTRA_KEY_MISSION_TYPE_PARAMS = "mission_type_params"
        fun newInstance(params: MissionTypeParams): MissionTypeDialog {
            return MissionTypeDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_KEY_MISSION_TYPE_PARAMS, params)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMissionTypeBinding.inflate(inflater, container, false).apply {
            observeEvent(viewModel.state)
        }
        // Back press and outside touches cannot close the dialog, so the only exit is the dismiss
        // after a successful submit.
        isCancelable = false
        binding.lifecycleOwner = viewLifecycleOwner
        params?.let {
            viewModel.loadOptions(it.options)
        }
        initViews(binding)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeData()
    }

    private fun initViews(binding: DialogMissionTypeBinding) {
        binding.missionTypeList.layoutManager = LinearLayoutManager(requireContext())
        binding.missionTypeList.adapter = adapter

        // Each item click goes straight to the view model, which owns the current selection.
        adapter.clickListener = viewModel::selectOption

        binding.confirm.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            viewModel.confirmMission()
        } })

        binding.missionTips.setOnClickListener(object : SingleClickListener() { override fun onSingleClick(v: View) {
            params?.introLink?.let {
                // Nothing opens when the params carry no intro link.
                CurrencyWebViewActivity.startActivity(requireActivity(), "任务说明", it)
            }
        } })
    }

    /**
     * Both observers are tied to the view lifecycle, so they stop when the view is destroyed and
     * are attached again if it is recreated.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun subscribeData() {
        launchCoroutine {
            viewModel.taskOptionsLiveData.observe(viewLifecycleOwner) {
                // The whole list is replaced on every emission, which is why the full data-set
                // refresh follows.
                adapter.taskTypeList = it
                adapter.notifyDataSetChanged()
            }
            viewModel.submitSuccess.observe(viewLifecycleOwner) { success ->
                if (success) {
                    showToast("任务领取成功")
                    dismiss()
                }
            }
        }
    }

}
