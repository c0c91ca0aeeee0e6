/*
 * Binds each assist record row with the goods' title, spec, image and assist amount, plus the
 * user's nickname and avatar. The type field only picks which assist icon is shown, so it should
 * be set before rows bind. Rows already on screen keep their icon until they are bound again.
 */
package com.common.module.logic.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.module.logic.bean.RecordBean
import com.hebcd.cdxt.R

class AssistRecordingItemAdapter(data: ArrayList<RecordBean>) : BaseQuickAdapter<RecordBean, BaseViewHolder>(R.layout.item_goods_assist_record,data) {

    //0:我的助力；1：我的再助力
    var type:Int=0




    override fun convert(holder: BaseViewHolder, item: RecordBean) {
        holder.setText(R.id.tv_goods_name,item.assist.goodsTitle)//商品名称
            .setText(R.id.tv_goods_type,item.assist.specTitle)//商品规格
            .setText(R.id.tv_one_goods_price,item.assistCoinAmount)//助力金额
            .setText(R.id.tv_user_name,item.user.nickname)//我的昵称

        // The !! makes binding throw if the item layout lacks the image view. The avatar and icon
        // lookups below behave the same way.
        Glide.with(holder.itemView.context).load(item.assist.specImg).into(holder.itemView.findViewById<ImageView>(R.id.img_goods)!!)//商品图片
        Glide.with(holder.itemView.context).load(item.user.avatar).into(holder.itemView.findViewById<ImageView>(R.id.iv_head_portrait)!!)//我的头像


        // Any value other than 0 shows the "assist again" icon.
        if (type ==0){ //0：我的助力
            holder.itemView.findViewById<ImageView>(R.id.iv_help_assist)!!.setImageResource(R.mipmap.icon_help_assist)
        }else{ //1：我的再助力
            holder.itemView.findViewById<ImageView>(R.id.iv_help_assist)!!.setImageResource(R.mipmap.icon_help_assist_again)
        }

    }

}
