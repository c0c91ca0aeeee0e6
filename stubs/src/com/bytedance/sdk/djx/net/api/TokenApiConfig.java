/*
 * Stand-in for the drama SDK (com.bytedance.sdk.djx, a closed content service that cannot be had
 * here): its network and token types that the vendor fragments under
 * src/main/java/com/bytedance/sdk/djx/proguard and
 * src/main/java/com/bytedance/sdk/commonsdk/biz/proguard/{token,applog} (reached by no job of the
 * app) reference; the settings of a token request.
 */
package com.bytedance.sdk.djx.net.api;

import com.bytedance.sdk.djx.net.req.NetBuilder;

import java.util.Map;

public class TokenApiConfig {
    public String devInfoAppid;
    public String sdkName;
    public String did;
    public String localDid;
    public String bindDidSpName;
    public String hostWithPath;
    public String siteId;
    public NetBuilder postBuilder;
    public Map<String, String> netClientCommonParams;
}
