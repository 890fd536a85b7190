/*
 * Lets the user pick one reason from a fixed list and report either a thread or a comment with it.
 * The caller's bundle decides the mode, the adapter keeps the single chosen row and reports taps
 * so submit becomes enabled, and submit sends the report through reportThread or the comment view
 * model. A comment report closes the screen when the view model's result emits, while a thread
 * report closes in its own callback.
 */
package com.mi.global.pocobbs.ui.posts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.databinding.ActivityReportBinding
import com.mi.global.pocobbs.utils.KeyValueUtil
import com.mi.global.pocobbs.utils.MediaTypeUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackType
import com.mi.global.pocobbs.view.FontTextView
import com.mi.global.pocobbs.viewmodel.CommentViewModel
import dagger.hilt.android.AndroidEntryPoint
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity() {

    companion object {
        /**
         * The optional bundle travels under "intent-bundle-data", the same key parseParams reads
         * back, so the two must stay in sync.
         */
        @JvmStatic
        fun open(context: Context, bundle: Bundle? = null) {
            val intent = Intent(context, ReportActivity::class.java).apply {
                if (bundle != null) {
                    putExtra("intent-bundle-data", bundle)
                }
            }
            context.startActivity(intent)
        }
    }

    private val viewBinding: ActivityReportBinding by lazy { ActivityReportBinding.inflate(layoutInflater) }

    private val adapter: ListAdapter by lazy {
        // Rows are the reportTexts string array, and the chosen row's text is sent as the reason.
        val reportArray = resources.getStringArray(R.array.reportTexts)
        val dataList = mutableListOf<String>().apply {
            addAll(reportArray.toList())
        }
        ListAdapter(dataList, onListItemSelected)
    }

    private val commentViewModel: CommentViewModel by viewModels()

    /**
     * aid stays 0 and commentId empty when the bundle lacks those keys.
     */
    private var aid = 0
    private var commentId = ""
    private var isReportComment = false

    private val rightSubmitButton: FontTextView by lazy { viewBinding.reportTitleBar.rightSubmitButton }

    /**
     * The adapter calls this after a row tap, so the first selection is what turns submit on.
     */
    private val onListItemSelected: (Int) -> Unit = {
        rightSubmitButton.isEnabled = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)

        viewBinding.reportRecyclerView.adapter = adapter
        viewBinding.reportTitleBar.setSubmitButton(R.string.str_submit) { onSubmitClicked(it) }
        // Submit starts disabled, so it cannot be tapped until a reason row is chosen.
        rightSubmitButton.isEnabled = false
        parseParams()

        // Any emitted comment-report result shows the success toast and closes the screen.
        commentViewModel.reportCommentResult.observe(this) {
            toast(R.string.str_report_success)
            finish()
        }
    }

    private fun parseParams() {
        val bundle = intent?.getBundleExtra("intent-bundle-data")
        if (bundle?.containsKey("aid") == true) {
            aid = bundle.getInt("aid")
        }
        // comment_id alone switches to comment mode: {aid=5, comment_id="c1"} reports the comment,
        // while {aid=5} reports the thread.
        if (bundle?.containsKey("comment_id") == true) {
            commentId = bundle.getString("comment_id", "")
            isReportComment = true
        }
    }

    private fun reportThread() {
        reportThread(aid, adapter.getReason()) {
            toast(R.string.str_report_success)
            finish()
        }
    }

    private fun reportComment() {
        // The body is serialised as JSON before the login check, so the reason is read when submit
        // is tapped.
        val body = JSONObject().apply {
            put("aid", aid)
            put("comment_id", commentId)
            put("reason", adapter.getReason())
        }.toString().toRequestBody(MediaTypeUtil.jsonMediaType())

        // The view model call runs inside mustLogin and carries the stored CSRF token.
        mustLogin {
            commentViewModel.reportComment(KeyValueUtil.getCSRFToken(), body)
        }
    }

    private fun onSubmitClicked(button: View) {
        if (isReportComment) {
            reportComment()
        } else {
            reportThread()
        }
    }

    class ListAdapter(private val dataList: MutableList<String>, private val onSelected: (Int) -> Unit) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.report_list_item, dataList) {

        /**
         * -1 means no row has been chosen yet.
         */
        private var selectedIndex: Int = -1

        override fun convert(holder: BaseViewHolder, item: String) {
            val pos = holder.bindingAdapterPosition
            val textView = holder.getView<TextView>(R.id.reportListItemText)
            val checkbox = holder.getView<ImageButton>(R.id.reportListItemCheckbox)

            textView.text = dataList[pos]
            checkbox.isSelected = (selectedIndex == pos)

            holder.itemView.setOnClickListener {
                selectedIndex = pos
                // Redraws every row so the previous choice loses its selected state and the new
                // one gains it.
                notifyDataSetChanged()
                onSelected(pos)
            }

            // Announce each row to TalkBack as a radio button reflecting the current selection
            holder.itemView.setTalkBackType(RadioButton::class.java) { _, info ->
                info.isCheckable = true
                info.isChecked = selectedIndex == pos
            }
        }

        fun getReason(): String {
            return dataList[selectedIndex]
        }
    }
}
