/*
 * Makes an IncorrectAnswerDialog usable as an ad-unit response callback; invoking it or calling
 * onAdUnitResponse directly both forward the bean to handleAdUnitResponse.
 */
package com.common.module.ui.dialog

import com.common.module.logic.bean.AdUnitResponseBean

class IncorrectAnswerAdUnitHandler(v: IncorrectAnswerDialog) :
    (AdUnitResponseBean) -> Unit {

    private val dialog = v

    override fun invoke(bean: AdUnitResponseBean) {
        onAdUnitResponse(bean)
    }

    fun onAdUnitResponse(responseBean: AdUnitResponseBean) {
        IncorrectAnswerDialog.handleAdUnitResponse(dialog, responseBean)
    }
}
