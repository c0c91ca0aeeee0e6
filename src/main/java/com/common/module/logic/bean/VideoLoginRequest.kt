/*
 * Request value holding a single encrypt_version string.
 */
package com.common.module.logic.bean

data class VideoLoginRequest(
    val encrypt_version: String
)
