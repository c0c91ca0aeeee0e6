/*
 * Singleton PageCode instance identified by the string profile_top.
 */
package com.common.module.logic.bean

object ProfileTop : PageCode("profile_top")
