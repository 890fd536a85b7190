/*
 * Loads the message types under the loading indicator and publishes the repository's response to
 * messageTypeModel.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.MessageTypeModel
import com.mi.global.pocobbs.network.repos.MeRepository

class MessageTypeViewModel(private val repo: MeRepository) : BaseViewModel() {

    val messageTypeModel = MutableLiveData<MessageTypeModel>()

    fun getMessageType() {
        launchWithLoading {
            messageTypeModel.value = repo.getMessageType()
        }
    }
}
