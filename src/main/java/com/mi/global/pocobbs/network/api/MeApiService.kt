/*
 * Defines the Retrofit calls behind the user's own area: profile and account data, push and
 * notification settings, policy agreement, feedback, and follow lists. It also covers the user's
 * posts, replies, liked posts and favoured forums, user search and the message centre. Most list
 * endpoints page by cursor: the first request passes after = null, which Retrofit leaves out of
 * the query string, and later requests pass a cursor string in after together with limit.
 * searchUser instead pages by page number. Write calls take the CSRF token and body as nullable
 * values, and a null token makes Retrofit send the request without that header.
 */
package com.mi.global.pocobbs.network.api

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.model.FollowerAndFollowingModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.MessageListModel
import com.mi.global.pocobbs.model.MessageTypeModel
import com.mi.global.pocobbs.model.PushNewSettingModel
import com.mi.global.pocobbs.model.UserCenterModel
import com.mi.global.pocobbs.model.UserCircleModel
import com.mi.global.pocobbs.model.UserDataModel
import com.mi.global.pocobbs.model.UserReplyModel
import com.mi.global.pocobbs.model.UserSearchResultListModel
import com.mi.global.pocobbs.utils.KeyValueUtil
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * No endpoint here declares a Content-Type header, so each POST goes out with whatever media type
 * the supplied RequestBody carries. Null query values are dropped as well, so
 * getUserCenterData(null) requests plain user/profile with no user_id, and getUserCirclesList("7",
 * null, 20) requests forum/user-favour?user_id=7&limit=20.
 */
interface MeApiService {
    /**
     * 获取推送设置列表
     */
    @GET("user/setting-info/new")
    fun getPushNewSettingList(): Call<PushNewSettingModel>

    /**
     * 更新用户最新协议同意标记
     */
    @POST("app/agree-policy")
    fun updatePolicyAgree(@Body body: RequestBody?): Call<BasicModel>

    /**
     * 添加反馈内容
     */
    @POST("feedback/add")
    fun addFeedback(@Header("X-CSRF-Token") token: String?, @Body body: RequestBody?): Call<BasicModel>

    /**
     * 用户中心数据
     */
    @GET("user/profile")
    fun getUserCenterData(@Query("user_id") userId: String?): Call<UserCenterModel>

    /**
     * 用户收藏圈子列表
     */
    @GET("forum/user-favour")
    fun getUserCirclesList(
        @Query("user_id") userId: String?,
        @Query("after") after: String?,
        @Query("limit") limit: Int
    ): Call<UserCircleModel>

    /**
     * 用户回复数据列表
     */
    @GET("comment/user-comment")
    fun getUserRepliesList(
        @Query("user_id") userId: String?,
        @Query("after") after: String?,
        @Query("limit") limit: Int
    ): Call<UserReplyModel>

    /**
     * 获取用户帖子
     */
    @GET("thread/user-thread")
    fun getUserPosts(
        @Query("user_id") userId: String?,
        @Query("limit") limit: Int,
        @Query("after") after: String?,
    ): Call<HomeFeedListModel>

    /**
     * 获取关注用户的列表
     */
    @GET("user/follow-list")
    fun getUserFollowList(
        @Query("user_id") userId: String?,
        @Query("follow_type") followType: Int,
        @Query("limit") limit: Int,
        @Query("after") after: String?
    ): Call<FollowerAndFollowingModel>

    /**
     * 获取喜欢的帖子列表
     */
    @GET("user/post-like-list")
    fun getUserLikesList(
        @Query("limit") limit: Int,
        @Query("after") after: String?,
    ): Call<HomeFeedListModel>

    /**
     * 获取当前用户的基本信息
     */
    @GET("user/data")
    fun getUserData(): Call<UserDataModel>

    /**
     * 变更用户的推送设置状态
     */
    @POST("user/setting/all/new")
    fun changeNotifySetting(@Header("X-CSRF-Token") token: String?, @Body body: RequestBody?): Call<BasicModel>

    /**
     * 更新用户信息
     */
    @POST("user/update")
    fun updateUserInfo(@Header("X-CSRF-Token") token: String?, @Body body: RequestBody?): Call<BasicModel>

    /**
     * 搜索用户
     */
    @GET("user/search")
    fun searchUser(
        @Query("user_names") keyword: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
    ): Call<UserSearchResultListModel>

    /**
     * 获取消息列表分类
     */
    @GET("message/middle-category")
    fun getMessageType(): Call<MessageTypeModel>

    /**
     * 更新用户推送信息
     */
    @POST("user/setting-update/new")
    fun updateUserPush(@Header("X-CSRF-Token") token: String?, @Body body: RequestBody?): Call<BasicModel>

    /**
     * Unlike the other CSRF-bearing calls in this interface, this is a GET whose token defaults to
     * KeyValueUtil.getCSRFToken(). That default is read afresh on each call that omits the token,
     * and the reply is parsed only as a BasicModel.
     */
    @GET("user/del-state")
    fun getUserDataStatus(
        @Header("X-CSRF-Token") token: String = KeyValueUtil.getCSRFToken()
    ): Call<BasicModel>

    /**
     * Posts to the same user/follow path as CommonApiService.followUser, but without the JSON
     * Content-Type header and with a nullable token and body. As a result, the body's own media
     * type is sent, and a null token drops the header entirely.
     */
    @POST("user/follow")
    fun userFollow(
        @Header("X-CSRF-Token") token: String?,
        @Body body: RequestBody?
    ): Call<BasicModel>

    /**
     * 消息列表信息
     */
    @GET("message/middle-list")
    fun getMessageList(
        @Query("notice_type") noticeType: String?,
        @Query("limit") limit: Int,
        @Query("after") after: String?
    ): Call<MessageListModel>
}
