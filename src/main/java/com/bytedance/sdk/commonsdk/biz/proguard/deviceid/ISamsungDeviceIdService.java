/*
 * Client for a Binder service that returns an identifier string. asInterface hands back a
 * same-process implementation or wraps the binder in SamsungDeviceIdProxy. Its getOaid sends
 * transaction code 1 with only the interface token and reads an exception status and a string from
 * the reply.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ISamsungDeviceIdService extends IInterface {

    abstract class SamsungDeviceIdStub extends Binder implements ISamsungDeviceIdService {

        public static class SamsungDeviceIdProxy implements ISamsungDeviceIdService {

            public IBinder remote;

            public SamsungDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOaid() throws RemoteException {
                String oaid = null;
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The token written here is the same descriptor that asInterface uses to look
                    // for a local implementation.
                    data.writeInterfaceToken("com.samsung.android.deviceidservice.IDeviceIdService");

                    remote.transact(1, data, reply, 0);
                    // If the service wrote an exception, it is thrown here; oaid is never
                    // returned, and finally still recycles both parcels.
                    reply.readException();
                    oaid = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                // This is the reply string as read, which is null if the service wrote a null
                // string.
                return oaid;
            }
        }

        public static ISamsungDeviceIdService asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.samsung.android.deviceidservice.IDeviceIdService");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof ISamsungDeviceIdService)) {
                return new SamsungDeviceIdProxy(iBinder);
            }
            return (ISamsungDeviceIdService) queryLocalInterface;
        }

    }

}
