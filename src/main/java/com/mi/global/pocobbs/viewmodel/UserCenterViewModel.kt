/*
 * Holds the state for a user profile screen: the profile, follow toggling, and three paged lists
 * (circles, replies, posts), each published through its own LiveData. Each list keeps a cursor
 * string and a has-more flag. A fetch method sends the current cursor to MeRepository, and the
 * caller must pass the result to the matching check method to advance the cursor and set the flag.
 * Requests run through BaseViewModel's launchWithLoading or launchWithoutLoading.
 */
package com.mi.global.pocobbs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.UserCenterModel
import com.mi.global.pocobbs.model.UserCircleModel
import com.mi.global.pocobbs.model.UserReplyModel
import com.mi.global.pocobbs.network.repos.MeRepository
import okhttp3.RequestBody

class UserCenterViewModel(private val repository: MeRepository) : BaseViewModel() {

    val userCenterModel = MutableLiveData<UserCenterModel>()

    val userCenterData = MutableLiveData<UserCenterModel.Data>()

    /**
     * Page size sent with each list request, and the threshold the check methods use: a page
     * shorter than 15 ends paging.
     */
    val limit = 15

    // circle start
    var circleAfter: String = ""
    var hasMoreCircle = true
    val userCircleModel = MutableLiveData<UserCircleModel>()
    // circle end

    // reply start
    var replyAfter: String = ""
    var hasMoreReply = true
    val userReplyModel = MutableLiveData<UserReplyModel>()
    // reply end

    // user post start
    val userPosts = MutableLiveData<HomeFeedListModel>()
    var userPostsAfterId: String = ""
    var hasMoreUserPosts = true
    // user post end

    fun checkHasMoreCircle(it: UserCircleModel) {
        // A non-empty page shorter than limit ends paging. Otherwise, a non-empty after that
        // differs from circleAfter becomes the new cursor. Example: 15 items with after "b" while
        // circleAfter is "a" sets the cursor to "b" and keeps paging. An empty page with a new
        // after also keeps paging, while a repeated or missing after stops it.
        if (it.data?.list.isNullOrEmpty().not()) {
            val list = it.data?.list
            if (list != null && list.size < limit) {
                hasMoreCircle = false
                return
            }
        }
        if (!TextUtils.isEmpty(it.data?.after)) {
            if (it.data?.after != circleAfter) {
                circleAfter = it.data?.after!!
                hasMoreCircle = true
                return
            }
        }
        hasMoreCircle = false
    }

    /**
     * The after default is read from circleAfter at call time, so it reflects the last
     * checkHasMoreCircle result.
     */
    fun getUserCirclesList(
        showLoading: Boolean = true,
        userId: String,
        after: String = circleAfter,
        limit: Int = this.limit
    ) {
        // Once the flag is false nothing is requested, even for another userId, until the caller
        // sets hasMoreCircle back to true.
        if (!hasMoreCircle) {
            return
        }
        if (showLoading) {
            launchWithLoading {
                val list = repository.getUserCirclesList(
                    userId = userId,
                    after = after,
                    limit = limit
                )
                userCircleModel.value = list
            }
        } else {
            launchWithoutLoading {
                val list = repository.getUserCirclesList(
                    userId = userId,
                    after = after,
                    limit = limit
                )
                userCircleModel.value = list
            }
        }
    }

    /**
     * Same rules as checkHasMoreCircle, applied to comment_list and replyAfter.
     */
    fun checkHasMoreReply(it: UserReplyModel) {
        if (it.data?.comment_list.isNullOrEmpty().not()) {
            val list = it.data?.comment_list
            if (list != null && list.size < limit) {
                hasMoreReply = false
                return
            }
        }
        if (!TextUtils.isEmpty(it.data?.after)) {
            if (it.data?.after != replyAfter) {
                replyAfter = it.data?.after!!
                hasMoreReply = true
                return
            }
        }
        hasMoreReply = false
    }



    fun getUserRepliesList(
        showLoading: Boolean = true,
        userId: String,
        after: String = replyAfter,
        limit: Int = this.limit
    ) {
        // Returns without a request after the last page, until hasMoreReply is reset.
        if (!hasMoreReply) {
            return
        }
        if (showLoading) {
            launchWithLoading {
                val list = repository.getUserRepliesList(
                    userId = userId,
                    after = after,
                    limit = limit
                )
                userReplyModel.value = list
            }
        } else {
            launchWithoutLoading {
                val list = repository.getUserRepliesList(
                    userId = userId,
                    after = after,
                    limit = limit
                )
                userReplyModel.value = list
            }
        }
    }

    fun userFollow(csrfToken: String, body: RequestBody, data: UserCenterModel.Data) {
        // Captured before the request; the flag is inverted only when the response code is 0.
        val status = data.follow_status

        launchWithLoading {
            val result =
                repository.userFollow(
                    csrfToken, body
                )
            if (result.code == 0) {
                data.follow_status = !status
            }
            // Posted whether or not the request succeeded, so on failure observers receive the
            // unchanged status.
            userCenterData.value = data
        }
    }

    fun getUserCenterData(userId: String) {
        launchWithLoading {
            val user = repository.getUserCenterData(userId)
            userCenterModel.value = user
        }
    }

    fun getUserPosts(userId: String, shouldUpdateAfterId: Boolean = true) {
        // shouldUpdateAfterId only picks the loading variant. The cursor moves only in
        // checkHasMoreUserPosts, and hasMoreUserPosts is not checked here.
        if (shouldUpdateAfterId) {
            launchWithLoading {
                userPosts.value = repository.getUserPosts(userId, limit, userPostsAfterId)
            }
        } else {
            launchWithoutLoading {
                userPosts.value = repository.getUserPosts(userId, limit, userPostsAfterId)
            }
        }
    }

    fun checkHasMoreUserPosts(data: HomeFeedListModel) {
        val records = data.data?.records
        val userPostsAfterId = data.data?.after
        // Needs a full page (at least limit records) and a non-empty after. Unlike the circle and
        // reply checks, a repeated after does not stop paging.
        if (records.isNullOrEmpty().not() && records!!.size >= limit && !TextUtils.isEmpty(userPostsAfterId)) {
            // The local userPostsAfterId shadows the field, so this. is needed to store the
            // cursor.
            this.userPostsAfterId = userPostsAfterId!!
            hasMoreUserPosts = true
        } else {
            hasMoreUserPosts = false
        }
    }
}
