/*
 * Pages through a message list with a cursor. afterId holds the next cursor and hasMoreData gates
 * further fetches. checkHasMoreData updates both from a response, and refreshList resets them
 * before reloading.
 */
package com.mi.global.pocobbs.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.MessageListModel
import com.mi.global.pocobbs.network.repos.MeRepository
import okhttp3.RequestBody

class MessageViewModel(private val repo: MeRepository) : BaseViewModel() {
    val limit = 10
    val messageListModel = MutableLiveData<MessageListModel>()
    val messageListItemModel = MutableLiveData<MessageListModel.Data.Item>()
    var hasMoreData = true
    var afterId = ""

    /**
     * With limit 10, a page of 4 items ends paging. A page of 10 whose after is "b" while afterId
     * is "a" stores "b" and keeps paging. A page with an empty or repeated after stops paging.
     */
    fun checkHasMoreData(it: MessageListModel) {
        if (!it.data?.list.isNullOrEmpty() && (it.data?.list?.size ?: 0) < limit) {
            // 没有更多数据
            hasMoreData = false
        } else if (!TextUtils.isEmpty(it.data?.after) && it.data?.after != afterId) {
            // 还有更多数据
            afterId = it.data?.after!!
            hasMoreData = true
        } else {
            // 没有更多数据
            hasMoreData = false
        }
    }

    /**
     * The default for after is read at call time, so it takes the current afterId.
     */
    fun getMessageList(type: String, showLoading: Boolean = true, pageLimit: Int = limit, after: String = afterId) {
        if (!hasMoreData) {
            return
        }
        if (showLoading){
            launchWithLoading {
                val result = repo.getMessageList(type, pageLimit, after)
                messageListModel.value = result

            }
        }else{
            launchWithoutLoading {
                val result = repo.getMessageList(type, pageLimit, after)
                messageListModel.value = result
            }
        }
    }

    fun refreshList(type: String) {
        hasMoreData = true
        afterId = ""
        getMessageList(type, false)
    }

    /**
     * follow_status is flipped in place only when the server code is 0, but the item is published
     * in every case.
     */
    fun userFollow(csrfToken: String, body: RequestBody, item: MessageListModel.Data.Item) {
        launchWithoutLoading {
            val folow = item.follow_status
            val result = repo.userFollow(csrfToken, body)
            if (result.code == 0) {
                item.follow_status = !folow
            }
            messageListItemModel.value = item
        }
    }
}
