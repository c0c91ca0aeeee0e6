/*
 * Shows a search box plus tabbed pages built from categories that TheatreViewModel loads. onCreate
 * builds the pager adapter from any Success state the view model already holds, binds the views,
 * then subscribes to loadState so later states update the pages or hide them. A coroutine waits
 * for the view model's loginJob, asks DJXSdk whether startup succeeded, and only then calls
 * loadDjxData. The tab mediator and the adapter set up here are released in onDestroy.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.bytedance.sdk.commonsdk.biz.proguard.event.ToastMessage
import com.bytedance.sdk.djx.DJXSdk
import com.common.module.databinding.ActivityTheatreBinding
import com.common.module.logic.adapter.TheatrePageAdapter
import com.common.module.logic.bean.TheatreResultParams
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.video.TheatreViewModel
import com.google.android.material.tabs.TabLayoutMediator
import com.hebcd.cdxt.R

class TheatreActivity : BaseActivity() {
    private var binding: ActivityTheatreBinding? = null
    private val viewModel: TheatreViewModel by viewModels()

    private var tabMediator: TabLayoutMediator? = null

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TheatreActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model from viewModels() outlives a recreated activity, so a state that is
        // already Success lets the pages appear at once; otherwise the adapter starts empty and
        // subscribeData fills it.
        val adapter =
            createAdapter(viewModel.loadState.value as? TheatreViewModel.LoadState.Success)
        binding = DataBindingUtil.setContentView<ActivityTheatreBinding>(this, R.layout.activity_theatre).apply {
            initView(this, adapter)
            lifecycleOwner = this@TheatreActivity
        }
        subscribeData()
    }

    /**
     * A null state gives an empty category list, so the pager has no pages until a Success state
     * arrives.
     */
    private fun createAdapter(state: TheatreViewModel.LoadState.Success?): TheatrePageAdapter {
        return TheatrePageAdapter(
            this,
            if (state != null) {
                state.categories
            } else {
                emptyList()
            },
        )
    }

    private fun initView(binding: ActivityTheatreBinding, adapter: TheatrePageAdapter) {

        binding.imageView.setOnClickListener {
            TheatreResultActivity.startActivity(this, TheatreResultParams.History)
        }

        binding.secondTextView.setOnClickListener {
            val keyword = binding.editText.text.toString()
            // Input that is empty or only whitespace starts no search.
            if (keyword.isBlank()) return@setOnClickListener
            onSearch(keyword)
        }

        // Any editor action searches when the text is not blank, and returning true consumes the
        // event even when nothing is searched.
        binding.editText.setOnEditorActionListener { t, actionId, event ->
            val keyword = binding.editText.text.toString()
            if (!keyword.isBlank()) {
                onSearch(keyword)
            }
            true
        }


        binding.viewPager.adapter = adapter
        // One page on each side of the current page is kept alive.
        binding.viewPager.offscreenPageLimit = 1

        // 使用 TabLayoutMediator 绑定 TabLayout 和 ViewPager2
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = adapter.getCates().getOrNull(position) // 设置 Tab 的标题
        }
        // The mediator builds one tab per adapter item, and getOrNull gives a null title rather
        // than throwing when a position has no category.
        tabMediator?.attach() // 绑定 TabLayout 和 ViewPager2

        // 短剧 SDK 由 ViewModel 创建时的登录启动，等登录结束再检查
        launchCoroutine {
            // join waits until the login job ends, whether or not it succeeded, so the SDK check
            // below sees the final startup result.
            viewModel.loginJob.join()
            if (DJXSdk.isStartSuccess()) {
                binding.run {
                    progressBar.visibility = View.GONE
                    constraintLayout.visibility = View.VISIBLE
                }
                viewModel.loadDjxData()
            } else {
                // On failure the progress bar stays visible and the content stays hidden, and
                // nothing here retries.
                showToast(ToastMessage.of("短剧功能初始化失败"))
                binding.run {
                    progressBar.visibility = View.VISIBLE
                    constraintLayout.visibility = View.GONE
                }
            }
        }
    }

    private fun onSearch(keyword: String) {
        TheatreResultActivity.startActivity(this, TheatreResultParams.Search(keyword))
    }

    private fun subscribeData() {
        launchCoroutine {
            // Collection runs only while the activity is started and restarts on each start, so
            // the latest state is applied again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadState.collect { state ->
                    when (state) {
                        // Idle and Loading leave the views unchanged.
                        TheatreViewModel.LoadState.Idle -> {
                        }
                        TheatreViewModel.LoadState.Loading -> {
                        }
                        is TheatreViewModel.LoadState.Failed -> {
                            binding?.run {
                                tabLayout.visibility = View.GONE
                                viewPager.visibility = View.GONE
                                firstTextView.visibility = View.VISIBLE
                            }
                        }
                        is TheatreViewModel.LoadState.Success -> {
                            // Only a TheatrePageAdapter receives the new categories; after
                            // onDestroy clears the adapter, the value is null, so the update is
                            // skipped.
                            binding?.viewPager?.adapter.let { adapter ->
                                if (adapter is TheatrePageAdapter) {
                                    adapter.updateCates(state.categories)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching the mediator and clearing the pager adapter releases their hold on this
        // activity's views.
        tabMediator?.detach()
        binding?.viewPager?.adapter = null
    }
}
