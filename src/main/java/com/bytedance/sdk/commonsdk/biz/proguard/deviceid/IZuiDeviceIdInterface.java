/*
 * Binder glue for one interface descriptor. asInterface maps a binder to IZuiDeviceIdInterface,
 * returning a local implementation when the binder belongs to this process and a ZuiDeviceIdProxy
 * otherwise. The proxy carries no calls; it only holds and returns the binder.
 */
package com.bytedance.sdk.commonsdk.biz.proguard.deviceid;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IZuiDeviceIdInterface extends IInterface {

    abstract class ZuiDeviceIdStub extends Binder implements IZuiDeviceIdInterface {

        public static class ZuiDeviceIdProxy implements IZuiDeviceIdInterface {

            public IBinder remote;

            public ZuiDeviceIdProxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }

        public static IZuiDeviceIdInterface asInterface(IBinder iBinder) {
            // Null input yields null rather than a proxy, so callers must check the result before
            // use.
            if (iBinder == null) {
                return null;
            }
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            if (queryLocalInterface == null || !(queryLocalInterface instanceof IZuiDeviceIdInterface)) {
                return new IZuiDeviceIdInterface.ZuiDeviceIdStub.ZuiDeviceIdProxy(iBinder);
            }
            return (IZuiDeviceIdInterface) queryLocalInterface;
        }

    }
}
