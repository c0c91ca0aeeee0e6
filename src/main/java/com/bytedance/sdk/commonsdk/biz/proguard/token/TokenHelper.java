/*
 * Keeps the access token and user profile in memory and in the "DJXSdk-token" preferences store,
 * refreshing them through TokenApi.register. loadLocalToken restores saved values and decides
 * whether a server request is needed. update sends that request with optional extra flags, and its
 * callback either retries, falls into a degraded did flow, or applies and persists the response
 * and then asks DidBindHelper to bind the did. Listeners added in loadLocalToken are called once
 * by notifyListeners and then dropped. The tokenPending, needBindUserRight, sendSdkDid and degrade
 * flags carry state between these calls.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.token;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.commonsdk.api.model.CommonError;
import com.bytedance.sdk.commonsdk.api.model.CommonUser;
import com.bytedance.sdk.commonsdk.api.utils.AppLogDidUtils;
import com.bytedance.sdk.commonsdk.api.utils.LGBase;
import com.bytedance.sdk.commonsdk.api.utils.SimpleSPUtils;
import com.bytedance.sdk.djx.net.ICommonApiCallback;
import com.bytedance.sdk.djx.net.api.TokenApi;
import com.bytedance.sdk.djx.net.api.TokenApiConfig;
import com.bytedance.sdk.djx.net.api.TokenRsp;
import com.bytedance.sdk.djx.net.token.OnTokenResultListener;
import com.bytedance.sdk.djx.net.token.Token;
import com.bytedance.sdk.djx.net.token.TokenApiRegisterCallback;
import com.bytedance.sdk.djx.net.utils.StartError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Token管理
 */
public final class TokenHelper {

    /**
     * Set to true after each successful server response and never reset here.
     */
    public static final AtomicBoolean tokenSynced = new AtomicBoolean(false);

    /**
     * One-shot: notifyListeners calls every entry and then clears the list.
     */
    private final ArrayList<OnTokenResultListener> listeners = new ArrayList<>();
    private static volatile TokenHelper instance = null;

    private String token;
    private long tokenExpireTime;
    private String userId;
    private int userType;
    private String userOuid;
    private String loginType;
    /**
     * Seven days in milliseconds (604,800,000). loadLocalToken refreshes a token once fewer than
     * this many milliseconds remain before it expires.
     */
    private long minTokenTtl = 1000L * 60 * 60 * 24 * 7;

    private int retryCount = 0;
    private boolean recommendSwitch = true;

    private boolean tokenPending = false;
    private boolean syncHistory = false;
    /**
     * Persisted as "has_bind". It is set only by applyTokenRsp, and while it is false,
     * DidBindHelper treats the token as not yet bound.
     */
    private boolean hasBind = false;

    /**
     * Adds need_bind_user_right to the next register request. It is cleared when a response is
     * applied.
     */
    private boolean needBindUserRight = false;

    /**
     * Adds sdk_did to requests until an error code 11 clears it.
     */
    private boolean sendSdkDid = false;

    private final SimpleSPUtils spUtils = SimpleSPUtils.getInstance("DJXSdk-token");

    public static TokenHelper getInstance() {
        if (instance == null) {
            synchronized (TokenHelper.class) {
                if (instance == null) {
                    instance = new TokenHelper();
                }
            }
        }
        return instance;
    }

    public void fetchToken(@NonNull TokenApiConfig bizConfig, TokenApiRegisterCallback callback) {
        if (TextUtils.isEmpty(bizConfig.did)) {
            // Only the listeners are told of the failure. The callback is not called on this path.
            notifyListeners(false, CommonError.build(StartError.code("生成did失败，请检查网络，并提供抓包信息给技术支持")
                    , "生成did失败，请检查网络，并提供抓包信息给技术支持"));
        } else {
            update(bizConfig, callback);
        }
    }

