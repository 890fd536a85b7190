/*
 * Sends delete, offline, report and thumb requests for a comment through ThreadRepository, and
 * publishes each BasicModel reply in its own LiveData for the screen to observe. Every request
 * runs inside launchWithoutLoading from BaseViewModel. Each reply is assigned with value, which
 * LiveData accepts only on the main thread. The three callback properties and commentItem are
 * holders the host sets; the callbacks start as empty lambdas, so calling one before it is
 * assigned does nothing.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.network.repos.ThreadRepository

import okhttp3.RequestBody

class CommentViewModel(private val repo: ThreadRepository) : BaseViewModel() {
    // 点赞评论
    val thumbCommentResult = MutableLiveData<BasicModel>()

    // 举报评论
    val reportCommentResult = MutableLiveData<BasicModel>()

    // 删除评论
    val deleteCommentResult = MutableLiveData<BasicModel>()

    // 评论离线
    val offlineCommentResult = MutableLiveData<BasicModel>()

    var thumbCommentCallback: () -> Unit = {}

    var reportCommentCallback: () -> Unit = {}

    var deleteCommentCallback: () -> Unit = {}

    var commentItem: CommentListModel.Data.CommentItem? = null

    /**
     * 删除评论
     */
    fun deleteComment(token: String, body: RequestBody) {
        // A later call replaces the earlier reply, so observers see only the newest result for
        // each action.
        launchWithoutLoading(block = {
            val result = repo.deleteComment(token, body)
            deleteCommentResult.value = result
        })
    }
    /**
     * 评论离线
     */
    fun offlineComment(token: String, body: RequestBody) {
        launchWithoutLoading(block = {
            val result = repo.offlineComment(token, body)
            offlineCommentResult.value = result
        })
    }

    /**
     * 举报评论
     */
    fun reportComment(token: String, body: RequestBody) {
        launchWithoutLoading(block = {
            val result = repo.reportComment(token, body)
            reportCommentResult.value = result
        })
    }

    /**
     * 点赞评论
     */
    fun thumbComment(token: String, body: RequestBody) {
        launchWithoutLoading(block = {
            val result = repo.thumbComment(token, body)
            thumbCommentResult.value = result
        })
    }
}
