/*
 * Holds the state of a new-thread screen: the board the user picked, which is null until one is
 * chosen, and the result of posting short content through the repository, published to
 * postThreadResult.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.CircleListModel.Data.Board.BoardItem
import com.mi.global.pocobbs.model.PostResultModel
import com.mi.global.pocobbs.network.repos.ThreadRepository
import okhttp3.RequestBody

class PostThreadViewModel(
    private val repo: ThreadRepository
) : BaseViewModel() {

    val selectedCircle: MutableLiveData<BoardItem?> = MutableLiveData(null)
    val postThreadResult = MutableLiveData<PostResultModel>()

    fun postShortContent(body: RequestBody, token: String) {
        launchWithoutLoading(block = {
            postThreadResult.value = repo.postShortContent(body, token)
        })
    }
}
