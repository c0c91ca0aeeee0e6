/*
 * Declares the singleton PageCode whose constructor receives the string answer_correct.
 */
package com.common.module.logic.bean

object AnswerCorrect : PageCode("answer_correct")
