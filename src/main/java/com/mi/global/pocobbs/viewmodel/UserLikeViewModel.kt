/*
 * Loads the user's liked feed page by page into homeFeedListModel; afterId only advances when
 * checkHasMoreData receives a response, so without that call every fetch repeats the same page.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.network.repos.MeRepository

class UserLikeViewModel(private val repo: MeRepository) : BaseViewModel() {

    val homeFeedListModel = MutableLiveData<HomeFeedListModel>()

    private val limit = 15

    var afterId = ""
    var hasMoreData = true

    fun checkHasMoreData(data: HomeFeedListModel) {
        // A full page of 15 records keeps paging and stores its after cursor; a short page, such
        // as 9 records, or an empty one marks the end.
        if (data.data?.records?.isNotEmpty() == true && data.data?.records?.size!! >= limit) {
            hasMoreData = true
            afterId = data.data!!.after
        } else {
            hasMoreData = false
        }
    }

    fun getUserLikesList(showLoading: Boolean = true) {
        if (showLoading) {
            launchWithLoading {
                homeFeedListModel.value = repo.getUserLikesList(limit, afterId)
            }
        } else {
            launchWithoutLoading {
                homeFeedListModel.value = repo.getUserLikesList(limit, afterId)
            }
        }
    }
}
