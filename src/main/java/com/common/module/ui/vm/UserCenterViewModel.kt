/*
 * Builds the ordered rows of a user-center list from one profile request and publishes them
 * through a read-only LiveData. fetchData runs at construction and can be called again to rebuild
 * the list. Each call starts from an empty list, so rows never pile up across calls. The list is
 * only published on success, so a failed request leaves any previously published list in place.
 */
package com.common.module.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.UserCenter
import com.hebcd.cdxt.R
import kotlinx.coroutines.launch

class UserCenterViewModel : BaseViewModel() {

    /**
     * The mutable backing field stays private; observers use publicUserCenters, so only fetchData
     * can change the list.
     */
    private val userCenters = MutableLiveData<List<UserCenter>>()
    val publicUserCenters: LiveData<List<UserCenter>> = userCenters

    init {
        fetchData()
    }

    fun fetchData()
    {
        viewModelScope.launch {
            // Rows are gathered locally and published in one assignment at the end, so observers
            // never see a partly built list.
            val temp = mutableListOf<UserCenter>()
            Repository.profile()
                .onSuccess {
                    temp.add(
                        UserCenter.UserAvatarAndAccount(
                            it.userInfo.avatar,
                            it.userInfo.phone))
                    // There are two balance rows, one for goldTotal and one for redPacketTotal,
                    // each with its own label and icon.
                    temp.add(
                        UserCenter.UserBalance(
                            it.property.goldTotal,
                            "金币",
                            R.mipmap.setting_coin))
                    temp.add(
                        UserCenter.UserBalance(
                            it.property.redPacketTotal,
                            "红包" ,
                            R.mipmap.setting_red_packet))
                    temp.add(UserCenter.Withdraw)
                    // Title rows split the list into sections: the user info rows follow this
                    // title, and the remaining items follow the second one.
                    temp.add(UserCenter.Title("用户信息"))
                    // Only some rows pass a background drawable. Rows that close a section pass a
                    // bottom-rounded background and also false as the last argument.
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_invite_code,
                            "会员号",
                            it.userInfo.userCode,
                            R.drawable.bg_view_round_0))
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_create_at,
                            "注册时间",
                            it.userInfo.createdAt))
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_recently_at,
                            "答题时间",
                            it.userInfo.recentlyAt))
                    // adv5Video is turned into text with toString so it fits the string value
                    // slot.
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_adv_video,
                            "视频数量",
                            it.userInfo.adv5Video.toString(),
                            R.drawable.bg_view_bottom_round_10,
                            false))
                    temp.add(UserCenter.Title("其他"))
                    // The privacy and account-deletion rows pass null as the value, so they carry
                    // a label and icon only.
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_privacy,
                            "隐私条款",
                            null,
                            R.drawable.bg_view_top_round_10))
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_logout,
                            "账号注销",
                            null))
                    // The version text is a fixed literal and is not read from the profile.
                    temp.add(
                        UserCenter.InfoItem(
                            R.mipmap.setting_logout,
                            "当前版本",
                            "1.0.0",
                            R.drawable.bg_view_bottom_round_10,
                            false))
                    // Setting value directly is allowed here because viewModelScope launches on
                    // the main dispatcher.
                    userCenters.value = temp
                }
             .onFailure { throwable ->
                    handleDefaultError("profile", throwable)
                }
        }
    }
}
