/*
 * Wraps PocoNetwork's post, comment, reply and search requests in suspend functions that switch to
 * Dispatchers.IO and return the network result unchanged. The injected network is the only state,
 * so the methods have no required call order. Writes take a token and a prebuilt OkHttp
 * RequestBody, while reads take the post id aid plus a limit and an optional after cursor for
 * paging. Any exception thrown by the network call is rethrown by withContext to the caller.
 */
package com.mi.global.pocobbs.network.repos

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.model.PostResultModel
import com.mi.global.pocobbs.model.ReplyDetailModel
import com.mi.global.pocobbs.network.PocoNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

class ThreadRepository(private val network: PocoNetwork) {

    /**
     * Takes body before token, the reverse of the comment write methods below, and forwards them
     * to PocoNetwork in that order.
     */
    suspend fun postShortContent(body: RequestBody,token : String) : PostResultModel {
        return withContext(Dispatchers.IO) { network.postShortContent(body,token) }
    }


    suspend fun getPostDetail(aid: Int): PostDetailModel {
        return withContext(Dispatchers.IO) { network.fetchPostDetail(aid) }
    }

    suspend fun getThreadCommentList(
        aid: Int,
        limit: Int,
        after: String?
    ): CommentListModel {
        // A null after is forwarded as is, and the cursor for the next page must come from the
        // caller.
        return withContext(Dispatchers.IO) { network.fetchCommentList(aid, limit, after) }
    }

    /**
     * Like the comment write calls after it, this passes token first and body second and returns a
     * BasicModel.
     */
    suspend fun thumbComment(token: String,body: RequestBody) :BasicModel {
        return withContext(Dispatchers.IO) { network.thumbComment(token,body) }
    }

    suspend fun addComment(token: String,body: RequestBody) :BasicModel {
        return withContext(Dispatchers.IO) { network.addComment(token, body) }
    }

    suspend fun deleteComment(token: String,body: RequestBody) :BasicModel {
        return withContext(Dispatchers.IO) { network.deleteComment(token, body) }
    }

    suspend fun reportComment(token: String,body: RequestBody) :BasicModel {
        return withContext(Dispatchers.IO) { network.reportComment(token, body) }
    }

    suspend fun offlineComment(token: String,body: RequestBody) :BasicModel {
        return withContext(Dispatchers.IO) { network.offlineComment(token, body) }
    }

    suspend fun getCommentReplyList(aid: Int,
                                    commentId: String,
                                    limit: Int,
                                    after: String?): ReplyDetailModel
    {
        // Replies are addressed by both the post aid and the commentId, with the same limit and
        // after paging as the comment list.
        return withContext(Dispatchers.IO) { network.fetchReplyList(aid, commentId, limit, after) }
    }
    suspend fun searchThread(
        key: String,
        limit: Int,
        after: String?
    ): HomeFeedListModel {
        // Search results come back as HomeFeedListModel, the same type as the home feed.
        return withContext(Dispatchers.IO) { network.searchThread(key, limit, after) }
    }
}
