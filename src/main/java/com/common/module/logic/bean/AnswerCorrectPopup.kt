/*
 * Declares the singleton PageCode whose constructor receives the string answer_correct_popup.
 */
package com.common.module.logic.bean

object AnswerCorrectPopup : PageCode("answer_correct_popup")
