/*
 * Loads the topic rank list by running PocoNetwork's fetch on Dispatchers.IO, so any coroutine can
 * suspend on it.
 */
package com.mi.global.pocobbs.network.repos

import com.mi.global.pocobbs.model.TopicRankListModel
import com.mi.global.pocobbs.network.PocoNetwork
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SearchRepository(private val network: PocoNetwork) {

    suspend fun getTopicRankList(): TopicRankListModel {
        return withContext(Dispatchers.IO) { network.fetchTopicRankList() }
    }

}
