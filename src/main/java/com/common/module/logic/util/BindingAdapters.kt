/*
 * Holds static helpers that bind views: an image from a URL or a drawable id, and a button from a
 * task option.
 */
package com.common.module.logic.util

import android.widget.Button
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.common.module.logic.bean.TaskOption

/**
 * 布局绑定表达式调用的方法（由 *BindingImpl 在 executeBindings 中调用）
 */
object BindingAdapters {

    /**
     * 加载网络图片，url 为空时清空图片
     */
    @JvmStatic
    fun loadImage(view: ImageView, url: String?) {
        // Glide ties the request to the view's lifecycle and cancels any earlier load into the
        // same view.
        Glide.with(view).load(url).into(view)
    }

    @JvmStatic
    fun setImageRes(view: ImageView, @DrawableRes res: Int) {
        view.setImageResource(res)
    }

    /**
     * 任务类型按钮：显示选项名称，选中的选项显示为选中状态
     */
    @JvmStatic
    fun setTaskOption(button: Button, option: TaskOption?) {
        button.text = option?.name
        button.isSelected = option?.isChecked == true
    }
}
