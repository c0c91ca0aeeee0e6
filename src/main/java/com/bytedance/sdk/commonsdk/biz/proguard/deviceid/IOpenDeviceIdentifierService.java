/*
 * Adapts an IBinder to IOpenDeviceIdentifierService. asInterface returns null for null input, or
 * the local implementation if queryLocalInterface finds one of this type. Otherwise it returns a
 * new OpenDeviceIdProxy that only stores the binder and returns it from asBinder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IOpenDeviceIdentifierService extends IInterface {

    abstract class OpenDeviceIdStub extends Binder implements IOpenDeviceIdentifierService {

        public static class OpenDeviceIdProxy implements IOpenDeviceIdentifierService {
            public IBinder remote;

            public OpenDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }
        }

        public static IOpenDeviceIdentifierService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.uodis.opendevice.aidl.OpenDeviceIdentifierService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IOpenDeviceIdentifierService)) {
                // Each call with a remote binder builds a fresh proxy, so two results for the same
                // binder are distinct objects sharing one remote.
                return new OpenDeviceIdProxy(iBinder);
            }
            return (IOpenDeviceIdentifierService) queryLocalInterface;
        }
    }
}
