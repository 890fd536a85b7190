/*
 * Holds the topic screens' state as LiveData fields for observers, filling each from a
 * TopicRepository call run inside BaseViewModel's loading or non-loading launcher. Topic-detail
 * threads are paged by cursor: after getThreadsByTopicId publishes a page,
 * checkHasMoreTopicDetailContent must be given that page so it can move topicDetailAfterId forward
 * and set hasMoreTopicDetailContent before the next fetch.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.CreateTopicResultModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.RecommendTopicListModel
import com.mi.global.pocobbs.model.TopicInfoModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.network.repos.TopicRepository

class TopicViewModel(private val repo: TopicRepository) : BaseViewModel() {

    private val limit = 20

    private var afterId: String = ""

    val searchResult: MutableLiveData<TopicSearchResultModel> = MutableLiveData()

    val createNewTopicResult: MutableLiveData<CreateTopicResultModel> = MutableLiveData()

    val topicDetailThreadList: MutableLiveData<HomeFeedListModel> = MutableLiveData()

    val topicDetailInfo: MutableLiveData<TopicInfoModel> = MutableLiveData()

    val recommendTopicList: MutableLiveData<RecommendTopicListModel> = MutableLiveData()

    private val topicDetailLimit: Int = 15

    private val topicDetailSortType: String = "hot"

    var topicDetailAfterId: String = ""

    var hasMoreTopicDetailContent: Boolean = true

    /**
     * A page shorter than topicDetailLimit counts as the last one. For example, 15 records keep
     * paging on and store the response's after cursor, while 9 records or none stop paging and
     * leave the cursor unchanged.
     */
    fun checkHasMoreTopicDetailContent(data: HomeFeedListModel) {
        data.let { list ->
            list.data?.records.let { records ->
                if (records.isNullOrEmpty() || records.size < topicDetailLimit) {
                    hasMoreTopicDetailContent = false
                } else {
                    // The !! holds here because records was found non-empty, so data was non-null.
                    topicDetailAfterId = list.data!!.after
                    hasMoreTopicDetailContent = true
                }
            }
        }
    }

    /**
     * Both branches request the same page with the current cursor. withLoading only chooses which
     * BaseViewModel launcher runs the request.
     */
    fun getThreadsByTopicId(withLoading: Boolean = true, topicId: Int) {
        if (withLoading) {
            launchWithLoading {
                topicDetailThreadList.value = repo.getTopicDetailThreadList(
                    topicId,
                    topicDetailSortType,
                    topicDetailLimit,
                    topicDetailAfterId
                )
            }
        } else {
            launchWithoutLoading {
                topicDetailThreadList.value = repo.getTopicDetailThreadList(
                    topicId,
                    topicDetailSortType,
                    topicDetailLimit,
                    topicDetailAfterId
                )
            }
        }
    }

    fun getRecommendTopicList() {
        launchWithLoading {
            recommendTopicList.value = repo.getRecommendTopicList(
                "order",
                20
            )
        }
    }

    fun createNewTopic(key: String) {
        launchWithoutLoading {
            createNewTopicResult.value = repo.createNewTopic(key)
        }
    }

    fun getTopicInfo(topicId: Int) {
        launchWithoutLoading {
            topicDetailInfo.value = repo.getTopicInfo(topicId)
        }
    }

    fun searchTopic(key: String) {
        launchWithLoading {
            // Each search asks for up to limit (20) results and passes afterId as the cursor.
            searchResult.value = repo.searchTopic(key, limit, afterId)
        }
    }
}
