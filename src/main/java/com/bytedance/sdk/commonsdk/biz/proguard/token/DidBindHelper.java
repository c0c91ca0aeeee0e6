/*
 * Posts a request that binds the device id in a TokenApiConfig to the current token's user. It
 * keeps the last bound did in a per-app preferences store so the request can be skipped when
 * nothing has changed. Instances are cached per app id. bindDid checks the login state held by
 * TokenHelper before posting, and only a successful response records the did.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.cb.NetCallback;
import com.bytedance.sdk.djx.net.req.NetBuilder;
import com.bytedance.sdk.djx.net.req.NetResponse;
import com.bytedance.sdk.djx.net.req.k.OkPostBuilder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * did绑定逻辑
 */
public final class DidBindHelper {

    /**
     * Read once in the constructor. A successful bind writes the did to preferences but leaves
     * this field unchanged, so the skip check in bindDid compares against the value loaded at
     * construction.
     */
    private final String boundDid;
    private final SimpleSPUtils spUtils;

    public DidBindHelper(@NonNull String spName) {
        spUtils = SimpleSPUtils.getInstance(spName);
        boundDid = spUtils.getString("did");
    }

    /**
     * Keyed by app id. The spName passed with the first getInstance call for an id picks that
     * instance's store; later names for the same id are ignored.
     */
    private final static Map<String, DidBindHelper> instances = new ConcurrentHashMap<>();

    public static DidBindHelper getInstance(String sAppId, String spName) {
        if (TextUtils.isEmpty(sAppId)) {
            throw new RuntimeException("DevInfo.sAppId isEmpty, 请确保 initParamsTask 在 initApplog 之前执行");
        }
        if (TextUtils.isEmpty(spName)) {
            throw new RuntimeException("bindDidSpName is null");
        }
        // The first check avoids the lock on the common path. The second check under the class
        // lock stops two threads from both creating a helper for one id.
        if (!instances.containsKey(sAppId)) {
            synchronized (DidBindHelper.class) {
                if (!instances.containsKey(sAppId)) {
                    instances.put(sAppId, new DidBindHelper(spName));
                }
            }
        }
        //noinspection ConstantConditions
        return instances.get(sAppId);
    }

    /**
     * 复制公共参数到新的map
     */
    public final Map<String, String> copyParams(Map<String, String> netClientCommonParams) {
        HashMap<String, String> params = new HashMap<>();
        // Null or empty input yields an empty map, so the request gets a non-null map separate
        // from the config's own.
        if (netClientCommonParams != null && !netClientCommonParams.isEmpty()) {
            params.putAll(netClientCommonParams);
        }
        return params;
    }

    public void bindDid(@NonNull TokenApiConfig bizConfig) {

        // The guards each log and return: media login, no token, token not yet bound (hasBind
        // false in TokenHelper), missing did, or a did equal to the stored one.
        if (TokenHelper.getInstance().isMediaLogin()) {
            LGBase.e("DidBindHelper", "bind did return by media login");
            return;
        }

        if (TextUtils.isEmpty(TokenHelper.getInstance().getToken())) {
            LGBase.e("DidBindHelper", "bind did return by token null");
            return;
        }

        if (TokenHelper.getInstance().isBindPending()) {
            LGBase.e("DidBindHelper", "bind did return by token old");
            return;
        }

        if (TextUtils.isEmpty(bizConfig.did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid null");
            return;
        }

        if (!TextUtils.isEmpty(boundDid) && TextUtils.equals(boundDid, bizConfig.did)) {
            LGBase.e("DidBindHelper", "bind did return by bddid bind");
            return;
        }

        // For example, hostWithPath "H" and siteId 5 give "H/user/bind_did?siteid=5".
        String url = bizConfig.hostWithPath + "/user/bind_did?" + "siteid=" + bizConfig.siteId;
        OkPostBuilder postBuilder = (OkPostBuilder) bizConfig.postBuilder;
        if (postBuilder != null) {
            postBuilder.url(url)
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .params(copyParams(bizConfig.netClientCommonParams))
                    .go(new NetCallback() {
                        @Override
                        public void onNetError(NetBuilder request, int code, String msg, Throwable t) {
                            super.onNetError(request, code, msg, t);
                            // Failure only logs and the stored did is untouched, so a later
                            // bindDid sends the request again.
                            LGBase.e("DidBindHelper", "bind did: " + code + ", " + msg, t);
                        }

                        @Override
                        public void onNetSuccess(NetBuilder request, NetResponse response) {
                            super.onNetSuccess(request, response);
                            LGBase.e("DidBindHelper", "bind did: " + response);
                            // The did is recorded only here.
                            spUtils.put("did", bizConfig.did);
                        }
                    });
        }
    }
}
