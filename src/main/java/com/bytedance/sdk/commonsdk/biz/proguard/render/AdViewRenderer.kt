/*
 * Copies the ad's title, description and call-to-action text into the views found by id, and loads
 * the icon with Glide. The safe calls skip any view the layout lacks. It then registers the
 * clickable views in prepareInfo.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.render

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.common.ad.R

/** Fills the self-rendered native ad layout (native_ad_material) from a TopOn ad's material. */
object AdViewRenderer {
    fun render(context: Context, material: ATNativeMaterial, view: View, prepareInfo: ATNativePrepareInfo) {
        view.findViewById<TextView>(R.id.native_ad_title)?.text = material.title
        view.findViewById<TextView>(R.id.native_ad_desc)?.text = material.descriptionText
        val cta = view.findViewById<TextView>(R.id.native_ad_cta)
        // The layout's own button text is replaced only when the material supplies one.
        material.callToActionText?.let { cta?.text = it }
        // Glide.with(context) ties the image load to that context.
        view.findViewById<ImageView>(R.id.native_ad_icon)?.let { Glide.with(context).load(material.iconImageUrl).into(it) }
        // The whole ad view is always clickable. listOfNotNull drops the call-to-action view when
        // the layout has none.
        prepareInfo.setClickViewList(listOfNotNull(view, cta))
    }
}
