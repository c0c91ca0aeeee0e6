package com.common.module.logic.bean

/**
 * 闯关界面底部浮层
 */
object QuizHomeBottom : PageCode("quiz_home_bottom")
