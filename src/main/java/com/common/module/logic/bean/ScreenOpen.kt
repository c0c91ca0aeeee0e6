/*
 * Singleton PageCode for the screen_open page, compared by identity as an object.
 */
package com.common.module.logic.bean

object ScreenOpen : PageCode("screen_open")
