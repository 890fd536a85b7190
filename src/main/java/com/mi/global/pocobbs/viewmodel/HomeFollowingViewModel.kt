/*
 * Drives the home "following" feed in pages of 15, together with a separate paged list of
 * recommended users fetched five at a time. Each list keeps its own cursor, afterId and
 * recommendUserAfterId. checkHasMoreData advances the feed cursor from each received page. While
 * the feed cursor is empty, which means the first page, the recommendation request runs before the
 * feed request in the same coroutine. getRecommendUsers pages through recommendations alone
 * without touching the feed.
 */
package com.mi.global.pocobbs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendUserListModel
import com.mi.global.pocobbs.network.repos.HomeRepository

class HomeFollowingViewModel(private val repo: HomeRepository) : BaseViewModel() {
    val limit = 15
    var afterId = ""
    var hasMoreData = true
    val isEmbeddedLoadingShown = MutableLiveData(false)
    val homeFollowingList = MutableLiveData<HomeFeedListModel>()
    val recommendUserList = MutableLiveData<RecommendUserListModel>()
    private val recommendUserLimit = 5
    var recommendUserAfterId = ""

    /**
     * A page of 15 or more records keeps paging and stores its cursor, while a page of 9 records
     * ends paging. Null data or null records also set hasMoreData to false.
     */
    fun checkHasMoreData(data: HomeFeedListModel) {
        data.data?.records?.let { records ->
            hasMoreData = if (!records.isNullOrEmpty() && (records.size >= limit)) {
                afterId = data.data!!.after
                true
            } else false
        } ?: run {
            hasMoreData = false
        }
    }

    fun getHomeFollowingListData(isLoadMore: Boolean = true) {
        if (isLoadMore) {
            launchWithLoading {
                // Recommended users are only fetched for the first page
                if (TextUtils.isEmpty(afterId)) {
                    recommendUserList.value = repo.getRecommendUsers(recommendUserLimit, recommendUserAfterId)
                    // The recommendation cursor only moves forward when the response carries one,
                    // and otherwise keeps its old value.
                    recommendUserList.value?.data?.after?.let {
                        recommendUserAfterId = it
                    }
                }
                homeFollowingList.value = repo.getHomeFollowingList(limit, afterId)
            }
        } else {
            launchWithoutLoading {
                if (TextUtils.isEmpty(afterId)) {
                    recommendUserList.value = repo.getRecommendUsers(recommendUserLimit, recommendUserAfterId)
                    recommendUserList.value?.data?.after?.let {
                        recommendUserAfterId = it
                    }
                }
                homeFollowingList.value = repo.getHomeFollowingList(limit, afterId)
            }
        }
    }

    fun getRecommendUsers() {
        launchWithoutLoading {
            // This continues from the stored recommendation cursor and leaves the feed cursor and
            // hasMoreData untouched.
            val result = repo.getRecommendUsers(recommendUserLimit, recommendUserAfterId)
            recommendUserList.value = result
            result.data?.after?.let {
                recommendUserAfterId = it
            }
        }
    }

}
