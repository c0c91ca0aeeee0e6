/*
 * Holds one share link, with value equality and copy from the data class.
 */
package com.common.module.logic.bean

data class Share(val link: String)
