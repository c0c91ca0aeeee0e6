/*
 * Shows a full-screen dialog that lists missions from MissionViewModel in a vertical RecyclerView.
 * onCreateView inflates the binding, builds the adapter, then starts a load and passes each
 * emitted list to the adapter. The host can set dismissCallback to act when a matching mission
 * click closes the dialog.
 */
package com.common.module.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.common.module.databinding.DialogMissionBinding
import com.common.module.logic.adapter.MissionAdapter
import com.common.module.ui.base.FullScreenDialogFragment
import com.common.module.ui.vm.MissionViewModel

class MissionDialog : FullScreenDialogFragment() {

    private val viewModel: MissionViewModel by viewModels()

    private var adapter: MissionAdapter? = null
    var dismissCallback: () -> Unit = {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogMissionBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        observeEvent(viewModel.state)
        setupViews(binding)
        // setupViews runs first so the adapter exists before any list arrives; with a null
        // adapter, the safe call would drop the list silently.
        observeMissions()
        return binding.root
    }


    private fun observeMissions() {
        viewModel.loadMissionList()
        // Binding the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // observers do not pile up when the view is recreated.
        viewModel.missions.observe(viewLifecycleOwner) { missionList ->
            adapter?.submitList(missionList)
        }
    }

    private fun setupViews(binding: DialogMissionBinding) {
        adapter = MissionAdapter(requireContext()).apply {
            clickListener = {
                // 点击抽奖任务时关闭弹窗并回调
                if(it.context.contains("抽奖")){
                    // The dialog is dismissed before dismissCallback runs, so the host reacts
                    // while the dialog is already closing.
                    dismiss()
                    dismissCallback()
                }
            }
        }
        binding.missionList.layoutManager = LinearLayoutManager(requireContext())
        binding.missionList.adapter = adapter
        // Closing through this button does not call dismissCallback; only a matching mission click
        // calls it.
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }
}
