/*
 * Defines a Binder interface that declares no methods of its own. Stub is the server-side base: it
 * registers itself under the descriptor string. asInterface gives a caller either that local Stub
 * or a Proxy wrapping a remote binder. With no methods declared, the only transaction answered is
 * the descriptor query.
 */
package com.sankuai.meituan.meituanwaimaibusiness.socket;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IMyAidlInterface extends IInterface {
    public static abstract class Stub extends Binder implements IMyAidlInterface{
        private static final String DESCRIPTOR = "com.sankuai.meituan.meituanwaimaibusiness.socket.IMyAidlInterface";

        public Stub() {
            // Registering this object under DESCRIPTOR is what lets queryLocalInterface in
            // asInterface find it when caller and service share a process; without it every caller
            // would get a Proxy.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * aidl生成java工具类会提供一个静态方法来适配服务端与客户端的同进程与跨进程返回，
         * 如果服务端与客户端是同个进程，那么自然返回Stub，如果是跨进程，那么返回Stub.Proxy。
         * @param obj
         * @return
         */
        public static IMyAidlInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof IMyAidlInterface) {
                return (IMyAidlInterface) iin;
            }
            // Any binder whose local interface is absent or of another type is wrapped here, so a
            // Proxy comes back even for a binder that does not implement this interface.
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // INTERFACE_TRANSACTION is the standard descriptor query; every other code falls
                // through to Binder's default handling.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy only holds the remote binder and, since the interface declares no methods, sends
         * no transactions of its own.
         */
        private static class Proxy implements IMyAidlInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

        }

    }

}
