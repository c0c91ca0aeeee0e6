/*
 * Shows the user's withdrawable balance and a three-column grid of withdraw items, driven by
 * WithdrawViewModel. onCreate binds the layout, subscribes to the view model's state events, wires
 * the views and then observes itemsLiveData. Each items emission redraws the balance for the
 * current withdrawType and replaces the adapter's contents. Clicking an item calls selectItem. The
 * submit button opens AliPayAccountDialog, whose confirm calls startWithdraw. Selecting a tab
 * passes the tab's text to setWithdrawType.
 */
package com.common.module.ui.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bytedance.sdk.commonsdk.biz.proguard.ext.showMoney
import com.common.module.databinding.ActivityWithdrawBinding
import com.common.module.logic.adapter.WithDrawAdapter
import com.common.module.logic.bean.TypeCoin
import com.common.module.logic.bean.TypeRedPacket
import com.common.module.logic.bean.TypeScore
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.dialog.AliPayAccountDialog
import com.common.module.ui.fragment.WithdrawRecordsFragment
import com.common.module.ui.vm.WithdrawViewModel
import com.google.android.material.tabs.TabLayout
import com.hebcd.cdxt.R

open class WithdrawActivity : BaseActivity() {
    /**
     * Lazy, so the ViewModelProvider lookup runs on first use inside onCreate rather than while
     * the activity is being constructed.
     */
    private val viewModelLazy : Lazy<WithdrawViewModel> = lazy { ViewModelProvider(this).get(WithdrawViewModel::class.java) }
    private val viewModel get() = viewModelLazy.value
    /**
     * Starts empty and is filled only by the itemsLiveData observer; setupViews attaches this same
     * instance to the list.
     */
    private val adapter = WithDrawAdapter(emptyList())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityWithdrawBinding>(this,R.layout.activity_withdraw)
        this.observeEvent(viewModel.state)
        binding.lifecycleOwner = this
        // Runs before observeCoins, so the adapter is attached and its click listener is set
        // before the first items arrive.
        setupViews(binding)
        observeCoins(binding)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun observeCoins(binding: ActivityWithdrawBinding) {
        val items = viewModel.itemsLiveData
        items.observe(this, Observer {
            // The balance is read from the current coin or red packet value only when the items
            // change, so it refreshes on item emissions and not when those values change alone.
            updateBalance(binding)
            adapter.setCoinItems(it)
            // A full refresh is used because setCoinItems swaps the whole list.
            adapter.notifyDataSetChanged()
        })
    }

    private fun setupViews(binding: ActivityWithdrawBinding) {
        // With three columns, six items fill two rows.
        val gridLayoutManager = GridLayoutManager(this,3)
        binding.withdrawList.layoutManager = gridLayoutManager
        adapter.setOnItemClickListener(viewModel::selectItem)
        binding.withdrawList.adapter = adapter
        binding.submitButton.setOnClickListener {
            showFragment(AliPayAccountDialog().also{
                it.confirmListener = viewModel::startWithdraw
            })
        }
       binding.backButton.setOnClickListener {
           finish()
       }
        binding.recordsText.setOnClickListener {
            showFragment(WithdrawRecordsFragment())
        }
        // The single tab is added with setSelected false and before the listener below is
        // registered, so adding it never calls setWithdrawType.
        binding.withdrawTypeTabs.newTab().also{
            it.text = getText(R.string.withdraw_type_red_packet)
            binding.withdrawTypeTabs.addTab(it,false)
        }
        binding.withdrawTypeTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.text?.also {
                    // The visible tab text itself is the type value, here the string resource
                    // withdraw_type_red_packet.
                    viewModel.setWithdrawType(it.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun updateBalance(binding: ActivityWithdrawBinding){
        // TypeScore and TypeRedPacket share the red packet icon and balance. If the chosen
        // LiveData has no value yet, only the icon changes and the amount text keeps its previous
        // content.
        when(viewModel.withdrawType){
            is TypeCoin -> {
                binding.moneyIcon.setImageResource(R.mipmap.withdraw_coin)
                viewModel.coinLiveData.value?.also {
                    showMoney(binding.userAvailableMoney,it.number,it.cnyUnitAmount)
                }
            }
            is TypeScore, is TypeRedPacket -> {
                binding.moneyIcon.setImageResource(R.mipmap.withdraw_red_packet)
                viewModel.redPacketLiveData.value?.also {
                    showMoney(binding.userAvailableMoney,it.number,it.cnyUnitAmount)
                }
            }
        }
    }

    companion object{
        /**
         * Starts the screen with no extras, so all of its state comes from the view model.
         */
        fun startActivity(context: Context){
            context.startActivity(Intent(context, WithdrawActivity::class.java))
        }
    }

}
