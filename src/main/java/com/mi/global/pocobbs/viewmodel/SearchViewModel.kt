/*
 * Runs a combined search over circles, users, topics and threads, and loads a topic ranking list.
 * searchAll bundles the four responses into one map under fixed keys. isSearchResultEmpty reads
 * that map back, so it depends on those keys and types staying in step with searchAll.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.CircleSearchListModel
import com.mi.global.pocobbs.model.HomeFeedListModel
import com.mi.global.pocobbs.model.TopicRankListModel
import com.mi.global.pocobbs.model.TopicSearchResultModel
import com.mi.global.pocobbs.model.UserSearchResultListModel
import com.mi.global.pocobbs.network.repos.CircleRepository
import com.mi.global.pocobbs.network.repos.MeRepository
import com.mi.global.pocobbs.network.repos.SearchRepository
import com.mi.global.pocobbs.network.repos.ThreadRepository
import com.mi.global.pocobbs.network.repos.TopicRepository
import com.mi.global.pocobbs.utils.Utils

class SearchViewModel(private val repo: SearchRepository, private val topicRepo: TopicRepository,
                      private val userRepo: MeRepository, private val circleRepo: CircleRepository,
                      private val threadRepo: ThreadRepository): BaseViewModel() {
    val isEmbeddedLoadingShown = MutableLiveData<Boolean>()

    val rankList = MutableLiveData<TopicRankListModel>()
    val searchResult = MutableLiveData<Map<String, Any>>()

    /**
     * These are per-category result sizes for the combined search. Circle and user searches always
     * request page 1 with these limits.
     */
    private val circleLimit = 4
    private val userLimit = 2
    private val topicLimit = 6
    private val threadLimit = 10

    /**
     * Returns true before any search has completed. Otherwise it returns true only when all four
     * categories are empty, where a null data field counts as empty.
     */
    fun isSearchResultEmpty(): Boolean {
        val result = searchResult.value ?: return true
        // Each cast assumes the value stored by searchAll under this key. A missing key or a
        // different type would throw here.
        val circle = result["circle"] as CircleSearchListModel
        val user = result["user"] as UserSearchResultListModel
        val topic = result["topic"] as TopicSearchResultModel
        val thread = result["thread"] as HomeFeedListModel
        val circleExist = !circle.data?.list.isNullOrEmpty()
        val userExist = !user.data.isNullOrEmpty()
        val topicExist = !topic.data?.records.isNullOrEmpty()
        val threadExist = !thread.data?.records.isNullOrEmpty()
        return !circleExist && !userExist && !topicExist && !threadExist
    }

    fun getTopicRankList() {
        launchWithLoading {
            rankList.value = repo.getTopicRankList()
        }
    }

    /**
     * The four searches run one after another in a single coroutine. searchResult is set only
     * after all four return, so observers get one combined map rather than partial updates.
     */
    fun searchAll(key: String) {
        launchWithLoading {
            // The same transformed key is sent to every repository, not the raw input.
            val searchKey = Utils.getEncryptContent(key)
            val circle = circleRepo.searchCircle(searchKey, 1, circleLimit)
            val user = userRepo.searchUser(searchKey, 1, userLimit)
            // Topic and thread searches take the limit before an empty-string third argument.
            val topic = topicRepo.searchTopic(searchKey, topicLimit, "")
            val thread = threadRepo.searchThread(searchKey, threadLimit, "")
            searchResult.value = mapOf("circle" to circle, "user" to user, "topic" to topic, "thread" to thread)
        }
    }
}
