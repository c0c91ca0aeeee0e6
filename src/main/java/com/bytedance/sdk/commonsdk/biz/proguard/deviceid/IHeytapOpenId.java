/*
 * Turns an IBinder into an IHeytapOpenId. A null binder gives null, and a local object of the
 * right type is returned directly. Anything else is wrapped in HeytapOpenIdProxy, which holds the
 * binder and exposes it through asBinder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IHeytapOpenId extends IInterface {
    abstract class HeytapOpenIdStub extends Binder implements IHeytapOpenId {
        public static IHeytapOpenId asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.heytap.openid.IOpenID");
            // The instanceof check also sends to the proxy a local object registered under this
            // descriptor that implements some other interface.
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IHeytapOpenId)) {
                return new HeytapOpenIdProxy(iBinder);
            }
            return (IHeytapOpenId) queryLocalInterface;
        }

        public static class HeytapOpenIdProxy implements IHeytapOpenId {
            public IBinder remote;

            public HeytapOpenIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }
    }
}
