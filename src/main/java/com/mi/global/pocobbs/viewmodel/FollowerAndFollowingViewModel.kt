/*
 * Loads a user's follower or following list in pages of 20 and toggles follow status on individual
 * entries, publishing results through LiveData. getUserFollowList fetches one page using the
 * afterId cursor, and checkHasMoreData, called with each received page, updates that cursor and
 * the hasMoreData flag. refreshList clears both before fetching again from the start.
 */
package com.mi.global.pocobbs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.FollowerAndFollowingModel
import com.mi.global.pocobbs.network.repos.MeRepository
import okhttp3.RequestBody

class FollowerAndFollowingViewModel(private val repo: MeRepository) :
    BaseViewModel() {
    val model = MutableLiveData<FollowerAndFollowingModel>()
    val modelItem = MutableLiveData<FollowerAndFollowingModel.Data.Item>()
    private val limit = 20
    var afterId = ""
    var hasMoreData = true

    /**
     * Decides from a received page whether another request is worthwhile. A page of 7 items (fewer
     * than 20) ends paging at once. An empty page, or a full one, is judged by its cursor: only a
     * non-empty cursor that differs from the stored afterId is kept and allows more loading.
     */
    fun checkHasMoreData(it: FollowerAndFollowingModel) {
        val list = it.data.list
        // A non-empty page shorter than the limit is the last one
        if (!list.isNullOrEmpty() && list.size < limit) {
            hasMoreData = false
            return
        }
        hasMoreData =
            if (!TextUtils.isEmpty(it.data.after) && it.data.after != afterId) {
                afterId = it.data.after
                true
            } else false
    }

    fun getUserFollowList(
        userId: String,
        followType: Int,
        isLoadMore: Boolean = true,
        after: String = afterId,
        limit: Int = this.limit
    ) {
        // Once paging has ended, nothing is requested until refreshList sets the flag back to
        // true.
        if (!hasMoreData) {
            return
        }
        if (isLoadMore) {
            launchWithLoading {
                model.value = repo.getUserFollowList(userId, followType, limit, after)
            }
        } else {
            launchWithoutLoading {
                model.value = repo.getUserFollowList(userId, followType, limit, after)
            }
        }
    }

    fun refreshList(userId: String, followType: Int) {
        // The reset must come before the call, or the guard in getUserFollowList could block the
        // reload.
        hasMoreData = true
        afterId = ""
        getUserFollowList(userId, followType, isLoadMore = false)
    }

    fun userFollow(
        csrfToken: String,
        body: RequestBody,
        item: FollowerAndFollowingModel.Data.Item,
    ) {
        launchWithoutLoading {
            // The status is read before the request so that a successful call flips the value the
            // item had before the request. The item is changed in place and posted even when the
            // code is not 0, so observers always get it back.
            val isFollowed = item.follow_status
            val result = repo.userFollow(csrfToken, body)
            result.let {
                if (it.code == 0) item.follow_status = !isFollowed
            }
            modelItem.value = item
        }
    }
}
