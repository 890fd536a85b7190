/*
 * Submits a profile update through MeRepository with the CSRF token and request body, running it
 * inside launchWithLoading from BaseViewModel and storing the server's BasicModel reply in
 * basicModel for observers.
 */
package com.mi.global.pocobbs.viewmodel

import androidx.lifecycle.MutableLiveData

import com.mi.global.pocobbs.model.BasicModel
import com.mi.global.pocobbs.network.repos.MeRepository

import okhttp3.RequestBody

/**
 * 编辑用户资料
 */
class EditProfileViewModel(private val repo: MeRepository) : BaseViewModel() {

    val basicModel = MutableLiveData<BasicModel>()

    /**
     * 修改用户信息
     */
    fun updateUserInfo(csrfToken: String, body: RequestBody) {
        launchWithLoading(
            block = {
                val result = repo.updateUserInfo(csrfToken, body)
                basicModel.value = result
            }
        )
    }
}
