/*
 * Shows the replies to a comment in a vertical list inside a bottom dialog, above a reply bar. The
 * constructor sizes the window, hides the reply bar's thumb text, and shows either the logged-in
 * user's stored avatar or the default head. Callers open it with showDialog, which shows the
 * loading view. When replies arrive, setData hides the loading view, fills the adapter and sets
 * the title count.
 */
package com.mi.global.pocobbs.view

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommentListAdapter
import com.mi.global.pocobbs.databinding.ReplyDetailDialogBinding
import com.mi.global.pocobbs.model.ReplyDetailModel
import com.mi.global.pocobbs.utils.ScreenUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.tencent.mmkv.MMKV
import login.LoginManager

class ReplyDetailDialog(context: Context) : Dialog(context,R.style.ShareDialogStyle) {

    /**
     * The height is 80% of the screen, truncated to an int; on a 2400 px tall screen the window is
     * 1920 px.
     */
    private val windowHeight: Int by lazy {
        (ScreenUtil.getScreenSize(context).heightPixels * 0.8f).toInt()
    }
    private val marginRight:Int by lazy {
        ScreenUtil.dip2px(context, 14F)
    }

    private val adapter: CommentListAdapter by lazy {
        CommentListAdapter(context)
    }

    private val binding by lazy {
        ReplyDetailDialogBinding.inflate(LayoutInflater.from(context))
    }

    init {
        setContentView(binding.root)

        window?.let {
            val attr = it.attributes
            attr.gravity = Gravity.BOTTOM
            attr.width = ViewGroup.LayoutParams.MATCH_PARENT
            attr.height = windowHeight
            it.attributes = attr
        }

        //default close thumb button
        binding.replyDetailBottomReplyBar.replyBottomThumbText.visibility = View.GONE
        //reset replyBottomInput marginRight
        val replyInputLp = (binding.replyDetailBottomReplyBar.replyBottomInput.layoutParams as ConstraintLayout.LayoutParams)
        // The 14 dp margin is converted to pixels by dip2px and written into the input's existing
        // layout params.
        replyInputLp.rightMargin = marginRight

        if (LoginManager.isLogin()){
            // The avatar URL is read from the default MMKV store under key_user_avatar, and the
            // default head shows while it loads.
            val avatarUrl = MMKV.defaultMMKV().decodeString("key_user_avatar")
            val replyBottomAvatar = binding.replyDetailBottomReplyBar.replyBottomAvatar
            // load the user's avatar, with the default head as placeholder image
            replyBottomAvatar.load(avatarUrl) {
                placeholder(R.mipmap.icon_default_head)
            }
        } else {
            binding.replyDetailBottomReplyBar.replyBottomAvatar.setImageResource(R.mipmap.icon_default_head)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
    }


    /**
     * The input click listener is attached again on each call, so only the latest listener runs.
     */
    fun setData(data:ReplyDetailModel,listener:()->Unit){
        binding.replyDetailBottomReplyBar.replyBottomInput.setTalkBackBtnType()
        binding.replyDetailBottomReplyBar.replyBottomInput.setOnClickListener {
            listener.invoke()
        }

        // The loading view is hidden whatever the data holds, so a null or empty list leaves the
        // previous list and title as they were.
        binding.loadingView.root.visibility = View.GONE

        val list = data.data?.list
        if (!list.isNullOrEmpty()) {
            adapter.setData(list)

            // The title is formatted with the list size; for example, three replies pass 3 to
            // str_reply_counts_title.
            binding.titleText.text = context.getString(R.string.str_reply_counts_title, list.size)
        }
    }


    /**
     * The loading view is shown each time the dialog opens, until setData hides it.
     */
    fun showDialog() {
        binding.loadingView.root.visibility = View.VISIBLE
        show()
    }

}
