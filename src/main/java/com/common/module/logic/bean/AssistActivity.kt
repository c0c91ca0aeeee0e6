/*
 * Declares the singleton PageCode whose constructor receives the string assist_activity.
 */
package com.common.module.logic.bean

object AssistActivity : PageCode("assist_activity")
