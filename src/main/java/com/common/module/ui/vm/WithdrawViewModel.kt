/*
 * Drives a withdrawal screen. On creation it fetches balances and splits the returned currencies
 * into a coin list and a red-packet list, and the score type also uses the red-packet list.
 * setWithdrawType picks which list selectItem marks, which list itemsLiveData shows and which list
 * and key startWithdraw submits. Each successful loadCoins rebuilds both lists and keys, so a
 * withdrawal before the first load completes finds no checked item and only shows a toast.
 */
package com.common.module.ui.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bytedance.sdk.commonsdk.biz.proguard.theatre.Repository
import com.common.module.logic.bean.ApplyRequestBean
import com.common.module.logic.bean.Coin
import com.common.module.logic.bean.CoinItem
import com.common.module.logic.bean.CoinsRequestBean
import com.common.module.logic.bean.TypeCoin
import com.common.module.logic.bean.TypeRedPacket
import com.common.module.logic.bean.TypeScore
import com.common.module.logic.bean.WithdrawType
import com.common.module.logic.bean.WithdrawUserInfo
import kotlinx.coroutines.launch

class WithdrawViewModel :BaseViewModel() {
    val coinLiveData = MutableLiveData<Coin>()
    val redPacketLiveData = MutableLiveData<Coin>()//包含redPacket和score
    private var coinKey = ""
    private var redPacketKey = ""
    private val coinItems = ArrayList<CoinItem>()
    private val redPacketItems = ArrayList<CoinItem>()
    /**
     * Defaults to TypeCoin, so selection and withdrawal act on coinItems until setWithdrawType
     * receives a matching type string; unmatched strings leave it unchanged.
     */
    var withdrawType : WithdrawType = TypeCoin
        private set
    val itemsLiveData = MutableLiveData<List<CoinItem>>()
    init {
       loadCoins()
    }
    fun startWithdraw(userInfo: WithdrawUserInfo){
        viewModelScope.launch {
            when(withdrawType){
                is TypeCoin ->{
                    // If several items are checked, the first one in list order is withdrawn.
                    val coinItem = coinItems.firstOrNull { it.isChecked }
                    if(coinItem == null){
                        showToast(com.hebcd.cdxt.R.string.toast_not_check_coin_item)
                    }else{
                        withdraw(userInfo, coinItem, coinKey)
                    }
                }
                is TypeScore, is TypeRedPacket ->{
                    val coinItem = redPacketItems.firstOrNull { it.isChecked }
                    if(coinItem == null){
                        showToast(com.hebcd.cdxt.R.string.toast_not_check_coin_item)
                    }else{
                        withdraw(userInfo, coinItem, redPacketKey)
                    }
                }
            }
        }
    }
    private suspend fun withdraw(userInfo: WithdrawUserInfo, coinItem: CoinItem, key: String) {
        // The amount comes from the chosen item and the key from its list, so red-packet and score
        // withdrawals both send redPacketKey.
        val body = ApplyRequestBean(key, coinItem.coinAmount, userInfo.userName, userInfo.account)
        val result = Repository.apply(body)
        if(result.isSuccess){
            showToast(com.hebcd.cdxt.R.string.toast_apply_success)
        }
        // Success and failure are exclusive in a Result, so a failed apply shows no success toast
        // and only reaches handleDefaultError.
        result.exceptionOrNull()?.let{ handleDefaultError("withdraw", it) }
    }

    /**
     * Unchecks every item in the active list and then checks the one at position. For example,
     * position 2 in a three-item list checks only the third item, and an out-of-range position
     * leaves none checked. The same list instance is posted again, so observers receive the
     * mutated list.
     */
    fun selectItem(position: Int){
        when(withdrawType){
            is TypeCoin -> {
                coinItems.forEachIndexed{ index, item ->
                    item.isChecked = false
                    if(index == position){
                        item.isChecked = true
                    }
                }
                itemsLiveData.value = coinItems
            }
            is TypeScore, is TypeRedPacket -> {
                redPacketItems.forEachIndexed{ index, item ->
                    item.isChecked = false
                    if(index == position){
                        item.isChecked = true
                    }
                }
                itemsLiveData.value = redPacketItems
            }
        }
    }
    /**
     * Only republishes a list and leaves check flags alone, so each list keeps its own selection
     * across switches.
     */
    fun setWithdrawType(withdrawType :String){
        when(withdrawType){
            TypeCoin.type ->{
                this.withdrawType = TypeCoin
                itemsLiveData.value = coinItems
            }
            TypeRedPacket.type -> {
                this.withdrawType = TypeRedPacket
                itemsLiveData.value = redPacketItems
            }
            TypeScore.type -> {
                this.withdrawType = TypeScore
                itemsLiveData.value = redPacketItems
            }
        }

    }

    fun loadCoins(readSeconds :Int = 1){
        viewModelScope.launch{
            val result = Repository.coins(CoinsRequestBean(readSeconds))
            // Lists are cleared only on success, so a failed reload keeps the previous items and
            // keys.
            if (result.isSuccess) { coinItems.clear(); redPacketItems.clear() }
            if (result.isSuccess) result.getOrThrow().forEach { coin ->
                when(coin.coinName){
                    TypeCoin.type ->{
                        coinLiveData.value = coin
                        coinKey = coin.coinKey
                        coin.cnyList?.let{ coinItems.addAll(it) }
                        // selectItem works on the list matching the current withdrawType, so it
                        // checks and publishes the first coin only while the type is TypeCoin.
                        selectItem(0)
                    }
                    TypeRedPacket.type,TypeScore.type ->{//红包和积分账户均用红包接口
                        redPacketLiveData.value = coin
                        redPacketKey = coin.coinKey
                        coin.cnyList?.let{ redPacketItems.addAll(it) }
                        // The first red-packet item is checked directly, without unchecking the
                        // others or publishing the list.
                        coin.cnyList?.firstOrNull()?.isChecked = true
                    }
                }
            }
            result.exceptionOrNull()?.let{ handleDefaultError("withdraw", it) }
        }
    }
}
