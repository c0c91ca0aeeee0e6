/*
 * Singleton PageCode carrying the string key "quiz_index".
 */
package com.common.module.logic.bean

object QuizIndex : PageCode("quiz_index")
