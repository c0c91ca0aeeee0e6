/*
 * Calls Repository.logout directly, without a coroutine, and sets deleteResult to true on success
 * or false on failure. Because it assigns value, it must be called on the main thread.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository

class DeleteUserViewModel: BaseViewModel() {
    val deleteResult = MutableLiveData<Boolean>()
    fun deleteUser(){
        val result = Repository.logout()
        if(result.isSuccess){
            deleteResult.value = true
        }
        if(result.exceptionOrNull()!=null){
            deleteResult.value = false
        }
    }
}