    public void loadLocalToken(@NonNull TokenApiConfig bizConfig, @NonNull TokenApiRegisterCallback callback,
            OnTokenResultListener listener) {
        listeners.add(listener);
        // This reset gives each load a fresh single retry for error code 5.
        retryCount = 0;
        String localToken = spUtils.getString("tk", null);
        long localTokenMinTtl = spUtils.getLong("ti_min", 0L);
        long localTokenExpireTime = spUtils.getLong("ti", 0L);
        userId = spUtils.getString("uid");
        userType = spUtils.getInt("ut");
        userOuid = spUtils.getString("ouid");
        loginType = spUtils.getString("lt");
        recommendSwitch = spUtils.getBoolean("rs", true);
        hasBind = spUtils.getBoolean("has_bind", false);
        // Restores the degrade result saved by an earlier success, so a device already degraded
        // skips the sdk_did request below.
        degraded = spUtils.getBoolean("degrade", false);
        String lastBindDid = spUtils.getString("did"); // did

        // A stored minimum of 0 or less keeps the seven-day default.
        if (localTokenMinTtl > 0) {
            minTokenTtl = localTokenMinTtl;
        }

        // An expired stored token is not loaded into memory. It can still be refreshed below.
        if (!TextUtils.isEmpty(localToken)
                && localTokenExpireTime >= System.currentTimeMillis()) { // 未过期的本地token先加载到内存
            token = localToken;
            tokenExpireTime = localTokenExpireTime;
        }

        // Example: with the default TTL and a token expiring three days from now, expiry minus
        // seven days is already in the past, so a refresh is requested even though the token was
        // loaded above.
        if (TextUtils.isEmpty(localToken)
                || localTokenExpireTime - minTokenTtl <= System.currentTimeMillis()) {
            tokenPending = true;
            update(bizConfig, callback);
            return;
        }

        // "did" here is the value saved by applyTokenRsp. On this path no request is sent and the
        // listener just added is not notified.
        if (lastBindDid == null || lastBindDid.startsWith("ouid_")
                || lastBindDid.startsWith("uuid_")) {
            tokenPending = true;
            return;
        }

        LGBase.d("BaseTokenHelper", "token success from local");
        tokenPending = false;
        if (!isMediaLogin() && isDidUnsupported() && !degraded) {
            tokenPending = true;
            sendSdkDid = true;
            update(bizConfig, callback);
            return;
        }
        if (!hasBind && !isMediaLogin()) {
            tokenPending = true;
            needBindUserRight = true;
            update(bizConfig, callback);
            return;
        }
        // Reached only when the stored token is fresh, its did is usable, and no degrade or bind
        // request is needed.
        notifyListeners(true, null);
    }

    public void update(@NonNull TokenApiConfig bizConfig, TokenApiRegisterCallback callback) {
        update(null, bizConfig, true, callback);
    }

    public void applyTokenRsp(TokenRsp rsp) {
        if (rsp == null) {
            return;
        }

        Token data = rsp.getData();
        token = data.getToken();
        // The expiry is read as seconds. For example, 86400 gives now plus 86,400,000 ms.
        tokenExpireTime = System.currentTimeMillis() + data.getExpire() * 1000L;
        userId = data.getUserConfig().getUserId();
        userType = data.getUserConfig().getUserType();
        userOuid = data.getUserConfig().getUserOUID();
        loginType = data.getUserConfig().getLoginType();
        recommendSwitch = data.getUserConfig().getRecommendSwitch();
        needBindUserRight = false;

        // Any applied response counts as bound, which also satisfies the isBindPending guard in
        // DidBindHelper.
        hasBind = true;

        if (data.getMin() > 0) {
            minTokenTtl = data.getMin();
        }

        spUtils.put("tk", token);
        spUtils.put("ti", tokenExpireTime);
        spUtils.put("ti_min", minTokenTtl);
        spUtils.put("uid", userId);
        spUtils.put("ut", userType);
        spUtils.put("ouid", userOuid);
        spUtils.put("lt", loginType);
        // This did is what loadLocalToken later checks for the "ouid_" and "uuid_" prefixes.
        spUtils.put("did", rsp.getDid());
        spUtils.put("rs", recommendSwitch);
        spUtils.put("has_bind", hasBind);
    }

