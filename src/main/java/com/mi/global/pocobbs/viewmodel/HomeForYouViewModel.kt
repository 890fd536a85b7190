/*
 * Loads a page of the home "for you" feed, and optionally the banner list, through the repository,
 * and publishes each result to LiveData that callers read through the getters. Paging state sits
 * in afterId and hasMoreData: getHomeData sends the current afterId, and checkHasMoreData must be
 * given each received page to move afterId forward before the next request.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mi.global.pocobbs.model.BannerListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.network.repos.HomeRepository

class HomeForYouViewModel(private val repo: HomeRepository) : BaseViewModel() {

    /**
     * Page size sent with both the banner and feed requests, and also the full-page threshold used
     * by checkHasMoreData.
     */
    private val limit = 15
    var afterId: String = ""
    var hasMoreData: Boolean = true
    private val homeFeedListModel: MutableLiveData<HomeFeedListModel> = MutableLiveData()
    private val homeBannerListModel: MutableLiveData<BannerListModel> = MutableLiveData()


    // A full page means more may follow; keep its cursor for the next request
    fun checkHasMoreData(data: HomeFeedListModel) {
        // With limit 15, a page of 15 records keeps paging on, while 14 records, an empty list or
        // a null list stops it; the !! is reached only after the non-empty check has passed.
        hasMoreData =
            (!data.data?.records.isNullOrEmpty())
                    && data.data?.records?.size!! >= limit
        if (hasMoreData) {
            // A missing cursor in the response falls back to an empty string.
            afterId = data.data?.after ?: ""
            hasMoreData = true
        } else {
            hasMoreData = false
        }
    }

    fun getHomeData(showLoading: Boolean = true, getBanner: Boolean) {
        if (showLoading) {
            launchWithLoading {
                if (getBanner) {
                    // The banner request runs before the feed request in the same coroutine, so
                    // the feed fetch waits until the banner call returns.
                    homeBannerListModel.value = repo.getHomeBannerList(limit)
                }
                homeFeedListModel.value =
                    repo.getHomeForYouList(limit, afterId)

            }
        } else {
            launchWithoutLoading {
                if (getBanner) {
                    homeBannerListModel.value = repo.getHomeBannerList(limit)
                }
                homeFeedListModel.value =
                    repo.getHomeForYouList(limit, afterId)

            }
        }
    }

    fun getHomeBannerListModel(): MutableLiveData<BannerListModel> {
        return homeBannerListModel
    }

    fun getHomeFeedListModel(): MutableLiveData<HomeFeedListModel> {
        return homeFeedListModel
    }

}
