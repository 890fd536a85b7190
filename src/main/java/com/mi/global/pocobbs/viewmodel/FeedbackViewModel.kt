/*
 * Posts a feedback entry through MeRepository with the CSRF token and request body, running it in
 * launchWithLoading and storing the BasicModel reply in basicModel, where each later submission
 * replaces the earlier value.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.network.repos.MeRepository

import okhttp3.RequestBody

class FeedbackViewModel(private val repo: MeRepository) : BaseViewModel() {

    val basicModel = MutableLiveData<BasicModel>()

    /**
     * 添加意见反馈
     */
    fun addFeedback(csrfToken: String, body: RequestBody) {
        launchWithLoading(
            block = {
                val result = repo.addFeedback(csrfToken, body)
                basicModel.value = result
            }
        )
    }
}
