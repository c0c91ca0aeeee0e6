/*
 * Renders a view into a full-size ARGB_8888 bitmap and can insert that snapshot into the
 * MediaStore image collection. It returns the inserted URI string, or null on any failure.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.util

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View

object ViewCapture {
    /**
     * 将指定的 View 截取为 Bitmap
     */
    fun captureView(view: View): Bitmap {
        // A view not yet laid out has zero width or height, and createBitmap then throws
        // IllegalArgumentException.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }
    /**
     * 将指定的 View 截图并保存到相册，
     *
     * @param view     要截取的目标 View
     * @param title    插入图库时的图片标题
     * @return         成功后，返回图片的 Uri 字符串，失败为 null
     */
    fun saveViewToGallery(view: View, title: String): String? {
        var bitmap: Bitmap? = null
        var storePath: String? = null
        try {
            val context = view.context
            // 调用 MediaStore 将图片插入到系统相册，返回图片访问 Uri，失败为 null
            bitmap = captureView(view)
            val insertUri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, title, "")
            // uri 不为空时才处理
            insertUri?.takeIf { it.isNotEmpty() }?.let {
                // 通知系统扫描文件，仅在 Android 10 以下发送
                if (Build.VERSION.SDK_INT < 29) {
                    context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(it)))
                }
                storePath = it
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            // The bitmap is recycled on every path, after insertImage has used it; the caller only
            // ever receives the URI string.
            bitmap?.recycle()
        }
        return storePath
    }
}
