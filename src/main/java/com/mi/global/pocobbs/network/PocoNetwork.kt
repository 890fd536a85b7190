/*
 * Wraps six Retrofit service interfaces in suspend functions, so coroutine callers get a parsed
 * response body or an exception. Each public method passes its arguments unchanged to one service
 * method. It then waits on the returned Call through the private await extension, which enqueues
 * the call and resumes the coroutine from Retrofit's callback. A non-null body is returned, and
 * anything the callback reports as a failure is thrown to the caller. The services are created
 * once, when the class is constructed, and all methods share them; no other state is kept, so the
 * methods can be called in any order.
 */
package com.mi.global.pocobbs.network

import com.mi.global.pocobbs.model.ImagesUploadModel
import com.mi.global.pocobbs.network.api.CircleApiService
import com.mi.global.pocobbs.network.api.CommonApiService
import com.mi.global.pocobbs.network.api.HomeApiService
import com.mi.global.pocobbs.network.api.MeApiService
import com.mi.global.pocobbs.network.api.ThreadApiService
import com.mi.global.pocobbs.network.api.TopicApiService
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class PocoNetwork {
    /**
     * Each service proxy is built once, when PocoNetwork is constructed, and every call below
     * reuses it; creating a new PocoNetwork creates six new proxies.
     */
    private val commonApiService = ServiceCreator.INSTANCE.create(CommonApiService::class.java)

    private val homeApiService = ServiceCreator.INSTANCE.create(HomeApiService::class.java)

    private val circleApiService = ServiceCreator.INSTANCE.create(CircleApiService::class.java)

    private val topicApiService = ServiceCreator.INSTANCE.create(TopicApiService::class.java)

    private val meApiService = ServiceCreator.INSTANCE.create(MeApiService::class.java)

    private val threadApiService = ServiceCreator.INSTANCE.create(ThreadApiService::class.java)

    /**
     * Each wrapper returns the body type that the service method's Call declares, inferred through
     * await, and throws rather than returning null.
     */
    suspend fun fetchAllCircleList() = circleApiService.getAllCircleList().await()

    suspend fun fetchAppConfig() = commonApiService.getAppConfig().await()

    /**
     * Arguments are passed by position, so the order here must match the service method's
     * parameter order; nullable values such as authorization and type are forwarded as null,
     * untouched.
     */
    suspend fun fetchCircleDetailContentList(
        sortType: Int,
        authorization: String?,
        forum_id: Int,
        type: String?
    ) =
        circleApiService.getCircleDetailContentList(sortType, authorization, forum_id, type).await()

    /**
     * The uid/type and offset/page pairs are passed on as given; this class keeps no paging state,
     * so callers must track the next offset or page string themselves.
     */
    suspend fun fetchCircleHomeList(uid: Int, type: String?) =
        circleApiService.getCircleHomeList(uid, type).await()

    suspend fun fetchCircleInfo(uid: Int) = circleApiService.getCircleInfo(uid).await()

    suspend fun fetchCommentList(
        tid: Int,
        offset: Int,
        page: String?
    ) = threadApiService.getCommentList(tid, offset, page).await()

    suspend fun fetchFollowedCircleList() = circleApiService.getFollowedCircleList().await()

    suspend fun fetchHomeBannerList(uid: Int) = homeApiService.getHomeBannerList(uid).await()

    suspend fun fetchHomeFollowingList(uid: Int, type: String?) =
        homeApiService.getHomeFollowingList(uid, type).await()

    suspend fun fetchHomeForYouList(uid: Int, type: String?) =
        homeApiService.getHomeForYouList(uid, type).await()

    suspend fun fetchMessageList(authorization: String?, offset: Int, page: String?) =
        meApiService.getMessageList(authorization, offset, page).await()

    suspend fun fetchMessageType() = meApiService.getMessageType().await()

    suspend fun fetchPostDetail(tid: Int) = threadApiService.getPostDetail(tid).await()

    suspend fun fetchRecommendCircles() = circleApiService.getRecommendCircles().await()

    suspend fun fetchRecommendTopicList(
        authorization: String?,
        tid: Int
    ) = topicApiService.getRecommendTopicList(authorization, tid).await()

    suspend fun fetchRecommendUsers(uid: Int, type: String?) =
        homeApiService.getRecommendUsers(uid, type).await()

    /**
     * Unlike most fetch methods, this one takes authorization as a non-null String, so callers
     * must have a token before calling.
     */
    suspend fun fetchReplyList(tid: Int, authorization: String, offset: Int, page: String?) =
        threadApiService.getReplyList(tid, authorization, offset, page).await()

    suspend fun fetchTopicRankList() = topicApiService.getTopicRankList().await()

    suspend fun fetchUserCenterData(authorization: String?) =
        meApiService.getUserCenterData(authorization).await()

    suspend fun fetchUserData() = meApiService.getUserData().await()

    suspend fun fetchUserFollowList(
        authorization: String?,
        uid: Int,
        offset: Int,
        page: String?
    ) =
        meApiService.getUserFollowList(authorization, uid, offset, page).await()

    suspend fun fetchUserLikesList(uid: Int, type: String?) =
        meApiService.getUserLikesList(uid, type).await()

    /**
     * followUser takes the body first and the token second, while userFollow further down takes
     * authorization first; each forwards its arguments in the order received.
     */
    suspend fun followUser(body: RequestBody, token: String) =
        commonApiService.followUser(body, token).await()

    suspend fun getPushNewSettingList() = meApiService.getPushNewSettingList().await()

    suspend fun getTopicContentList(
        sortType: Int,
        authorization: String?,
        tid: Int,
        type: String?
    ) =
        topicApiService.getTopicContentList(sortType, authorization, tid, type).await()

    suspend fun getTopicInfo(tid: Int) =
        topicApiService.getTopicInfo(tid).await()

    suspend fun getUserCirclesList(authorization: String?, page: String?, uid: Int) =
        meApiService.getUserCirclesList(authorization, page, uid).await()

    suspend fun getUserDataStatus() = meApiService.getUserDataStatus().await()

    suspend fun getUserPosts(authorization: String?, uid: Int, lastPage: String?) =
        meApiService.getUserPosts(authorization, uid, lastPage).await()

    suspend fun getUserRepliesList(authorization: String?, page: String?, uid: Int) =
        meApiService.getUserRepliesList(authorization, page, uid).await()

    /**
     * These thread write calls take authorization first and the body second, the reverse of
     * postShortContent, reportThread and thumbThread.
     */
    suspend fun offlineComment(authorization: String, body: RequestBody) =
        threadApiService.offlineComment(authorization, body).await()

    suspend fun postShortContent(body: RequestBody, authorization: String) =
        threadApiService.postShortContent(body, authorization).await()

    suspend fun reportThread(body: RequestBody, authorization: String) =
        commonApiService.reportThread(body, authorization).await()

    /**
     * Circle and user search page by limit and offset, while thread and topic search take an
     * offset plus a page string.
     */
    suspend fun searchCircle(text: String?, limit: Int, offset: Int) =
        circleApiService.searchCircle(text, limit, offset).await()

    suspend fun searchThread(text: String, offset: Int, page: String?) =
        threadApiService.searchThread(text, offset, page).await()

    suspend fun searchTopic(text: String?, offset: Int, page: String?) =
        topicApiService.searchTopic(text, offset, page).await()

    suspend fun searchUser(text: String?, limit: Int, offset: Int) =
        meApiService.searchUser(text, limit, offset).await()

    suspend fun shareThreadAddCount(body: RequestBody) = commonApiService.shareThreadAddCount(body).await()

    suspend fun thumbThread(body: RequestBody, authorization: String) =
        commonApiService.thumbThread(body, authorization).await()

    /**
     * Forwards to toggleFollowForum; the wrapper's name differs from the service method's name.
     */
    suspend fun toggleFollowCircle(authorization: String?, body: RequestBody?) =
        circleApiService.toggleFollowForum(authorization, body).await()

    suspend fun updatePolicyAgree(body: RequestBody?) = meApiService.updatePolicyAgree(body).await()

    suspend fun updateUserInfo(authorization: String?, body: RequestBody?) =
        meApiService.updateUserInfo(authorization, body).await()

    suspend fun updateUserPush(authorization: String?, body: RequestBody?) =
        meApiService.updateUserPush(authorization, body).await()

    /**
     * The return type is declared here, so the compiler checks await's result against
     * ImagesUploadModel.
     */
    suspend fun uploadImages(image: List<MultipartBody.Part>):ImagesUploadModel {
        return commonApiService.uploadImages(image).await()
    }

    suspend fun userFollow(authorization: String?, body: RequestBody?) =
        meApiService.userFollow(authorization, body).await()

    suspend fun viewThread(uid: Int) = commonApiService.viewThread(uid).await()


    suspend fun thumbComment(authorization: String, body: RequestBody) =
        threadApiService.thumbComment(authorization, body).await()

    /**
     * cancelVote, voteSubmit and deleteThread have no authorization parameter and forward only the
     * body to the service.
     */
    suspend fun cancelVote(body: RequestBody) = commonApiService.cancelVote(body).await()

    suspend fun addComment(authorization: String, body: RequestBody) =
        threadApiService.addComment(authorization, body).await()

    suspend fun reportComment(authorization: String, body: RequestBody) =
        threadApiService.reportComment(authorization, body).await()

    suspend fun changeNotifySetting(authorization: String?, body: RequestBody?) =
        meApiService.changeNotifySetting(authorization, body).await()

    suspend fun deleteComment(authorization: String, body: RequestBody) =
        threadApiService.deleteComment(authorization, body).await()

    suspend fun voteSubmit(body: RequestBody) = commonApiService.voteSubmit(body).await()

    suspend fun addFeedback(authorization: String?, body: RequestBody?) =
        meApiService.addFeedback(authorization, body).await()

    suspend fun createNewTopic(authorization: String, body: RequestBody) =
        topicApiService.createNewTopic(authorization, body).await()

    suspend fun deleteThread(body: RequestBody) = commonApiService.deleteThread(body).await()


    /**
     * Bridges Retrofit's callback API to a coroutine: the call starts asynchronously, and the
     * coroutine stays suspended until onResponse or onFailure resumes it. suspendCoroutine does
     * not react to cancellation, so a cancelled caller still waits for Retrofit's callback.
     */
    private suspend fun <T> Call<T>.await(): T {
        return suspendCoroutine { continuation ->
            enqueue(object : Callback<T> {
                override fun onResponse(call: Call<T>, response: Response<T>) {
                    try {
                        // Retrofit gives a body only for 2xx responses; for any other code, body()
                        // is null and the error content stays in errorBody(), so a 404, for
                        // example, takes the else branch. A 204 or 205 success also has a null
                        // body and is thrown the same way.
                        val body = response.body()

                        // A null body resumes with the HTTP error, so the caller's catch sees it.
                        if (body != null) {
                            continuation.resume(body)
                        } else {
                            // HttpException keeps the Response, so a caller can read code() and
                            // message(), for example 404, from the caught exception.
                            continuation.resumeWithException(HttpException(response))
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }

                // Retrofit reports I/O errors, such as no network or a timeout, and failures
                // converting the body here; the throwable is rethrown from the caller's await.
                override fun onFailure(call: Call<T>, t: Throwable) {
                    continuation.resumeWithException(t)
                }
            })
        }
    }
}
