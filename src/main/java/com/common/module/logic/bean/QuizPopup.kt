/*
 * Singleton PageCode carrying the string key "quiz_popup".
 */
package com.common.module.logic.bean

object QuizPopup : PageCode("quiz_popup")
