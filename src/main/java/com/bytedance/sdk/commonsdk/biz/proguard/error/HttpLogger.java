/*
 * Receives OkHttp logging-interceptor lines and writes them at debug level under the tag "Http".
 * Text that starts like a JSON object or array gets a line break before each quoted key and, past
 * 1024 characters, is written in several chunks.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.error;

import com.bytedance.sdk.commonsdk.biz.proguard.util.LogUtil;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Http Log
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    @Override
    public void log(String message) {
        if (message.startsWith("{\"") || message.startsWith("[{\"")) {
            // JSON: put each field on its own line and log in chunks split at line breaks after ~1024 chars
            message = message.replaceAll(",\"", ",\n\"");
            if (message.length() > 1024) {
                int index = 0;
                while (true) {
                    // Each chunk spans at least 1024 characters and runs up to the next line
                    // break. For example, breaks at 1030 and 1500 in a 2500-character message give
                    // chunks 0–1030 and 1030–2500.
                    int next = message.indexOf("\n", index + 1024);
                    if (next == -1) {
                        next = message.length();
                    }

                    String subMessage = message.substring(index, next);

                    LogUtil.INSTANCE.debug("Http", " \n" + subMessage);
                    if (next == message.length()) {
                        break;
                    }
                    index = next;
                }
                return;
            }
            LogUtil.INSTANCE.debug("Http", " \n" + message);
        } else {
            LogUtil.INSTANCE.debug("Http", message);
        }
    }
}
