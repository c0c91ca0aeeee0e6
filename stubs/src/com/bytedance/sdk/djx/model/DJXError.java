/*
 * Stand-in for the drama SDK's error (com.bytedance.sdk.djx, a closed content service that cannot
 * be had here): the message that the app reads.
 */
package com.bytedance.sdk.djx.model;

public class DJXError {
    public final String msg;

    public DJXError(String msg) {
        this.msg = msg;
    }
}
