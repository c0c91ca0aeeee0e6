/*
 * Client for a Binder service that returns an identifier string through getOaid. asInterface
 * returns null for a null binder, a same-process implementation when one is registered, or else a
 * MsaIdProxy around the binder. getOaid sends transaction code 1 carrying only the interface
 * token, then reads an exception status and a string. If the remote reports the code unhandled and
 * a default implementation is registered, it delegates to that.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMsaIdInterface extends IInterface {
    abstract class MsaIdStub extends Binder implements IMsaIdInterface {
        public static IMsaIdInterface getDefaultImpl() {
            return MsaIdProxy.sDefaultImpl;
        }

        public static IMsaIdInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IMsaIdInterface)) {
                return new MsaIdProxy(iBinder);
            }
            return (IMsaIdInterface) queryLocalInterface;
        }

        public static class MsaIdProxy implements IMsaIdInterface {
            /**
             * Static fallback read through getDefaultImpl; while it stays null, every call uses
             * the reply parcel.
             */
            public static IMsaIdInterface sDefaultImpl;
            public IBinder remote;

            public MsaIdProxy(IBinder iBinder) {
                this.remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getOaid() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.bun.lib.MsaIdInterface");
                    if (this.remote.transact(1, data, reply, 0) || MsaIdStub.getDefaultImpl() == null) {
                        // A remote exception written into the reply is rethrown here, before the
                        // string is read.
                        reply.readException();
                        return reply.readString();
                    }
                    return ((MsaIdProxy) MsaIdStub.getDefaultImpl()).getOaid();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
