/*
 * Declares the singleton PageCode whose constructor receives the string answer_error.
 */
package com.common.module.logic.bean

object AnswerError : PageCode("answer_error")
