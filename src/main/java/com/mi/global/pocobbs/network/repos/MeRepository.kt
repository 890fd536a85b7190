/*
 * Wraps calls to the PocoNetwork client in suspend functions that move the work onto the IO
 * dispatcher, so callers can await user, message, follow and settings requests without blocking
 * their own thread. Every method forwards its arguments unchanged, in the same order, to one
 * network method and returns that method's model as is. The repository keeps no state between
 * calls, so its methods can be called in any order.
 */
package com.mi.global.pocobbs.network.repos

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
import com.mi.global.pocobbs.network.PocoNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.RequestBody

/**
 * All methods share this one network client, and the repository adds no caching or retries. Any
 * exception thrown by a network call propagates out of withContext to the suspended caller.
 */
class MeRepository(private val netWork: PocoNetwork) {
    suspend fun getUserDataStatus(): BasicModel = withContext(Dispatchers.IO) {
        netWork.getUserDataStatus()
    }

    /**
     * The token and body are passed through as received, possibly null, with no checks here. The
     * other token-plus-body writes follow this pattern, while updatePolicyAgree takes only a body.
     */
    suspend fun updateUserInfo(csrfToken: String?, body: RequestBody?): BasicModel = withContext(Dispatchers.IO) {
        netWork.updateUserInfo(csrfToken, body)
    }

    suspend fun getUserData(): UserDataModel = withContext(Dispatchers.IO) {
        netWork.fetchUserData()
    }

    suspend fun addFeedback(csrfToken: String?, body: RequestBody?): BasicModel = withContext(Dispatchers.IO) {
        netWork.addFeedback(csrfToken, body)
    }

    suspend fun getMessageType(): MessageTypeModel = withContext(Dispatchers.IO) {
        netWork.fetchMessageType()
    }

    /**
     * List requests page with a limit plus an after cursor from the previous page, whereas
     * searchUser pages by page number.
     */
    suspend fun getMessageList(type: String?, limit: Int, after: String?): MessageListModel =
        withContext(Dispatchers.IO) {
            netWork.fetchMessageList(type, limit, after)
        }

    suspend fun getPushNewSettingList(): PushNewSettingModel = withContext(Dispatchers.IO) {
        netWork.getPushNewSettingList()
    }

    suspend fun searchUser(key: String?, page: Int, limit: Int): UserSearchResultListModel = withContext(Dispatchers.IO) {
        netWork.searchUser(key, page, limit)
    }

    suspend fun userFollow(csrfToken: String?, body: RequestBody?): BasicModel = withContext(Dispatchers.IO) {
        netWork.userFollow(csrfToken, body)
    }

    suspend fun updatePolicyAgree(body: RequestBody?): BasicModel = withContext(Dispatchers.IO) {
        netWork.updatePolicyAgree(body)
    }

    suspend fun updateUserPush(csrfToken: String?, body: RequestBody?): BasicModel = withContext(Dispatchers.IO) {
        netWork.updateUserPush(csrfToken, body)
    }

    suspend fun getUserCenterData(userId: String?): UserCenterModel = withContext(Dispatchers.IO) {
        netWork.fetchUserCenterData(userId)
    }

    suspend fun getUserFollowList(userId: String?, followType: Int, limit: Int, after: String?): FollowerAndFollowingModel =
        withContext(Dispatchers.IO) {
            netWork.fetchUserFollowList(userId, followType, limit, after)
        }

    suspend fun getUserLikesList(limit: Int, after: String?): HomeFeedListModel = withContext(Dispatchers.IO) {
        netWork.fetchUserLikesList(limit, after)
    }

    suspend fun changeNotifySetting(csrfToken: String?, body: RequestBody?): BasicModel =
        withContext(Dispatchers.IO) {
            netWork.changeNotifySetting(csrfToken, body)
        }

    /**
     * Parameters here come in the order userId, after, limit, unlike getUserPosts and
     * getUserFollowList, which put limit before after. The network call uses the same order.
     */
    suspend fun getUserRepliesList(userId: String?, after: String?, limit: Int): UserReplyModel =
        withContext(Dispatchers.IO) {
            netWork.getUserRepliesList(userId, after, limit)
        }

    suspend fun getUserPosts(userId: String?, limit: Int, after: String?): HomeFeedListModel =
        withContext(Dispatchers.IO) {
            netWork.getUserPosts(userId, limit, after)
        }

    /**
     * Uses the same after-before-limit order as getUserRepliesList.
     */
    suspend fun getUserCirclesList(userId: String?, after: String?, limit: Int): UserCircleModel =
        withContext(Dispatchers.IO) {
            netWork.getUserCirclesList(userId, after, limit)
        }
}
