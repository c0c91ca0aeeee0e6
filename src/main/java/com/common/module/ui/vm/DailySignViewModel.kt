/*
 * Runs the repository sign-in in viewModelScope and, on success, publishes the given ad unit id
 * through signInResult. A failure goes to handleDefaultError without a fallback toast resource.
 */
package com.common.module.ui.vm

import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.launch

class DailySignViewModel : BaseViewModel() {
    val signInResult = MutableResult<String>()

    fun signIn(adUnitId: String) {
        viewModelScope.launch {
            val result = Repository.signIn()
            if (result.isSuccess) {
                signInResult.value = adUnitId
            }
            result.exceptionOrNull()?.let {
                handleDefaultError("dailySign", it)
            }
        }
    }
}
