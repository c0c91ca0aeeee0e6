/*
 * Singleton PageCode that passes its fixed key string to the PageCode constructor.
 */
package com.common.module.logic.bean

object Team : PageCode("invite_friend")
