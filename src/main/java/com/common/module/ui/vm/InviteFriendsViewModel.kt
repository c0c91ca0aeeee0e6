/*
 * Shows the user's code and a QR code of their share link. Creating the view model calls
 * fetchProfile, which stores userCode and passes the share link to generateQrCode. generateQrCode
 * encodes a 400x400 bitmap off the main thread and posts it wrapped in a Result. That way an
 * encoding error reaches observers instead of being thrown. When the view model is cleared, the
 * last successful bitmap is recycled.
 */
package com.common.module.ui.vm

import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.kunminx.architecture.domain.message.MutableResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InviteFriendsViewModel : BaseViewModel() {
    val userCode = MutableLiveData<String>()
    /**
     * A Result wrapper lets one observer receive either the bitmap or the encoding failure.
     */
    val qrCodeBitmap = MutableResult<Result<Bitmap>>()

    init {
        fetchProfile()
    }

    /**
     * The bitmap is recycled only when the stored Result holds a bitmap; a failure or an unset
     * value is skipped.
     */
    override fun onCleared() {
        super.onCleared()
        // 在 ViewModel 销毁时，回收 Bitmap 占用的内存
        qrCodeBitmap.value?.getOrNull()?.recycle()
    }

    fun fetchProfile() {
        viewModelScope.launch {
            Repository.profile().onSuccess { response ->
                userCode.value = response.userInfo.userCode
                generateQrCode(response.share.link)
            }.onFailure { throwable ->
                handleDefaultError("profile", throwable)
            }
        }
    }

    fun generateQrCode(content: String) {
        // Encoding runs on the IO dispatcher, so the main thread is not blocked.
        viewModelScope.launch(Dispatchers.IO) {
            val bitmap = kotlin.runCatching {
                BarcodeEncoder().encodeBitmap(content, BarcodeFormat.QR_CODE, 400, 400)
            }
            // postValue is used because this code runs off the main thread.
            qrCodeBitmap.postValue(bitmap)
        }
    }
}
