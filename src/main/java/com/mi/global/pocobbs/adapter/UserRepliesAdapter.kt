/*
 * Binds a user's reply history into a RecyclerView with two row kinds: reply rows and an end
 * marker. Callers fill the shared backing list with setData, which replaces its contents, or with
 * appendData, which adds to the end. Once no more pages remain, they call showEndView, which
 * appends a placeholder comment built with 1 as its first value, the same number as TYPE_END.
 * convert fills only TYPE_DATA rows with HTML reply text, the quoted original, images and spoken
 * descriptions. Avatar and name taps open the author's profile, and content and image taps open
 * the post detail.
 */
package com.mi.global.pocobbs.adapter

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.model.ImageModel
import com.mi.global.pocobbs.model.UserReplyModel
import com.mi.global.pocobbs.ui.me.UserCenterActivity
import com.mi.global.pocobbs.ui.posts.PostDetailActivity
import com.mi.global.pocobbs.utils.HtmlUtil
import com.mi.global.pocobbs.utils.talkBack.setTalkBackBtnType
import com.mi.global.pocobbs.view.FoldTextView
import java.util.Locale

/**
 * #user center reply list
 */
class UserRepliesAdapter(private val replyList: MutableList<UserReplyModel.Data.Comment> = ArrayList()) :
    BaseMultiItemQuickAdapter<UserReplyModel.Data.Comment, BaseViewHolder>(replyList), LoadMoreModule {

    /**
     * HTML template where the first %s is the replied-to author and the second is the reply text,
     * shown after a grey "Reply to " prefix.
     */
    private val replyUserContent = "<font color='#999999'>Reply to </font><font color='#ff6900'>@%s</font>: %s"
    /**
     * HTML template for the quoted original comment: the source author in orange, then the source
     * text.
     */
    private val originComment = "<font color='#ff6900'>%s</font>: %s"

    init {
        // Links each view type number to the layout the base adapter inflates for it.
        addItemType(TYPE_DATA, R.layout.user_center_replies_list_item)
        addItemType(TYPE_END, R.layout.list_item_end)
    }

    /**
     * add data into adapter
     *
     * @param list
     */
    fun appendData(list: List<UserReplyModel.Data.Comment>) {
        // An empty page is ignored, so no zero-length insert is announced.
        if (list.isNotEmpty()) {
            // The range starts at the old size, so with 20 rows and a page of 10 the new rows are
            // 20 to 29.
            val index = replyList.size
            replyList.addAll(list)
            notifyItemRangeInserted(index, list.size)
        }
    }

    /**
     * set data into adapter
     *
     * @param list
     */
    fun setData(list: List<UserReplyModel.Data.Comment>) {
        // An empty list leaves the current rows in place instead of clearing them.
        if (list.isNotEmpty()) {
            replyList.clear()
            replyList.addAll(list)
            notifyDataSetChanged()
        }
    }

    fun showEndView() {
        // The placeholder holds only empty strings, zeros and nulls, since end rows are never
        // filled by convert.
        val commentItem = UserReplyModel.Data.Comment(
            1, 0, "", false, false, "", 0L,
            "", "", "", "", null, "", "", "",
            "", "", null
        )
        // Any rows appended after this end up below the end marker.
        val index = replyList.size
        replyList.add(commentItem)
        notifyItemInserted(index)
    }

    /**
     * load data
     *
     * @param holder
     * @param item
     */
    override fun convert(holder: BaseViewHolder, item: UserReplyModel.Data.Comment) {
        // End rows keep their inflated layout unchanged.
        if (holder.itemViewType == TYPE_DATA) {
            val replyIcon: ImageView = holder.getView(R.id.replyIcon)
            val replyName: TextView = holder.getView(R.id.replyName)
            val replyContent: FoldTextView = holder.getView(R.id.replyContent)
            val quoteText: TextView = holder.getView(R.id.quoteText)
            val replyTime: TextView = holder.getView(R.id.replyTime)
            val replyImageGrid: RecyclerView = holder.getView(R.id.replyImageGrid)
            val quoteImg: ImageView = holder.getView(R.id.quoteImg)

            if (!TextUtils.isEmpty(item.text_author_head_url)) {
                val imgUrl = item.text_author_head_url
                replyIcon.load(imgUrl)
            }

            replyIcon.setTalkBackBtnType()

            replyIcon.setOnClickListener {
                jumpToUserProfile(item.text_author_id)
            }
            // A null author becomes an empty string in the name and in both spoken descriptions.
            val author = item.text_author ?: ""

            val authorDes = context.getString(
                R.string.str_des_feed_avatar,
                author
            )
            replyIcon.contentDescription = authorDes

            // reply name text
            replyName.text = author

            //user name
            replyName.setTalkBackBtnType()

            replyName.setOnClickListener {
                jumpToUserProfile(item.text_author_id)
            }

            val authorName = context.getString(
                R.string.str_des_feed_name,
                author
            )
            replyName.contentDescription = authorName

            // Ordinary replies get the "Reply to @author: text" prefix, while announcement replies
            // show their text alone.
            if (!item.is_reply_announce) {
                // reply to
                val replyUser = String.format(
                    Locale.getDefault(),
                    replyUserContent,
                    item.source_author,
                    item.text
                )
                replyContent.showText(replyUser, 3) {}
            } else {
                replyContent.showText(item.text, 3) {}
            }

            // Visibility is decided from the text FoldTextView actually holds after showText, not
            // from the raw item text.
            val replyTxt = replyContent.text.toString()
            if (replyTxt.isNotEmpty()) {
                replyContent.visibility = View.VISIBLE
            } else {
                replyContent.visibility = View.GONE
            }

            // Set up reply content and image gridview click listener
            val clickListener = View.OnClickListener {
                val bundle = Bundle()
                bundle.putInt("aid", item.aid)
                PostDetailActivity.openAnchorComment(context, bundle)
            }

            replyContent.setTalkBackBtnType()

            replyContent.setOnClickListener(clickListener)


            replyImageGrid.setTalkBackBtnType()

            replyImageGrid.setOnClickListener(clickListener)

            // The quote is built from the source author and source text for announcement and
            // ordinary replies alike.
            val replyMsg = String.format(
                Locale.getDefault(),
                originComment,
                item.source_author,
                item.source_text
            )

            quoteText.text = HtmlUtil.fromHtml(replyMsg)
            replyTime.text = item.publish_time
            val imgList = item.text_image_list
            // A null or empty image list hides the grid.
            val isEmpty = imgList.isNullOrEmpty()
            if (isEmpty) {
                replyImageGrid.visibility = View.GONE
            } else {
                replyImageGrid.visibility = View.VISIBLE
                replyImageGrid.isNestedScrollingEnabled = false
                replyImageGrid.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                // Each image URL fills both URL fields of ImageModel, with 0 as the third value.
                val resultImageList = arrayListOf<ImageModel>()
                item.text_image_list.forEach {
                    val imageModel = ImageModel(it.image_url, it.image_url, 0L)
                    resultImageList.add(imageModel)
                }
                replyImageGrid.adapter = ReplyPostDialogImageAdapter(resultImageList, false, false)
            }

            val headImg = item.source_author_head_url
            if (TextUtils.isEmpty(headImg)) {
                quoteImg.visibility = View.GONE
            } else {
                quoteImg.visibility = View.VISIBLE
                quoteImg.load(headImg)
            }

            //reply list item
            val replyContentDes = if (replyContent.text.toString().isEmpty()) {
                context.getString(R.string.str_des_image) +' '+ item.publish_time
            } else {
                replyContent.text.toString() +' '+ item.publish_time
            }

            holder.itemView.contentDescription = replyContentDes
        }
    }

    companion object {
        /**
         * These numbers must match the item types carried by the list entries for the layouts
         * above to be picked.
         */
        const val TYPE_DATA = 0
        const val TYPE_END = 1
    }

    /**
     * jump to user profile
     *
     * @param uid
     */
    private fun jumpToUserProfile(uid: String) {
        val bundle = Bundle()
        // The profile screen receives the user id under the key "data".
        bundle.putString("data", uid)
        UserCenterActivity.open(context, bundle)
    }

}
