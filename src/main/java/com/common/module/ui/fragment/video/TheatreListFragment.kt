/*
 * Shows a paged, two-column staggered grid of dramas for one theatre type, with pull-to-refresh
 * and an empty view. newInstance puts the type into the arguments, and onCreateView reads it when
 * the view is first inflated. That first inflation also wires the adapter and hands the view model
 * its request, and onViewCreated then feeds the view model's paging data into the adapter. The
 * binding stays in a field, so a later view creation returns the same root without inflating or
 * wiring again.
 */
package com.common.module.ui.fragment.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.bytedance.sdk.djx.model.DJXDrama
import com.common.module.databinding.FragmentTheatreListBinding
import com.common.module.logic.adapter.TheatreListAdapter
import com.common.module.logic.bean.TheatrePlayParams
import com.common.module.logic.bean.TheatreRequest
import com.common.module.logic.util.StaggeredSpaceDecoration
import com.common.module.ui.activity.TheatrePlayActivity
import com.common.module.ui.vm.video.TheatreListViewModel
import kotlinx.coroutines.launch

class TheatreListFragment : Fragment() {

    private val viewModel: TheatreListViewModel by viewModels()
    private val adapter by lazy { TheatreListAdapter() }

    /**
     * Throws if the fragment has no arguments or no "theatre_type" string, so instances must come
     * from newInstance.
     */
    private val theatreType by lazy {
        val args = requireArguments()

        requireNotNull(args.getString("theatre_type")) {
            "args is null"
        }
    }


    /**
     * Kept past the view's destruction so onCreateView can reuse it.
     */
    private var binding: FragmentTheatreListBinding? = null

    companion object {
        fun newInstance(theatreType: String): TheatreListFragment {
            return TheatreListFragment().apply {
                val bundle = Bundle()
                bundle.putString("theatre_type", theatreType)
                arguments = bundle
            }
        }
    }

    private fun bindViews(binding: FragmentTheatreListBinding): Unit = with(binding) {

        adapter.setOnItemClickListener { item: DJXDrama ->
            TheatrePlayActivity.startActivity(this@TheatreListFragment.requireContext(),
                TheatrePlayParams(item.id, index = item.index, groupId = item.groupId.toString())
            )
        }
        // The empty view shows only after a refresh ends with no items; for example, NotLoading
        // with itemCount 0 hides the grid, while Loading or Error keeps it visible.
        adapter.addLoadStateListener { loadState ->
            val isEmpty = loadState.refresh is LoadState.NotLoading && adapter.itemCount == 0
            emptyView.isVisible = isEmpty
            theatre.isVisible = isEmpty.not()

            // The spinner follows only the refresh load, not appends.
            swipeRefresh.isRefreshing = loadState.refresh is LoadState.Loading
        }

        swipeRefresh.setOnRefreshListener {
            adapter.refresh()
        }

        theatre.apply {
            layoutManager = StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(StaggeredSpaceDecoration(30,30,30, 30, 30, 30))
            adapter = this@TheatreListFragment.adapter

        }
    }

    private fun subscribeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the fragment leaves RESUMED and starts again on resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.pagingData.collect {
                    adapter.submitData(it)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reuse the binding created by an earlier view
        binding?.let {
            // Points data binding at the current view lifecycle instead of the destroyed one.
            it.lifecycleOwner = viewLifecycleOwner
            return it.root
        }

        val newBinding = FragmentTheatreListBinding.inflate(inflater, container, false)
        binding = newBinding
        bindViews(newBinding)

        // Runs only when a binding is first inflated, so a reused view keeps the existing request.
        viewModel.setRequest(TheatreRequest.default.copy(categoriesType = theatreType))

        newBinding.lifecycleOwner = viewLifecycleOwner
        return newBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Called here because viewLifecycleOwner exists only once a view has been created.
        subscribeData()
    }

}
