/*
 * The callback a client hands to BzAIDLService so the service can notify it, in the same binder
 * form. The client subclasses Stub and implements onBackGround. The service reaches it through
 * asInterface and gets a Proxy when the client is in another process. It has one method, sent
 * under code 1, with no arguments.
 */
package com.evnotra.forum;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BzAIDLServiceCallBack extends IInterface {
    void onBackGround() throws RemoteException;

    abstract class Stub extends Binder implements BzAIDLServiceCallBack {
        private static final String DESCRIPTOR = "com.evnotra.forum.BzAIDLServiceCallBack";
        static final int TRANSACTION_onBackGround = 1;

        public Stub() {
            this.attachInterface(this, "com.evnotra.forum.BzAIDLServiceCallBack");
        }

        public static BzAIDLServiceCallBack asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface("com.evnotra.forum.BzAIDLServiceCallBack");
                // A same-process caller gets the client's own Stub back, so onBackGround then runs
                // directly on the calling thread without a transact.
                return iInterface != null && iInterface instanceof BzAIDLServiceCallBack ? (BzAIDLServiceCallBack) iInterface : new BzAIDLServiceCallBack.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers this code with the descriptor only, skipping the interface check.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.evnotra.forum.BzAIDLServiceCallBack");
                    return true;
                case TRANSACTION_onBackGround:
                    // Rejects a call whose token is not this callback's descriptor before
                    // onBackGround runs.
                    data.enforceInterface("com.evnotra.forum.BzAIDLServiceCallBack");
                    this.onBackGround();
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements BzAIDLServiceCallBack {
            private IBinder mRemote;

            Proxy(IBinder binder) {
                this.mRemote = binder;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.evnotra.forum.BzAIDLServiceCallBack";
            }

            @Override
            public void onBackGround() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLServiceCallBack");
                    // A two-way transact: the caller waits until the client's onBackGround returns
                    // or throws.
                    this.mRemote.transact(BzAIDLServiceCallBack.Stub.TRANSACTION_onBackGround, _data, _reply, 0);
                    // Rethrows any exception the client reported back, after which finally still
                    // recycles both parcels.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
