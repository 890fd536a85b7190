/*
 * Backs a post detail screen by loading the post, paging its top-level comments, loading replies
 * to one comment and submitting new comments through the repository, publishing each result to its
 * own LiveData. Comment paging is cursor based: getCommentList sends the current commentAfterId,
 * and the caller passes the returned model to checkHasMoreComments, which moves the cursor and
 * sets hasMoreComments before the next page is requested.
 */
package com.mi.global.pocobbs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.model.ReplyDetailModel
import com.mi.global.pocobbs.network.repos.ThreadRepository
import okhttp3.RequestBody

class PostDetailViewModel(
    private val repo: ThreadRepository
) : BaseViewModel() {

    var hasMoreComments = true
    var commentAfterId = ""     //每次获取评论，comment-list接口返回的游标，用于下次获取
    private val commentPageSize = 10
    val isEmbeddedLoadingShown = MutableLiveData<Boolean>()

    val postDetail = MutableLiveData<PostDetailModel>()

    val commentListModel = MutableLiveData<CommentListModel>()

    val addCommentResult = MutableLiveData<BasicModel>()

    private val replyLimit = 10
    private var replyAfterId = ""

    val replyList = MutableLiveData<ReplyDetailModel>()

    /**
     * Both branches publish the same result; showLoading only picks which BaseViewModel launcher
     * runs the request.
     */
    fun getPostDetail(showLoading: Boolean = true, aid: Int) {
        if (showLoading) {
            launchWithLoading(block = {
                postDetail.value = repo.getPostDetail(aid)
            })
        } else {
            launchWithoutLoading(block = {
                postDetail.value = repo.getPostDetail(aid)
            })
        }
    }

    fun getReplyList(aid: Int, commentId: String) {
        launchWithoutLoading(block = {
            replyList.value =
                repo.getCommentReplyList(aid, commentId, replyLimit, replyAfterId)
        })
    }

    fun addComment(token: String, body: RequestBody) {
        launchWithoutLoading(block = {
            addCommentResult.value = repo.addComment(token, body)
        })
    }

    fun getCommentList(aid: Int) {
        launchWithoutLoading(block = {
            commentListModel.value = repo.getThreadCommentList(
                aid,
                commentPageSize,
                commentAfterId
            )
        })
    }

    /**
     * A total below the page size ends paging without moving the cursor, e.g. total 7 with page
     * size 10. Otherwise a non-empty after that differs from the current cursor becomes the next
     * cursor, while an empty or repeated after ends paging so the same page is not fetched again.
     */
    fun checkHasMoreComments(it: CommentListModel) {
        it.data?.total?.let { total ->
            if (total < commentPageSize) {
                hasMoreComments = false
                return
            }
        }

        if (!TextUtils.isEmpty(it.data?.after) && it.data?.after != commentAfterId) {
            commentAfterId = it.data?.after.toString()
            hasMoreComments = true
        } else {
            hasMoreComments = false
        }
    }
}
