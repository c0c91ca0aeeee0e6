/*
 * Singleton PageCode built from a fixed key string passed to PageCode.
 */
package com.common.module.logic.bean

object Theatre : PageCode("short_play")
