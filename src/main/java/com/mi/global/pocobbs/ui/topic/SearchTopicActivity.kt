/*
 * Lets the user pick an existing topic or create a new one, then hands the chosen record back to
 * the activity that opened it. The view is inflated and its listeners wired first. Observers on
 * the view model are registered next, and only then are the recommended topics requested, so the
 * recommendations fill the list first. Pressing the search key passes the query through
 * Utils.getEncryptContent to the view model. Results replace the adapter's data. Picking a row, or
 * a successful creation, ends in pageBack.
 */
package com.mi.global.pocobbs.ui.topic

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.viewModels
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.TopicSearchListAdapter
import com.mi.global.pocobbs.databinding.ActivitySearchTopicBinding
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.ui.PageStateManager
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.Utils
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.viewmodel.TopicViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SearchTopicActivity : Hilt_SearchTopicActivity() {
    private val binding by lazy { ActivitySearchTopicBinding.inflate(layoutInflater) }
    private val adapter by lazy { TopicSearchListAdapter(this) }
    private val viewModel: TopicViewModel by viewModels()
    /**
     * Built on first use from the loading view, the list and the adapter. Its state is switched by
     * viewModel.state in observe.
     */
    private val pageStateManager by lazy {
        PageStateManager(
            binding.loadingView.root,
            binding.topicRecyclerView,
            adapter, null, null
        )
    }

    companion object {
        @JvmStatic
        fun open(context: BaseActivity, bundle: Bundle? = null, forResult: Boolean = false) {
            Intent(context, SearchTopicActivity::class.java).apply {
                bundle?.let { putExtra("intent-bundle-data", it) }
            }.run {
                if (forResult) {
                    // Callers reading the result match on REQ_CODE_CHOOSE_TOPIC. The chosen
                    // record comes back under "data".
                    context.startActivityForResult(this, BaseActivity.REQ_CODE_CHOOSE_TOPIC)
                } else {
                    context.startActivity(this)
                }
            }
        }
    }

    /**
     * Empties the list and then refills it only if recommendations have already loaded with a
     * non-empty list. Otherwise the list stays blank.
     */
    private fun clearSearch() {
        binding.searchBar.searchEditText.input.clear()
        adapter.clear()
        val recommendTopicModel = viewModel.recommendTopicList.value
        if (!recommendTopicModel?.data.isNullOrEmpty()) {
            adapter.setData(recommendTopicModel?.data)
        }
    }

    private fun initViews() {
        binding.topicRecyclerView.adapter = adapter

        with(binding.searchBar) {
            adaptStatusBar(this@SearchTopicActivity)

            // Finishing here never calls setResult, so a caller that used forResult gets
            // RESULT_CANCELED.
            setRightText(getString(R.string.str_dialog_cancel).uppercase()) {
                finish()
            }

            with(searchEditText) {
                showSoftInput()

                val input = searchEditText.input
                input.setOnEditorActionListener { _, actionId, _ ->
                    var handled = false
                    // Returning true only for the search action leaves every other IME action to
                    // the default handling.
                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                        performSearch()
                        handled = true
                    }
                    handled
                }

                input.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(
                        s: CharSequence?,
                        start: Int,
                        before: Int,
                        count: Int
                    ) {
                        // The text is trimmed first, so a field holding only spaces keeps the
                        // clear button hidden.
                        val input = s?.toString()?.trim()
                        searchEditText.clearBtn.visibility =
                            if (!input.isNullOrBlank()) View.VISIBLE else View.GONE
                    }

                    override fun afterTextChanged(s: Editable?) {
                    }
                })

                searchEditText.clearBtn.setTalkBackBtnType()
                searchEditText.clearBtn.setOnClickListener {
                    clearSearch()
                }
            }
        }
    }

    fun createNewTopic(name: String) {
        showLoadingDialog()
        viewModel.createNewTopic(name)
    }

    private fun observe() {

        val input = binding.searchBar.searchEditText.input

        viewModel.state.bindToUI {
            pageStateManager.switchState(it)
        }

        viewModel.searchResult.bindToUI {
            // The key is read from the field when the result arrives, untrimmed, and not when the
            // search was sent.
            val key = input.text.toString()
            val topic = it.data?.records
            if (!topic.isNullOrEmpty()) {
                // The match is exact and case-sensitive. For key "Cam" with results "Camera" and
                // "Cameras", a row named "Cam" with id 0 is put first. For key "Camera", the list
                // is the two results unchanged.
                val hadSameTopic = topic.find { it.topic_name == key } != null
                val topics = ArrayList<TopicSearchResultModel.Data.Record>(topic)
                if (!hadSameTopic) {
                    topics.add(0, makeTopicRecord(0, key))
                }
                adapter.setData(topics)
            } else {
                // A null or empty record list still shows one row built from the typed key, with
                // id 0.
                val topicItem = makeTopicRecord(0, key)
                adapter.setData(arrayListOf(topicItem))
            }
        }

        viewModel.createNewTopicResult.bindToUI {
            val data = it.data
            hideLoadingDialog()
            // Success needs both code 0 and a body. The record then takes the server's id but its
            // name from the current field text.
            if (it.code == 0 && data != null) {
                val topicItem = makeTopicRecord(data.id, input.text.toString())
                pageBack(topicItem)
            } else if (!TextUtils.isEmpty(it.msg)) {
                toast(it.msg)
            }
        }

        viewModel.recommendTopicList.bindToUI {
            if (!it.data.isNullOrEmpty()) {
                adapter.setData(it.data)
            }
        }

        // This is requested after the observer above is bound, so the response is not missed.
        viewModel.getRecommendTopicList()

        adapter.setOnTopicSelectedListener {
            pageBack(it)
        }
    }

    // Builds a record for a topic known only by its id and name
    private fun makeTopicRecord(id: Int, topicName: String): TopicSearchResultModel.Data.Record {
        return TopicSearchResultModel.Data.Record(
            0,
            "",
            0,
            0,
            "",
            0,
            0,
            0,
            0,
            id,
            topicName,
            "",
            0,
            0,
            true
        )
    }

    /**
     * Sets RESULT_OK with the record under "data" and closes the screen. Both row selection and
     * successful creation come here.
     */
    private fun pageBack(topic: TopicSearchResultModel.Data.Record) {
        val intent = Intent()
        intent.putExtra("data", topic)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun performSearch() {
        val key = binding.searchBar.searchEditText.input.text.toString()
        // Only an empty field is skipped, so a key made of spaces is still sent.
        if (!TextUtils.isEmpty(key)) {
            val encrypt = Utils.getEncryptContent(key)
            viewModel.searchTopic(encrypt)
        }
    }

    /**
     * The content view must be set before initViews and observe, because both reach into the
     * binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews()
        observe()
    }
}
