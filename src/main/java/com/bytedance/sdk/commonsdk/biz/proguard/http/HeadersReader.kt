/*
 * Parses header lines from a buffered source into OkHttp Headers until the first empty line, with
 * all lines sharing one shrinking length budget.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.bytedance.sdk.commonsdk.biz.proguard.http

import okhttp3.Headers

import okio.BufferedSource

class HeadersReader(
    private val source: BufferedSource
) {

    private var limit = HEADER_LIMIT.toLong()

    fun readHeaders(): Headers {
        val builder = Headers.Builder()

        while (true) {
            val line = readLine()
            if (line.isEmpty()) break

            builder.addLenient(line);
        }
        return builder.build()
    }

    fun readLine(): String {
        val line = source.readUtf8LineStrict(limit)
        // Once lines together pass the 256 KiB budget, the strict read of a later line fails.
        limit -= line.length.toLong()
        return line
    }

    companion object {
        private const val HEADER_LIMIT = 256 * 1024
    }
}
