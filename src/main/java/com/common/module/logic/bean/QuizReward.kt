/*
 * Singleton PageCode carrying the string key "quiz_reward".
 */
package com.common.module.logic.bean

object QuizReward : PageCode("quiz_reward")
