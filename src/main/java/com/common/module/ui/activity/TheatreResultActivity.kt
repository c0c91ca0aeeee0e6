/*
 * Shows a two-column staggered grid of theatre items in one of three modes (search, history or
 * collection), chosen by the TheatreResultParams extra that startActivity attaches. onCreate
 * builds the toolbar and list first. It then turns the params into a TheatreRequest for the view
 * model and collects the view model's paging data into the adapter while the activity is started.
 * The adapter's load state decides whether the empty view or the list is shown, and tapping an
 * item opens TheatrePlayActivity.
 */
package com.common.module.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.common.module.databinding.ActivityTheatreResultBinding
import com.common.module.logic.adapter.TheatreListAdapter
import com.common.module.logic.bean.TheatrePlayParams
import com.common.module.logic.bean.TheatreRequest
import com.common.module.logic.bean.TheatreResultParams
import com.common.module.logic.util.StaggeredSpaceDecoration
import com.common.module.ui.base.BaseActivity
import com.common.module.ui.vm.video.TheatreListViewModel
import com.hebcd.cdxt.R

/**
 * 包含历史 搜索  收藏
 */
class TheatreResultActivity : BaseActivity() {

    companion object {

        /**
         * The params are stored under the same key that the params property reads back, so both
         * places must change together.
         */
        fun startActivity(context: Context, theatreResultParams: TheatreResultParams) {
            context.startActivity(Intent(context, TheatreResultActivity::class.java).apply {
                putExtra("theatreResultParams", theatreResultParams)
            })
        }
    }

    lateinit var binding: ActivityTheatreResultBinding

    private val viewModel by viewModels<TheatreListViewModel>()

    /**
     * Reading this lazily defers the intent lookup until setupViews first uses it; a missing extra
     * throws at that point and stops onCreate.
     */
    private val params by lazy {
        intent.getParcelableExtra<TheatreResultParams>("theatreResultParams")
            ?: throw NullPointerException(" args  is null")
    }

    /**
     * Only the History mode passes true here; Search and Collection both pass false.
     */
    private val adapter by lazy { TheatreListAdapter(params is TheatreResultParams.History) }


    private fun requestData() {
        // The when has no else branch, so it must cover every TheatreResultParams subtype; only
        // Search carries data, its keyword.
        val request = when (params) {
            is TheatreResultParams.Search -> TheatreRequest.Search((params as TheatreResultParams.Search).keyWord)
            is TheatreResultParams.History -> TheatreRequest.History()
            is TheatreResultParams.Collection -> TheatreRequest.Collection()
        }
        viewModel.setRequest(request)
    }

    private fun setupViews(binding: ActivityTheatreResultBinding) {

        // 设置 Toolbar
        binding.toolbar.run {
            // menu is an optional menu resource, so the toolbar gets items only for modes that
            // define one.
            params.menu?.let {
                inflateMenu(it)
            }
            title = getString(params.title)

            setNavigationOnClickListener(::onNavigationClick)
            setOnMenuItemClickListener(::onMenuItemClick)

            // A toolbar keeps a single navigation listener, so this one is the listener in effect;
            // it also finishes the activity.
            setNavigationOnClickListener(::onCloseClick)
        }
        // 设置适配器点击监听
        adapter.setOnItemClickListener {
            TheatrePlayActivity.startActivity(
                this,
                TheatrePlayParams(it.id, it.index, 0, it.groupId.toString())
            )
        }

        // 设置 RecyclerView
        binding.theatreList.run {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            // The same value of 30 is passed for all six spacing arguments.
            addItemDecoration(StaggeredSpaceDecoration(30, 30, 30, 30, 30, 30))  // 调整间距
            adapter = this@TheatreResultActivity.adapter
        }

        // 设置 Adapter LoadStateListener
        adapter.addLoadStateListener { loadState ->
            val empty =
                loadState.refresh is LoadState.NotLoading && this@TheatreResultActivity.adapter.itemCount == 0
            // The empty view appears only after a refresh has finished with zero items, so the
            // list stays visible while loading and after a failed refresh.
            binding.emptyView.visibility = if (empty) View.VISIBLE else View.GONE
            binding.theatreList.visibility = if (empty) View.GONE else View.VISIBLE
        }
    }

    private fun onNavigationClick(view: View) {
        finish()
    }

    // 进入收藏
    private fun onMenuItemClick(item: MenuItem): Boolean {
        // Choosing the collection item stacks a new instance of this activity in Collection mode
        // over the current one; returning false leaves other items unhandled.
        when (item.itemId) {
            R.id.menu_collection -> {
                TheatreResultActivity.startActivity(this, TheatreResultParams.Collection)
            }

            else -> return false
        }
        return true
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun subscribeData() {
        launchCoroutine {
            // Collection stops when the activity leaves STARTED and begins again on return, so
            // paging data is resubmitted on each restart.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.pagingData.collect() {
                    adapter.submitData(it)
                }
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 使用 binding 设置布局
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_theatre_result)
        // The views and adapter are set up before the request and subscription, so the first page
        // has a list to land in.
        setupViews(binding)
        requestData()
        subscribeData()

    }
}
