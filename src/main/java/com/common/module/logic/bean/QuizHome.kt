/*
 * Singleton PageCode carrying the string key "quiz_home".
 */
package com.common.module.logic.bean

object QuizHome : PageCode("quiz_home")
