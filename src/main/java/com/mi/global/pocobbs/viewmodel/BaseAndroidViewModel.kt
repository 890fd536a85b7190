/*
 * Base for AndroidViewModels that runs suspend blocks in viewModelScope only when the device
 * reports a network connection. launchWithLoading sets isLoading to true while the block runs and
 * back to false when it finishes or throws. launchWithoutLoading never touches the flag. Errors
 * are printed and swallowed, so callers get no failure signal beyond isLoading turning false.
 */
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
                if (!Utils.Network.isNetWorkConnected(PocoApplication.instance)) {
                    // With no connection the block is skipped silently and isLoading keeps its
                    // previous value.
                    return@launch
                }
                isLoading.value = true
                block.invoke()
                isLoading.value = false
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                isLoading.value = false
            }
        }
        return job
    }

    fun launchWithoutLoading(block: suspend () -> Unit): Job {
        return viewModelScope.launch {
            try {
                if (!Utils.Network.isNetWorkConnected(PocoApplication.instance)) {
                } else {
                    // The block runs only when connected; otherwise the coroutine ends with no
                    // effect.
                    block.invoke()
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
        }
    }
}
