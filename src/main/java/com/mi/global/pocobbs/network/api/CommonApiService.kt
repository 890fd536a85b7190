/*
 * Declares the Retrofit endpoints shared across the forum screens: image upload, share and view
 * counting, app configuration, likes, follows, reports, deletion and voting. Each method only
 * builds a Call, and nothing is sent until the caller runs execute() or enqueue() on it. The POSTs
 * other than share/add and the multipart upload carry an X-CSRF-Token header. The caller passes
 * that token in, or for deleteThread, voteSubmit and cancelVote it falls back to
 * KeyValueUtil.getCSRFToken().
 */
package com.mi.global.pocobbs.network.api

import com.mi.global.pocobbs.model.AppConfigModel
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.utils.KeyValueUtil
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that creates
 * this interface. A Kotlin default such as KeyValueUtil.getCSRFToken() is evaluated on each call
 * that omits the token, so it reads the token stored at that moment rather than one fixed when the
 * service was built.
 */
interface CommonApiService {
    /**
     * 图片上传
     */
    @Multipart
    @POST("img/middle-upload")
    fun uploadImages(@Part files: List<MultipartBody.Part>): Call<ImagesUploadModel>

    /**
     * 社区分享当前帖子
     */
    @Headers("Content-Type: application/json")
    @POST("share/add")
    fun shareThreadAddCount(@Body body: RequestBody): Call<BasicModel>

    /**
     * 阅读当前帖子
     */
    @GET("text/view/add")
    fun viewThread(@Query("aid") aid: Int): Call<BasicModel>

    /**
     * 获取 App 相关信息
     */
    @GET("app/config")
    fun getAppConfig(): Call<AppConfigModel>

    /**
     * 给帖子点赞
     */
    @Headers("Content-Type: application/json")
    @POST("action/like")
    fun thumbThread(@Body body: RequestBody, @Header("X-CSRF-Token") token: String): Call<BasicModel>

    /**
     * 关注用户
     */
    @Headers("Content-Type: application/json")
    @POST("user/follow")
    fun followUser(@Body body: RequestBody, @Header("X-CSRF-Token") token: String): Call<BasicModel>

    /**
     * 举报帖子
     */
    @Headers("Content-Type: application/json")
    @POST("text/report")
    fun reportThread(@Body body: RequestBody, @Header("X-CSRF-Token") token: String): Call<BasicModel>

    /**
     * 删除帖子
     */
    @Headers("Content-Type: application/json")
    @POST("text/del")
    fun deleteThread(
        @Body body: RequestBody,
        @Header("X-CSRF-Token") token: String = KeyValueUtil.getCSRFToken()
    ): Call<BasicModel>

    /**
     * 投票
     */
    @Headers("Content-Type: application/json")
    @POST("vote/submit")
    fun voteSubmit(
        @Body body: RequestBody,
        @Header("X-CSRF-Token") token: String = KeyValueUtil.getCSRFToken()
    ): Call<BasicModel>

    /**
     * 取消投票
     */
    @Headers("Content-Type: application/json")
    @POST("vote/cancel")
    fun cancelVote(
        @Body body: RequestBody,
        @Header("X-CSRF-Token") token: String = KeyValueUtil.getCSRFToken()
    ): Call<BasicModel>
}
