/*
 * The search screen shows a home list of rank data and search history until a query is submitted,
 * then shows the combined search results from the view model. In onCreate, the views and adapters
 * are wired first, then the observers are registered and the rank list is requested. One
 * LoadDataState LiveData drives the loading, empty, no-network and server-error views. The rank
 * and result observers write failure cases back into that state instead of setting those views
 * themselves. A search started from the keyboard or from a home cell records history, refreshes
 * the home list, calls searchAll and sends a tracking event.
 */
package com.mi.global.pocobbs.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.SearchHomeListAdapter
import com.mi.global.pocobbs.adapter.SearchResultListAdapter
import com.mi.global.pocobbs.databinding.ActivitySearchBinding
import com.mi.global.pocobbs.model.CircleSearchListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.LoadDataState
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.model.UserSearchResultListModel
import com.mi.global.pocobbs.utils.ImeUtil
import com.mi.global.pocobbs.utils.SearchHistoryUtil
import com.mi.global.pocobbs.utils.TrackManager
import com.mi.global.pocobbs.view.SearchHistoryCellView
import com.mi.global.pocobbs.viewmodel.SearchViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Activity for searching.
 */
@AndroidEntryPoint
class SearchActivity : Hilt_SearchActivity() {
    /**
     * Inflated on first access, which is setContentView in onCreate, so every later view lookup
     * uses that same hierarchy.
     */
    private val binding: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater)
    }

    private val homeListAdapter: SearchHomeListAdapter by lazy {
        // Starts with an empty list and is filled later by setRankData; cell taps come back
        // through onHomeCellClicked.
        SearchHomeListAdapter(this, mutableListOf(), this::onHomeCellClicked)
    }

    private val resultListAdapter: SearchResultListAdapter by lazy {
        SearchResultListAdapter(this)
    }
    private val viewModel: SearchViewModel by viewModels()


    companion object {
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            val i = Intent(context, SearchActivity::class.java)
            if (bundle != null) {
                // The whole bundle is nested as one extra under this key; when the bundle is null
                // the intent carries no extra at all.
                i.putExtra("intent-bundle-data", bundle)
            }
            context.startActivity(i)
        }
    }

    private fun observeViewModel() {
        // Loading hides all three content views. The branches are then checked in the order
        // noNetWork, error, empty, so only the first match sets the message. A state with none of
        // these flags leaves visibility as the other methods set it.
        viewModel.state.observe(this) {
            binding.loadingView.root.isVisible = it.loading
            if(it.loading){
                binding.searchResultList.isVisible = false
                binding.recyclerView.isVisible = false
                binding.emptyView.isVisible = false
            }
            if (it.noNetWork) {
                binding.emptyView.isVisible = true
                binding.searchResultList.isVisible = false
                binding.recyclerView.isVisible = false
                binding.emptyView.setText(R.string.str_no_network)
            } else if (it.error != null) {
                binding.emptyView.isVisible = true
                binding.searchResultList.isVisible = false
                binding.recyclerView.isVisible = false
                binding.emptyView.setText(R.string.str_server_error)
            } else if (it.empty) {
                binding.emptyView.isVisible = true
                binding.searchResultList.isVisible = false
                binding.recyclerView.isVisible = false
                binding.emptyView.setText(R.string.str_no_results)
            }
        }

        viewModel.rankList.observe(this) {
            // Code 0 is treated as success. If the adapter's data is still empty after
            // setRankData, the state becomes empty so a message shows instead of a blank list; any
            // other code becomes a server error.
            if (it.code == 0) {
                homeListAdapter.setRankData(it)
                if (homeListAdapter.data.isEmpty()) {
                    viewModel.state.value = LoadDataState.empty()
                } else {
                    showSearchHomeView()
                }
            } else {
                viewModel.state.value = LoadDataState.serverError()
            }
        }

        viewModel.searchResult.observe(this) {
            // Emptiness is decided by the view model, not by this map. Otherwise the map is read
            // by the fixed keys circle, user, topic and thread, and each value is cast to the
            // model type the adapter expects in that order.
            if (viewModel.isSearchResultEmpty()) {
                viewModel.state.value = LoadDataState.empty()
            } else {
                showSearchResultView()
                resultListAdapter.setData(
                    it["circle"] as CircleSearchListModel,
                    it["user"] as UserSearchResultListModel,
                    it["topic"] as TopicSearchResultModel,
                    it["thread"] as HomeFeedListModel
                )
            }
        }

        // Requested only after the observers above are registered, so the response reaches them.
        viewModel.getTopicRankList()
    }

    /**
     * Follows the same steps as performSearch, but first writes the tapped text into the field.
     * The history key is added before the refresh so the new entry appears in the home list.
     */
    private fun onHomeCellClicked(text: String) {
        if (text.isNotBlank()) {
            binding.searchBar.searchEditText.setInputText(text)
            ImeUtil.hideIme(binding.searchBar.searchEditText)
            SearchHistoryUtil.addSearchHistoryKey(text)
            homeListAdapter.refreshSearchHistory()
            viewModel.searchAll(text)
            TrackManager.startSearch(text)
        }
    }

    private fun setupViews() {
        binding.searchResultList.adapter = resultListAdapter
        binding.recyclerView.adapter = homeListAdapter

        binding.searchBar.apply {
            adaptStatusBar(this@SearchActivity)
            // Locale.ROOT keeps the uppercase mapping independent of the device language.
            setRightText(
                getString(R.string.str_dialog_cancel).uppercase(Locale.ROOT)
            ) { finish() }

            searchEditText.showSoftInput()
            // Returning true consumes the search action; every other action id is left to the
            // default handling.
            searchEditText.input.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch()
                    true
                } else {
                    false
                }
            }
            searchEditText.input.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Trimmed, so whitespace-only input counts as empty: "   " hides the clear
                    // button and returns to the home list.
                    val input = s?.toString()?.trim()
                    searchEditText.clearBtn.isVisible = !input.isNullOrBlank()
                    if (input.isNullOrBlank()) {
                        showSearchHomeView()
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        }
    }

    private fun performSearch() {
        val input = binding.searchBar.searchEditText.input.text.toString().trim()
        // Newlines are removed after trimming, so "ab\ncd" is searched as "abcd"; if the result is
        // blank, nothing happens.
        val noNewLineInput = input.replace("\n", "")
        if (noNewLineInput.isNotBlank()) {
            SearchHistoryUtil.addSearchHistoryKey(noNewLineInput)
            homeListAdapter.refreshSearchHistory()
            viewModel.searchAll(noNewLineInput)
            ImeUtil.hideIme(binding.searchBar.searchEditText)
            TrackManager.startSearch(noNewLineInput)
        }
    }

    private fun showSearchHomeView() {
        binding.searchResultList.isVisible = false
        binding.recyclerView.isVisible = true
        binding.emptyView.isVisible = false
    }

    private fun showSearchResultView() {
        binding.searchResultList.isVisible = true
        binding.recyclerView.isVisible = false
        binding.emptyView.isVisible = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupViews()
        observeViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // topList is reached through the class name, so it is shared across instances; clearing it
        // here keeps entries from carrying over to the next time the screen opens.
        SearchHistoryCellView.topList.clear()
    }

    fun recordHitSearchTarget() {
        // Applies the same trim and newline removal as performSearch, so the tracked text matches
        // the text that was searched.
        val input = binding.searchBar.searchEditText.input.text.toString().trim()
        val noNewLineInput = input.replace("\n", "")
        if (!TextUtils.isEmpty(noNewLineInput)) {
            TrackManager.hitSearchTarget(noNewLineInput)
        }
    }
}
