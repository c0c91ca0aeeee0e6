package com.common.module.logic.bean

/**
 * 闯关界面顶部浮层
 */
object QuizHomeTop : PageCode("quiz_home_top")
