/*
 * Declares the Retrofit calls for topics: creating one, searching by name, fetching recommended
 * and ranked topics, a topic's details and the feed of content under it. Search and content lists
 * page with limit plus an after cursor that Retrofit omits when null. Topic content comes back as
 * the same HomeFeedListModel returned by thread search and by the user post and like lists.
 */
package com.mi.global.pocobbs.network.api

import com.mi.global.pocobbs.model.CreateTopicResultModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendTopicListModel
import com.mi.global.pocobbs.model.TopicInfoModel
import com.mi.global.pocobbs.model.TopicRankListModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * HTTP header names are case-insensitive, so X-CSRF-TOKEN here carries the same header as the
 * X-CSRF-Token spelling used elsewhere. getTopicRankList() called with no argument requests
 * topic/search-recommend?limit=10, and getRecommendTopicList with a null stype sends only limit.
 */
interface TopicApiService {
    /**
     * 创建新的话题
     */
    @POST("topic/create")
    fun createNewTopic(@Header("X-CSRF-TOKEN") token: String, @Body body: RequestBody): Call<CreateTopicResultModel>

    /**
     * 获取搜索结果
     */
    @GET("topic/search")
    fun searchTopic(
        @Query("topic_name") topic: String?,
        @Query("limit") limit: Int,
        @Query("after") after: String?
    ): Call<TopicSearchResultModel>

    /**
     * 获取推荐话题
     */
    @GET("topic/recommend")
    fun getRecommendTopicList(@Query("stype") stype: String?, @Query("limit") limit: Int): Call<RecommendTopicListModel>

    /**
     * 获取话题推荐排名
     */
    @GET("topic/search-recommend")
    fun getTopicRankList(@Query("limit") limit: Int = 10): Call<TopicRankListModel>

    /**
     * 获取话题信息
     */
    @GET("topic/info")
    fun getTopicInfo(@Query("topic_id") topicId: Int): Call<TopicInfoModel>

    /**
     * 获取话题下的内容列表
     */
    @GET("topic/content-list")
    fun getTopicContentList(
        @Query("topic_id") topicId: Int,
        @Query("type") type: String?,
        @Query("limit") limit: Int,
        @Query("after") after: String?
    ): Call<HomeFeedListModel>
}
