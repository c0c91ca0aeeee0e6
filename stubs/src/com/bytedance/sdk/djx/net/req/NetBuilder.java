/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the base of a network request builder.
 */
package com.bytedance.sdk.djx.net.req;

public abstract class NetBuilder {
}
