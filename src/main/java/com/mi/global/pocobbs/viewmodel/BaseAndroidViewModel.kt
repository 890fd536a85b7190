package com.mi.global.pocobbs.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mi.global.pocobbs.PocoApplication
import com.mi.global.pocobbs.utils.Utils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseAndroidViewModel(val context: Application) : AndroidViewModel(context) {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)


    fun launchWithLoading(block: suspend () -> Unit): Job {
        val job = viewModelScope.launch {
            try {
                // When offline, the block never runs and isLoading is left unchanged, so callers
                // get no signal.
                if (!Utils.Network.isNetWorkConnected(PocoApplication.getInstance())) {
                    return@launch
                }
                isLoading.j(true)
                // If the block throws, the next line is skipped and the catch resets isLoading.
                block.invoke()
                isLoading.j(false)
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                isLoading.j(false)
            }
        }
        return job
    }

    fun launchWithoutLoading(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                if (!Utils.Network.isNetWorkConnected(PocoApplication.getInstance())) {
                } else {
                    block.invoke()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
