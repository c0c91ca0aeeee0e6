/*
 * Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk), playing the WeChat app itself: it is
 * always "installed", signed in to one WeChat account on this device, and a sign-in request
 * (SendAuth.Req) is at once agreed to. The answer, a SendAuth.Resp with errCode ERR_OK and a fresh
 * code "wx-<account id>-<nonce>" (the account id is made once and kept in the stand-in's own
 * SharedPreferences "standin_wechat", the nonce is new each time; the replacement server ties the
 * account id, not the whole code, to a user), is delivered on the main
 * looper by starting the activity <context package name>.wxapi.WXEntryActivity (new task) with the
 * answer in the intent extras below; handleIntent reads them back and calls onResp. Any other
 * request is refused (sendReq returns false).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.UUID;

public final class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "standin.wx.err_code";
    private static final String EXTRA_CODE = "standin.wx.code";

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new StandInApi(app != null ? app : context);
    }

    private static final class StandInApi implements IWXAPI {
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) return false;
            SendAuth.Resp resp = new SendAuth.Resp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK);
            resp.code = intent.getStringExtra(EXTRA_CODE);
            handler.onResp(resp);
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!(req instanceof SendAuth.Req)) return false;
            String pkg = context.getPackageName();
            Intent answer = new Intent()
                    .setComponent(new ComponentName(pkg, pkg + ".wxapi.WXEntryActivity"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(EXTRA_ERR_CODE, BaseResp.ErrCode.ERR_OK)
                    .putExtra(EXTRA_CODE, "wx-" + accountId() + "-" + UUID.randomUUID());
            new Handler(Looper.getMainLooper()).post(() -> context.startActivity(answer));
            return true;
        }

        private String accountId() {
            SharedPreferences prefs = context.getSharedPreferences("standin_wechat", Context.MODE_PRIVATE);
            String id = prefs.getString("account_id", null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("account_id", id).apply();
            }
            return id;
        }
    }
}
