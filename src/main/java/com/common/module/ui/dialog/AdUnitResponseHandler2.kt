package com.common.module.ui.dialog

import com.common.module.logic.bean.AdUnitResponseBean

class AdUnitResponseHandler2(v: IncorrectAnswerDialog) :
    (AdUnitResponseBean) -> Unit {

    private val dialog = v

    override fun invoke(p1: AdUnitResponseBean) {
        onAdUnitResponse(p1)
    }

    fun onAdUnitResponse(responseBean: AdUnitResponseBean) {
        IncorrectAnswerDialog.handleAdUnitResponse(dialog, responseBean)
    }
}
