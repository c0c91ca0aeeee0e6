/*
 * Singleton PageCode instance identified by the string profile_bottom.
 */
package com.common.module.logic.bean

object ProfileBottom : PageCode("profile_bottom")
