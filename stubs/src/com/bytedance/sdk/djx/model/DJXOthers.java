/*
 * Stand-in for the drama SDK's extra answer data (com.bytedance.sdk.djx, a closed content service
 * that cannot be had here): handed to every successful callback; the app reads nothing from it.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
