/*
 * Binder glue for a remote interface. asInterface turns an IBinder into an IAsusDidAidl,
 * preferring a same-process implementation and otherwise wrapping the binder in AsusDidProxy,
 * whose only method hands back that binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IAsusDidAidl extends IInterface {

    abstract class AsusDidStub extends Binder implements IAsusDidAidl {

        public static class AsusDidProxy implements IAsusDidAidl {

            public IBinder remote;

            public AsusDidProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static IAsusDidAidl asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            // queryLocalInterface yields an object only when the binder lives in this process; a
            // cross-process binder gives null and falls through to the proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.asus.msa.SupplementaryDID.IDidAidlInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IAsusDidAidl)) {
                return new IAsusDidAidl.AsusDidStub.AsusDidProxy(iBinder);
            }
            return (IAsusDidAidl) queryLocalInterface;
        }

    }
}
