/*
 * Sends a policy-agreement update through MeRepository and publishes the returned BasicModel,
 * leaving the loading flag untouched.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.network.repos.MeRepository
import okhttp3.RequestBody

class AboutViewModel(private val repo: MeRepository) : BaseViewModel() {

    val basicModel = MutableLiveData<BasicModel>()

    fun updatePolicyAgree(body: RequestBody) {
        launchWithoutLoading {
            val basicModel = repo.updatePolicyAgree(body)
            // The qualified name is needed because the local val shadows the property of the same
            // name.
            this@AboutViewModel.basicModel.value = basicModel
        }
    }
}
