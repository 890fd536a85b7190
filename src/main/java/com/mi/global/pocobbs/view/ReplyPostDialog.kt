/*
 * Provides a bottom dialog for writing a reply to a post or to a comment, with a live character
 * counter, up to nine images and a share-to-feed checkbox. showDialog stores the submit callback
 * and optional comment id and sets the hint. The post button builds a JSON body from the text and
 * comment id, passes it to the callback with the adapter's images and the checkbox state, then
 * dismisses. Images are picked through ImageSelector from the host activity and come back through
 * setSelectedImgList. Every dismiss clears the text, the images and the keyboard, so each opening
 * starts empty.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.ReplyPostDialogImageAdapter
import com.mi.global.pocobbs.databinding.ReplyPostDialogBinding
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.ui.base.BaseActivity
import com.mi.global.pocobbs.utils.ImageSelector
import com.mi.global.pocobbs.utils.ImeUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import org.json.JSONObject

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class ReplyPostDialog(context: Context) : Dialog(context,R.style.ReplyPostDialogStyle) {
    private val imgAdapter by lazy {
        ReplyPostDialogImageAdapter()
    }

    /**
     * Receives the JSON body, the selected images and the share-to-feed flag, and is replaced on
     * every showDialog call.
     */
    private var submitCallback: ((JSONObject, List<ImageModel>, Boolean) -> Unit)? = null

    private val binding by lazy {
        ReplyPostDialogBinding.inflate(LayoutInflater.from(context))
    }
    /**
     * Null means a reply to the post; a non-null value is sent as comment_id.
     */
    private var commentId:String? = null

    companion object {
        /**
         * Used as the limit shown by the character counter and in its spoken description.
         */
        const val INPUT_MAX_LENGTH = 500

        private fun onAddImageClick(dialog: ReplyPostDialog, context: Context, view: View) {
            ImeUtil.hideIme(view)
            // Passes the current images as already selected so the picker keeps them, with a cap
            // of 9; the cast needs a BaseActivity, which init checks before wiring this click.
            ImageSelector.create()
                .maxCount(9)
                .withSelected(dialog.imgAdapter.getImageModelList())
                .select(context as BaseActivity)
        }
    }

    init {
        setContentView(binding.root)

        window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = attr
        }

        binding.replyInput.requestFocus()
        // Runs on every dismiss path, including submit, so a later showDialog starts with an empty
        // input and no images.
        setOnDismissListener {
            binding.replyInput.setText("")
            imgAdapter.clear()
            ImeUtil.hideIme(binding.replyInput)
        }

        // The add-image button is wired only when the host is a BaseActivity, because the selector
        // is started from one.
        if (context is BaseActivity) {
            binding.replyAddImgBtn.setTalkBackBtnType()
            binding.replyAddImgBtn.setOnClickListener { view ->
                onAddImageClick(this, context, view)
            }
        }

        binding.textCount.text = context.getString(R.string.str_des_character_count_initial, "0", INPUT_MAX_LENGTH.toString())


        binding.replyInput.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The counter updates on each change; with 12 characters it reads 12 against 500,
                // and a separate content description is set for TalkBack.
                val length = s?.length ?: 0
                binding.textCount.text = context.getString(
                    R.string.str_des_character_count_initial,
                    length.toString(),
                    INPUT_MAX_LENGTH.toString()
                )
                binding.textCount.contentDescription = context.getString(R.string.str_des_character_count, length, INPUT_MAX_LENGTH)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        binding.postBtn.setOnClickListener { v ->
            this.submit()
        }

        binding.postBtn.setTalkBackBtnType()
        binding.replyImages.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.replyImages.adapter = imgAdapter
    }

    private fun submit() {
        val text = binding.replyInput.text.toString()
        // The text is sent as typed, even when empty, and comment_id is added only when replying
        // to a comment.
        val data = JSONObject().put("text", text)
        if (commentId!=null)
            data.put("comment_id",commentId)
        // The callback runs before dismiss, so the adapter's images are read before the dismiss
        // listener clears them.
        submitCallback?.invoke(data, imgAdapter.getImageModelList(), binding.shareToFeedCb.isChecked)
        dismiss()
    }

    fun showDialog(
        callback: (JSONObject, List<ImageModel>, Boolean) -> Unit,
        commentId:String? = null,
        faloorNumd: Int,
        replyToUsername:String= ""
    ) {
        // The hint is str_on_your_mind for a post reply, or str_reply_to with replyToUsername when
        // commentId is set.
        with(binding.replyInput) {
            submitCallback = callback
            this@ReplyPostDialog.commentId = commentId
            if (commentId==null) {
                hint = this@ReplyPostDialog.context.resources.getString(R.string.str_on_your_mind)
            } else {
                hint = this@ReplyPostDialog.context.resources.getString(R.string.str_reply_to, replyToUsername)
            }
            requestFocus()
            show()
        }
    }

    /**
     * Replaces the shown images with the picker's result.
     */
    fun setSelectedImgList(imgList: MutableList<ImageModel>) {
        imgAdapter.setData(imgList)
    }

}
