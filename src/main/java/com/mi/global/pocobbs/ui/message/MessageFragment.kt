/*
 * Shows the message types as a three-column grid fed by MessageTypeViewModel. onCreateView
 * inflates the binding, and onViewCreated then wires the grid and a PageStateManager. observe
 * subscribes to the view model's load state and its result, then requests the data. Showing the
 * fragment again after it was hidden requests the message types again.
 */
package com.mi.global.pocobbs.ui.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.MessageGridAdapter
import com.mi.global.pocobbs.databinding.FragmentMessageBinding
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.viewmodel.MessageTypeViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment() {

    private lateinit var binding: FragmentMessageBinding

    private val viewModel by viewModels<MessageTypeViewModel>()

    /**
     * Lazy, so it is built at its first use in onViewCreated, when requireActivity has an
     * activity; the same instance is reused if the view is recreated.
     */
    private val adapter by lazy { MessageGridAdapter(requireActivity()) }

    /**
     * Built from the binding of each new view in onViewCreated, so it must not be touched before then.
     */
    private lateinit var pageStateManager: PageStateManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.statusBarView.layoutParams.height = statusBarHeight
        binding.messageGridMenuView.layoutManager = GridLayoutManager(context, 3)
        binding.messageGridMenuView.adapter = adapter
        pageStateManager = PageStateManager(
            binding.loadingView.root, binding.messageGridMenuView,
            adapter, null, R.string.str_no_messages
        )

        observe()
    }

    private fun observe() {
        viewModel.state.observe(viewLifecycleOwner) {
            pageStateManager.switchState(it)
        }

        viewModel.messageTypeModel.observe(viewLifecycleOwner) {
            // Code 0 counts as success: null or empty data shows the empty state with
            // str_no_messages. Any other code shows the server-error state.
            if (it.code == 0) {
                if (it.data.isNullOrEmpty()) {
                    pageStateManager.switchState(LoadDataState.empty())
                } else {
                    adapter.setData(it.data)
                }
            } else {
                pageStateManager.switchState(LoadDataState.serverError())
            }
        }

        // Issued after both observers are registered, so each new view starts its own load.
        viewModel.getMessageType()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only when the fragment becomes visible; the observers from observe handle the new
        // result.
        if (!hidden) {
            viewModel.getMessageType()
        }
    }
}