    public void update(String ouidParams, @NonNull TokenApiConfig bizConfig, boolean appLogInitResult,
            TokenApiRegisterCallback callback) {
        Map<String, String> extras = new HashMap<>();
        if (!TextUtils.isEmpty(ouidParams)) {
            extras.put("ouid_params", ouidParams);
        }
        // needBindUserRight and sendSdkDid are read when the request is built, so they must be set
        // before update is called.
        if (needBindUserRight) {
            extras.put("need_bind_user_right", "true");
        }
        if (sendSdkDid) {
            extras.put("sdk_did", bizConfig.localDid);
        }
        TokenApi.register(extras, bizConfig, new ICommonApiCallback() {
            @Override
            public void onApiFailure(@NonNull CommonError error, @Nullable Object data) {
                TokenRsp rsp = (TokenRsp) data;
                handleFailure(error, rsp);
            }

            @Override
            public void onApiSuccess(Object data) {
                TokenRsp rsp = (TokenRsp) data;
                handleSuccess(rsp);
            }

            public void handleFailure(@NonNull CommonError error, @Nullable TokenRsp rsp) {
                LGBase.d("BaseTokenHelper", "token failure: " + error);
                // Code 5 gets one retry, and the counter is reset only by loadLocalToken. The
                // retry goes through the two-argument update, so ouid_params is not resent and
                // appLogInitResult becomes true.
                if (error.code == 5) {
                    if (retryCount < 1) {
                        retryCount++;
                        update(bizConfig, callback);
                        return;
                    }
                } else if (error.code == 11) {
                    if (callback != null) {
                        callback.onApiFailureWhenDidDegrade(error, rsp);
                    }
                    sendSdkDid = false;
                    degradePending = true;
                    updateAfterDegrade(bizConfig, callback);
                    return;
                }
                notifyListeners(false, error);
                if (callback != null) {
                    callback.onApiFailure(error, rsp, appLogInitResult);
                }
            }

            public void handleSuccess(TokenRsp rsp) {
                LGBase.d("BaseTokenHelper", "token success from server");

                // This is applied first so that hasBind, the token and the login type are current
                // before DidBindHelper checks them.
                applyTokenRsp(rsp);
                syncHistory = rsp.getData().isSyncHistory();
                tokenPending = false;
                tokenSynced.set(true);

                // A success that follows a code 11 makes the degrade permanent by persisting it
                // for later loads.
                if (degradePending) {
                    degradePending = false;
                    degraded = true;
                    spUtils.put("degrade", true);
                }

                if (!isDidUnsupported()) {
                    DidBindHelper.getInstance(bizConfig.devInfoAppid, bizConfig.bindDidSpName).bindDid(bizConfig);
                }

                // The listeners are told of success but still get the response's error value,
                // which may carry extra information.
                notifyListeners(true, rsp.toDJXError());
                CommonUser user = new CommonUser();
                user.userId = getUserId();
                user.ouid = userOuid;
                user.loginType = loginType;
                if (callback != null) {
                    callback.onApiSuccess(rsp, user, appLogInitResult);
                }
            }
        });
    }

    public void setRecommendSwitch(boolean recommendSwitch) {
        this.recommendSwitch = recommendSwitch;
        // The switch is persisted, so loadLocalToken restores it.
        this.spUtils.put("rs", this.recommendSwitch);
    }

    private void notifyListeners(boolean success, @Nullable CommonError error) {
        for (OnTokenResultListener listener : listeners) {
            listener.onTokenResult(success, error);
        }
        listeners.clear();
    }

    /**
     * With a did present it re-registers at once. If the did source has not reported yet, the
     * callback is asked to wait for it. If it has reported and there is still no did, the
     * listeners get a failure.
     */
    private void updateAfterDegrade(@NonNull TokenApiConfig bizConfig, TokenApiRegisterCallback callback) {
        LGBase.d("BaseTokenHelper", "retryByErrCode11");
        if (!TextUtils.isEmpty(bizConfig.did)) {
            LGBase.d("BaseTokenHelper", "retryByErrCode11: update");
            update(bizConfig, callback);
            return;
        }
        AppLogDidUtils didUtils = AppLogDidUtils.getInstance(bizConfig.devInfoAppid);
        if (didUtils == null || !didUtils.hasCallbackResult) {
            LGBase.d("BaseTokenHelper", "retryByErrCode11: wait did");
            if (callback != null) {
                callback.eventBusAddListener();
            }
        } else {
            LGBase.d("BaseTokenHelper", "retryByErrCode11: did is null");
            notifyListeners(false, CommonError.build(StartError.code("生成did失败，请检查网络，并提供抓包信息给技术支持")
                    , "生成did失败，请检查网络，并提供抓包信息给技术支持"));
        }
    }

    public boolean isMediaLogin() {
        // Both conditions are needed. A "media" login type with an empty ouid is not a media
        // login.
        return !TextUtils.isEmpty(userOuid)
                && "media".equals(loginType);
    }

    public boolean isBindPending() {
        return !hasBind;
    }

    public String getToken() {
        // When the in-memory token is empty, it falls back to the stored "tk" without checking its
        // expiry.
        if (TextUtils.isEmpty(token)) {
            token = spUtils.getString("tk", null);
        }
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public int getUserType() {
        return userType;
    }

    public String getCacheKey() {
        // For example, userType 2 and userId "123" give "2_123". A null userId gives "2_null".
        return String.format(Locale.getDefault(), "%s_%s", userType, userId);
    }

    public boolean isRecommendSwitch() {
        return recommendSwitch;
    }

    public boolean isTokenPending() {
        return tokenPending;
    }

    public boolean isSyncHistory() {
        return syncHistory;
    }

    private boolean isDidUnsupported() {
        return false;
    }

    /**
     * Persisted as "degrade" once a response succeeds after an error code 11.
     */
    private boolean degraded = false; // did降级

    /**
     * Set by an error code 11. It becomes degraded on the next successful response.
     */
    private boolean degradePending = false; // did降级过程中
}
