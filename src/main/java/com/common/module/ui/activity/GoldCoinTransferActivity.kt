/*
 * Lets the user send gold coins to another user: the balance from goldTotal is bound into the
 * layout, the submit button passes a user id and a parsed amount to performTransfer, and each
 * non-null transferResult opens a confirmation dialog whose buttons call submitTransfer or
 * clearTransferResult. The dialog field is shared by that observer and onDestroy, so an open
 * dialog can be closed from either place.
 */
package com.common.module.ui.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.common.module.databinding.ActivityGoldCoinTransferBinding
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.GoldCoinTransferViewModel
import com.hebcd.cdxt.R

class GoldCoinTransferActivity: BaseActivity() {
    companion object GoldCoinTransferNavigator

    private var dialog: AlertDialog? = null
    private val viewModel by viewModels<GoldCoinTransferViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvent(viewModel.state)

        val binding =
            DataBindingUtil.setContentView<ActivityGoldCoinTransferBinding>(
                this,
                R.layout.activity_gold_coin_transfer
            ).apply {
                lifecycleOwner = this@GoldCoinTransferActivity
            }

        binding.initView()

        viewModel.goldTotal.observe(this) { coinBalance ->
            binding.setGoldValue(coinBalance)
        }

        binding.submitBtn.setOnClickListener {
            val targetUserId = binding.userIdEt.text.toString()
            // toFloatOrNull gives 12.5 for "12.5" and null for "" or "abc", so empty or
            // non-numeric input makes the click do nothing.
            val transferAmount = binding.coinsEt.text.toString().toFloatOrNull()
            if (targetUserId.isNotEmpty() && transferAmount != null) {
                viewModel.performTransfer(targetUserId, transferAmount)
            }
        }

        viewModel.transferResult.observe(this) { result ->
            if (result == null) {
                // A null result closes whichever confirmation dialog is still held.
                dialog?.dismiss()
                return@observe
            }
            AlertDialog.Builder(this).apply {
                setCancelable(true)
                setTitle("确认信息")
                setMessage("确认赠送 ${result.amount} 金币给用户 ${result.nickname} 吗？")
                setPositiveButton("确认") { _, _ ->
                    viewModel.submitTransfer(result)
                }
                setNegativeButton("取消") { _, _ ->
                    viewModel.clearTransferResult()
                }
            }.create().also {
                // Each non-null result builds a new dialog and overwrites this reference, so only
                // the latest one can be dismissed from code.
                dialog = it
            }.show()
        }
    }

    override fun onDestroy() {
        // Dismissed before the activity is torn down so the dialog window is not left attached to
        // a destroyed activity.
        dialog?.dismiss()
        super.onDestroy()
    }

    /**
     * Extension on the binding so the views are reached directly; reset empties both input fields
     * but leaves the view model's result untouched.
     */
    fun ActivityGoldCoinTransferBinding.initView() {
        toolbar.setNavigationOnClickListener { finish() }
        resetBtn.setOnClickListener {
            userIdEt.text.clear()
            coinsEt.text.clear()
        }
    }
}
