/*
 * Client side of a Binder interface that asks a remote service for an identifier tied to a package
 * name. asInterface returns a same-process object or wraps the binder in CoolpadDeviceIdProxy.
 * getIdForPackage writes the interface token and the name into a Parcel, sends transaction code 2,
 * and reads back an exception status and then a string. If the remote reports the code unhandled
 * and sDefaultImpl is set, the call goes to that default instead.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICoolpadDeviceIdManager extends IInterface {

    public static abstract class CoolpadDeviceIdStub extends Binder implements ICoolpadDeviceIdManager {
        public static ICoolpadDeviceIdManager getDefaultImpl() {
            return CoolpadDeviceIdProxy.sDefaultImpl;
        }

        public static ICoolpadDeviceIdManager asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ICoolpadDeviceIdManager)) {
                return new CoolpadDeviceIdProxy(iBinder);
            }
            return (ICoolpadDeviceIdManager) queryLocalInterface;
        }

        public static class CoolpadDeviceIdProxy implements ICoolpadDeviceIdManager {
            /**
             * Static fallback shared by all proxies and returned by getDefaultImpl; while it is
             * null, every call reads its result from the reply.
             */
            public static ICoolpadDeviceIdManager sDefaultImpl;
            public IBinder remote;

            public CoolpadDeviceIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getIdForPackage(String packageName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager");
                    data.writeString(packageName);
                    // transact returns false when the remote did not handle the code; the reply is
                    // still read then unless a default implementation is registered.
                    if (this.remote.transact(2, data, reply, 0) || CoolpadDeviceIdStub.getDefaultImpl() == null) {
                        // readException rethrows any exception the service wrote, so it must come
                        // before readString.
                        reply.readException();
                        return reply.readString();
                    }
                    return ((CoolpadDeviceIdProxy) CoolpadDeviceIdStub.getDefaultImpl()).getIdForPackage(packageName);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
