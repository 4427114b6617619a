/*
 * Defines a cross-process interface for sending settings and log-file jobs to a service and
 * registering a callback with it. A client calls asInterface on the binder it receives. In the
 * same process it gets the service object itself; elsewhere it gets a Proxy that writes each call
 * into a Parcel and sends it with transact. The service extends Stub, whose onTransact reads the
 * Parcel back and calls the service's own implementation of the same method. Proxy and Stub must
 * agree on transaction numbers, descriptor token and argument order.
 */
package com.evnotra.forum;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BzAIDLService extends IInterface {

    void setting(String key, String value) throws RemoteException;


    void saveLog(String taskName, String fileName) throws RemoteException;

    /**
     * 更新最新数据
     *
     * @throws RemoteException
     */
    void updateLastLog(String taskName, String fileName) throws RemoteException;


    /**
     * The callback travels as a binder, so the service can later call onBackGround back into the
     * registering process.
     */
    void addOnbackGroundLisener(BzAIDLServiceCallBack callBack) throws RemoteException;


    /**
     * 开始上传数据
     *
     * @throws RemoteException
     */
    void uploadLog() throws RemoteException;

    /**
     * 打包log数据
     *
     * @throws RemoteException
     */
    void packUploadData() throws RemoteException;


    /**
     * Service-side base class: an implementation subclasses it and fills in the interface methods,
     * and incoming calls arrive through onTransact.
     */
    abstract class Stub extends Binder implements BzAIDLService {
        private static final String DESCRIPTOR = "com.evnotra.forum.BzAIDLService";
        /**
         * Each method is sent under its own code, and both sides read these same constants;
         * renumbering one side only would route calls to the wrong method.
         */
        static final int TRANSACTION_setting = 1;
        static final int TRANSACTION_saveLog = 2;
        static final int TRANSACTION_updateLastLog = 3;
        static final int TRANSACTION_addOnbackGroundLisener = 4;
        static final int TRANSACTION_uploadLog = 5;
        static final int TRANSACTION_packUploadData = 6;

        public Stub() {
            this.attachInterface(this, "com.evnotra.forum.BzAIDLService");
        }

        public static BzAIDLService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iin = binder.queryLocalInterface("com.evnotra.forum.BzAIDLService");
                // A local hit means caller and service share a process, so calls go straight to
                // the object without parceling. Otherwise every call is marshalled through a Proxy
                // around the remote binder. A null binder gives null.
                return iin != null && iin instanceof BzAIDLService ? (BzAIDLService) iin : new BzAIDLService.Stub.Proxy(binder);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            String firstArg;
            String secondArg;
            switch (code) {
                case TRANSACTION_updateLastLog:
                    // enforceInterface checks the descriptor token the Proxy wrote first and
                    // rejects the call before any argument is read.
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    // Arguments are read in the order the Proxy wrote them, taskName then
                    // fileName; swapping either side swaps the values.
                    firstArg = data.readString();
                    secondArg = data.readString();
                    this.updateLastLog(firstArg, secondArg);
                    // Writes the no-exception marker that the Proxy's readException consumes.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_uploadLog:
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    this.uploadLog();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_packUploadData:
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    this.packUploadData();
                    reply.writeNoException();
                    return true;
                // This code is answered with the descriptor alone and no interface check, so a
                // caller can ask which interface the binder implements.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString("com.evnotra.forum.BzAIDLService");
                    return true;
                case TRANSACTION_setting:
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    firstArg = data.readString();
                    secondArg = data.readString();
                    this.setting(firstArg, secondArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_saveLog:
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    firstArg = data.readString();
                    secondArg = data.readString();
                    this.saveLog(firstArg, secondArg);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_addOnbackGroundLisener:
                    data.enforceInterface("com.evnotra.forum.BzAIDLService");
                    // The incoming binder is wrapped back into a callback, a Proxy when it lives
                    // in another process; a null binder becomes a null callback.
                    BzAIDLServiceCallBack callBack = BzAIDLServiceCallBack.Stub.asInterface(data.readStrongBinder());
                    this.addOnbackGroundLisener(callBack);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * Client side for a service in another process. Each method writes the descriptor token
         * and then its arguments, sends them, and rethrows any exception the service reported.
         */
        private static class Proxy implements BzAIDLService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.evnotra.forum.BzAIDLService";
            }

            @Override
            public void setting(String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    _data.writeString(key);
                    _data.writeString(value);
                    // Flag 0 makes this a two-way call that blocks until the service replies.
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_setting, _data, _reply, 0);
                    // Rethrows an exception the service wrote into the reply; a normal reply holds
                    // only the no-exception marker.
                    _reply.readException();
                } finally {
                    // Both parcels come from a shared pool and are returned in finally, so a
                    // failing transact does not leak them.
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void saveLog(String taskName, String fileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    _data.writeString(taskName);
                    _data.writeString(fileName);
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_saveLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void updateLastLog(String taskName, String fileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    _data.writeString(taskName);
                    _data.writeString(fileName);
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_updateLastLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void addOnbackGroundLisener(BzAIDLServiceCallBack callBack) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    // A null callback is sent as a null binder, which the Stub turns back into
                    // null.
                    _data.writeStrongBinder(callBack != null ? callBack.asBinder() : null);
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_addOnbackGroundLisener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void uploadLog() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_uploadLog, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void packUploadData() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                try {
                    _data.writeInterfaceToken("com.evnotra.forum.BzAIDLService");
                    this.mRemote.transact(BzAIDLService.Stub.TRANSACTION_packUploadData, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }
        }
    }
}
