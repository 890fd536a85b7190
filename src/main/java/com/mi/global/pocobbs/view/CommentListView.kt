/*
 * Shows a list of comments under a count label. Init inflates the layout, binds a vertical
 * RecyclerView to a CommentListAdapter that holds an empty-state view, and forwards reply clicks
 * to the hosting PostDetailActivity. setCommentListInfo fills the list and writes the total into
 * the label. refreshCommentCount later parses that label text back into a number, so it relies on
 * setCommentListInfo having written a numeric count first.
 */
package com.mi.global.pocobbs.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mi.global.pocobbs.R
import com.mi.global.pocobbs.adapter.CommentListAdapter
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.ui.posts.PostDetailActivity

class CommentListView : ConstraintLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Created lazily on its first use in init, with this view handed to the adapter.
     */
    private val adapter by lazy { CommentListAdapter(context, commentListView = this) }
    private val commentRecyclerView: RecyclerView
    private val divider: View
    private val commentCount: TextView

    init {
        inflate(context, R.layout.short_content_comment_layout, this)
        commentRecyclerView = findViewById(R.id.commentRecyclerView)
        divider = findViewById(R.id.divider)
        commentCount = findViewById(R.id.commentCount)
        // No parent exists yet during construction, so rootView is this view itself, and it gets
        // full-width, wrap-height RecyclerView layout params.
        rootView.layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT)
        commentRecyclerView.layoutManager = LinearLayoutManager(context)
        commentRecyclerView.adapter = adapter
        // Inflated with no parent, then given the no-comments image and hint before the adapter
        // takes it as its empty view.
        val emptyView = inflate(context, R.layout.empty_view, null)
        val image: ImageView = emptyView.findViewById(R.id.emptyImage)
        val hint: TextView = emptyView.findViewById(R.id.emptyHint)
        hint.text = context.resources.getString(R.string.str_no_comments)
        image.setImageResource(R.drawable.bg_no_comments)
        adapter.setEmptyView(emptyView)
        // Reply clicks are ignored unless the context itself is a PostDetailActivity.
        adapter.setOnReplyClickListener {
            if(context is PostDetailActivity){
                (context as PostDetailActivity).showReplyDetailDialog(it)
            }
        }
        commentRecyclerView.isNestedScrollingEnabled = false
    }

    /**
     * Subtracts delt from the number shown in the label. For example, "12" with delt 1 gives 11,
     * while "1" with delt 1 gives 0 and shows the empty view. A negative delt raises the count. If
     * the label text does not parse as an Int, the label and the list stay unchanged.
     */
    fun refreshCommentCount(delt:Int){
        try {
            var count = commentCount.text.toString().toInt() - delt
            if(count <= 0){
                count = 0
                adapter.showEmptyView()
            }
            commentCount.text = count.toString()
        }catch (e:Exception){

        }
    }

    fun setCommentListInfo(info:CommentListModel){
            if(info.data?.list.isNullOrEmpty()){
                commentCount.text = "0"
                adapter.showEmptyView()
            }else{
                commentCount.text = info.data?.total.toString()
                adapter.setData(info.data?.list)
            }
    }

    fun setTopDividerTopMargin(margin:Int){
        val params = divider.layoutParams
        params?.run {
            (params as LayoutParams).topMargin = margin
        }
    }

    fun setShareDiscoverInfo(discoverUid:Int,url:String){
        adapter.setShareDiscoverInfo(discoverUid,url)
    }

    fun setShortContentDetailModel(model: PostDetailModel){
        adapter.setShortContentDetailModel(model)
    }

}
