/*
 * Declares the Retrofit calls for reading and writing threads: content search, short-post
 * creation, thread detail, the comment list and per-comment reply list, and comment likes,
 * additions, deletion, offlining and reports. Reads page with limit plus an after cursor that is
 * omitted when null. Every write call requires a non-null X-CSRF-Token string and a RequestBody
 * from the caller, since no token default is declared here.
 */
package com.mi.global.pocobbs.network.api

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.CommentListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.PostDetailModel
import com.mi.global.pocobbs.model.PostResultModel
import com.mi.global.pocobbs.model.ReplyDetailModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getCommentList and getReplyList send sort_type=2 whenever the caller leaves sort out.
 * getReplyList sends its threadId under the same aid name used by getPostDetail and
 * getCommentList, so getReplyList(42, "c1", 20, null) requests
 * comment/reply-list?aid=42&comment_id=c1&limit=20&sort_type=2. deleteComment and offlineComment
 * lack the JSON Content-Type header, so their bodies go out with their own media type.
 */
interface ThreadApiService {

    /**
     * 获取搜索结果
     */
    @GET("content/search")
    fun searchThread(
        @Query("keyword") keyword: String,
        @Query("limit") limit: Int,
        @Query("after") after: String?
    ): Call<HomeFeedListModel>

    /**
     * 发送短帖
     */
    @POST("message/create")
    @Headers("Content-Type: application/json")
    fun postShortContent(@Body body: RequestBody, @Header("X-CSRF-Token") token: String): Call<PostResultModel>

    /**
     * 获取帖子详情
     */
    @GET("text/info")
    fun getPostDetail(@Query("aid") aid: Int): Call<PostDetailModel>

    /**
     * 获取评论列表
     */
    @GET("comment/list")
    fun getCommentList(
        @Query("aid") aid: Int,
        @Query("limit") limit: Int,
        @Query("after") after: String?,
        @Query("sort_type") sort: Int = 2
    ): Call<CommentListModel>

    /**
     * 获取给评论回复的列表
     */
    @GET("comment/reply-list")
    fun getReplyList(
        @Query("aid") threadId: Int,
        @Query("comment_id") commentId: String,
        @Query("limit") limit: Int,
        @Query("after") after: String?,
        @Query("sort_type") sort: Int = 2
    ): Call<ReplyDetailModel>

    /**
     * 点赞帖子评论
     */
    @Headers("Content-Type: application/json")
    @POST("comment/support")
    fun thumbComment(@Header("X-CSRF-Token") token: String, @Body body: RequestBody): Call<BasicModel>

    /**
     * 发送评论
     */
    @Headers("Content-Type: application/json")
    @POST("comment/add")
    fun addComment(@Header("X-CSRF-Token") token: String, @Body body: RequestBody): Call<BasicModel>

    /**
     * 删除评论
     */
    @POST("comment/delete")
    fun deleteComment(@Header("X-CSRF-Token") token: String, @Body body: RequestBody): Call<BasicModel>

    /**
     * 下线评论
     */
    @POST("comment/offline")
    fun offlineComment(@Header("X-CSRF-Token") token: String, @Body body: RequestBody): Call<BasicModel>


    /**
     * 举报评论
     */
    @Headers("Content-Type: application/json")
    @POST("comment/report")
    fun reportComment(@Header("X-CSRF-Token") token: String, @Body body: RequestBody): Call<BasicModel>
}
