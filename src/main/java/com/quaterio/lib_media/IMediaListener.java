/*
 * Declares the callbacks a media listener receives and implements their Binder transport. Stub is
 * the receiving side: onTransact decodes each transaction code, reads arguments from the Parcel
 * and calls the matching method. Proxy is the sending side: each method writes the interface token
 * and the same arguments in the same order, then calls transact and waits for the reply.
 * asInterface picks the local object or a Proxy, and when the remote does not handle a code, Proxy
 * falls back to the process-wide implementation set with setDefaultImpl, for which Default is a
 * no-op candidate.
 */
package com.quaterio.lib_media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;

/**
 * Binder callback from the media service to the call screen (registered through
 * IMediaInterface.registerCallback). Every argument travels one way, from the service to the
 * listener.
 */
public interface IMediaListener extends IInterface {

    /**
     * The int is passed through unchanged; its meanings are not defined in this interface.
     */
    void onCommunicateChange(int communicateType) throws RemoteException;

    /**
     * AuthorizeInfoBean must be Parcelable with a CREATOR, since Stub rebuilds it through
     * AuthorizeInfoBean.CREATOR and Proxy calls writeToParcel; a null bean is allowed.
     */
    void onAliRtcAuthenticationInfo(AuthorizeInfoBean authorizeInfoBean) throws RemoteException;

    void onAuthorizeFail(String code) throws RemoteException;

    /**
     * The boolean crosses Binder as an int, 1 for true and 0 for false.
     */
    void onNetWorkStatus(boolean isLocal, String status) throws RemoteException;

    void onConnectionLost() throws RemoteException;

    void onRemoteUserOnLineNotify(String userId) throws RemoteException;

    void onRemoteUserOffLineNotify(String userId) throws RemoteException;

    /**
     * Sent as a String followed by a long; both sides must keep that order.
     */
    void onShowCommunicateTime(String overTime, long overTimeStamp) throws RemoteException;

    void onCallTimeOut() throws RemoteException;

    void onFinishUi() throws RemoteException;

    //抽象（监听方基类）
    public static abstract class Stub extends Binder implements IMediaListener {

        /**
         * Written first by every Proxy call and checked by enforceInterface in onTransact, and
         * also the key queryLocalInterface uses; both ends must use the identical string,
         * otherwise enforceInterface throws SecurityException.
         */
        private static final String DESCRIPTOR = "com.quaterio.lib_media.IMediaListener";

        /**
         * Codes run from FIRST_CALL_TRANSACTION + 0 to + 9 in declaration order, and both sides
         * dispatch on these numbers, so inserting or reordering one shifts every later code and a
         * peer using the old numbering would reach the wrong method.
         */
        static final int TRANSACTION_onCommunicateChange = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onAliRtcAuthenticationInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onAuthorizeFail = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_onNetWorkStatus = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_onConnectionLost = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_onRemoteUserOnLineNotify = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_onRemoteUserOffLineNotify = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_onShowCommunicateTime = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_onCallTimeOut = (IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_onFinishUi = (IBinder.FIRST_CALL_TRANSACTION + 9);

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface on it returns the
            // object itself; asInterface depends on this to skip the Proxy in the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        //同进程时返回本地对象，跨进程时返回代理
        public static IMediaListener asInterface(IBinder obj) {
            // A null binder gives a null listener rather than a Proxy wrapping null.
            if (null == obj) return null;
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            // Both the non-null result and the instanceof test are required before casting the
            // local object.
            if (iInterface != null && iInterface instanceof IMediaListener) {
                return (IMediaListener) iInterface;
            }
            // Each call wraps the binder in a new Proxy; no Proxy is cached.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                // Answers a descriptor query with DESCRIPTOR; no token is read because the query
                // carries none.
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);
                    return true;
                case TRANSACTION_onCommunicateChange:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCommunicateChange(data.readInt());
                    // Proxy's readException consumes this header, so each handled case must write
                    // it after the call returns.
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAliRtcAuthenticationInfo:
                    data.enforceInterface(DESCRIPTOR);
                    AuthorizeInfoBean _arg0;
                    // 先读非空标志，非0时再读对象
                    if (0 != data.readInt()) {
                        // Proxy writes 1 and then the bean for a non-null argument, or 0 alone for
                        // null, so a null argument arrives as null here.
                        _arg0 = AuthorizeInfoBean.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    this.onAliRtcAuthenticationInfo(_arg0);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onAuthorizeFail:
                    data.enforceInterface(DESCRIPTOR);
                    this.onAuthorizeFail(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onNetWorkStatus:
                    data.enforceInterface(DESCRIPTOR);
                    // Any non-zero int reads as true; Proxy only writes 1 or 0.
                    boolean _arg1 = (0 != data.readInt());
                    String _arg2 = data.readString();
                    this.onNetWorkStatus(_arg1, _arg2);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onConnectionLost:
                    data.enforceInterface(DESCRIPTOR);
                    this.onConnectionLost();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onRemoteUserOnLineNotify:
                    data.enforceInterface(DESCRIPTOR);
                    this.onRemoteUserOnLineNotify(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onRemoteUserOffLineNotify:
                    data.enforceInterface(DESCRIPTOR);
                    this.onRemoteUserOffLineNotify(data.readString());
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onShowCommunicateTime:
                    data.enforceInterface(DESCRIPTOR);
                    // The String is read before the long to match Proxy's write order; swapping
                    // these reads would misread both values.
                    String _arg3 = data.readString();
                    long _arg4 = data.readLong();
                    this.onShowCommunicateTime(_arg3, _arg4);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onCallTimeOut:
                    data.enforceInterface(DESCRIPTOR);
                    this.onCallTimeOut();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_onFinishUi:
                    data.enforceInterface(DESCRIPTOR);
                    this.onFinishUi();
                    reply.writeNoException();
                    return true;
            }
            // Codes not listed here go to Binder.onTransact, which returns false for codes it does
            // not know; that false is what makes Proxy try the default implementation.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Only the first non-null implementation is kept; later calls, and any call with null,
         * return false and change nothing. The value is static, so it applies to every Proxy in
         * the process.
         */
        public static boolean setDefaultImpl(IMediaListener impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }

        public static IMediaListener getDefaultImpl() {
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * 客户端代理：按 Stub 读取的顺序写参数，每个方法同步 transact
         */
        private static class Proxy implements IMediaListener {

            /**
             * Shared by every Proxy instance; read through Stub.getDefaultImpl before each
             * fallback.
             */
            public static IMediaListener sDefaultImpl;
            /**
             * asBinder returns this remote binder, so passing the Proxy onward across Binder hands
             * over the original object, not the Proxy.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public void onCommunicateChange(int communicateType) throws RemoteException {
                // Both parcels come from the Parcel pool; the finally block recycles them even
                // when transact or readException throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(communicateType);
                    // Flag 0 is a two-way call that blocks until the other side returns its reply.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onCommunicateChange, _data, _reply, 0);
                    // transact returns false when the other side did not handle the code; then the
                    // installed default implementation runs locally with the same arguments and
                    // the reply is never read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onCommunicateChange(communicateType);
                        return;
                    }
                    // Rethrows an exception the other side reported in the reply header; otherwise
                    // it returns and the call is complete.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAliRtcAuthenticationInfo(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes the null flag that Stub reads before deciding whether to rebuild the
                    // bean.
                    if (authorizeInfoBean != null) {
                        _data.writeInt(1);
                        // Flag 0 writes the bean as an argument, not as a return value.
                        authorizeInfoBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAliRtcAuthenticationInfo, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAliRtcAuthenticationInfo(authorizeInfoBean);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onAuthorizeFail(String code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(code);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onAuthorizeFail, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onAuthorizeFail(code);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onNetWorkStatus(boolean isLocal, String status) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Written as 1 or 0 to match Stub, which treats any non-zero int as true.
                    _data.writeInt(((isLocal) ? 1 : 0));
                    _data.writeString(status);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onNetWorkStatus, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onNetWorkStatus(isLocal, status);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onConnectionLost() throws RemoteException {
                // The methods with no arguments go through transactEmpty, and the two String
                // notifications through transactString; both identify the method only by its code.
                transactEmpty(Stub.TRANSACTION_onConnectionLost);
            }

            @Override
            public void onRemoteUserOnLineNotify(String userId) throws RemoteException {
                transactString(Stub.TRANSACTION_onRemoteUserOnLineNotify, userId);
            }

            @Override
            public void onRemoteUserOffLineNotify(String userId) throws RemoteException {
                transactString(Stub.TRANSACTION_onRemoteUserOffLineNotify, userId);
            }

            @Override
            public void onShowCommunicateTime(String overTime, long overTimeStamp) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(overTime);
                    _data.writeLong(overTimeStamp);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onShowCommunicateTime, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onShowCommunicateTime(overTime, overTimeStamp);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onCallTimeOut() throws RemoteException {
                transactEmpty(Stub.TRANSACTION_onCallTimeOut);
            }

            @Override
            public void onFinishUi() throws RemoteException {
                transactEmpty(Stub.TRANSACTION_onFinishUi);
            }

            // 无参数的方法
            private void transactEmpty(int code) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(code, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // No argument exists, so value is null; callDefault passes value only to
                        // the String methods.
                        callDefault(code, null);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            // 只有一个 String 参数的方法
            private void transactString(int code, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(value);
                    boolean _status = mRemote.transact(code, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        // callDefault maps the code back to the method so the default receives the
                        // same String.
                        callDefault(code, value);
                        return;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            /**
             * Maps a transaction code to the matching default-implementation method. Only the five
             * codes passed by transactEmpty and transactString are listed; any other code reaches
             * the default branch and nothing is called.
             */
            private void callDefault(int code, String value) throws RemoteException {
                // Both helpers call this only after seeing a non-null default implementation.
                IMediaListener impl = Stub.getDefaultImpl();
                switch (code) {
                    case Stub.TRANSACTION_onConnectionLost:
                        impl.onConnectionLost();
                        break;
                    case Stub.TRANSACTION_onRemoteUserOnLineNotify:
                        impl.onRemoteUserOnLineNotify(value);
                        break;
                    case Stub.TRANSACTION_onRemoteUserOffLineNotify:
                        impl.onRemoteUserOffLineNotify(value);
                        break;
                    case Stub.TRANSACTION_onCallTimeOut:
                        impl.onCallTimeOut();
                        break;
                    case Stub.TRANSACTION_onFinishUi:
                        impl.onFinishUi();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 空实现，asBinder 为 null，适合用作 setDefaultImpl
     */
    class Default implements IMediaListener {

        @Override
        public IBinder asBinder() {
            return null;
        }

        @Override
        public void onCommunicateChange(int communicateType) throws RemoteException {
        }

        @Override
        public void onAliRtcAuthenticationInfo(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
        }

        @Override
        public void onAuthorizeFail(String code) throws RemoteException {
        }

        @Override
        public void onNetWorkStatus(boolean isLocal, String status) throws RemoteException {
        }

        @Override
        public void onConnectionLost() throws RemoteException {
        }

        @Override
        public void onRemoteUserOnLineNotify(String userId) throws RemoteException {
        }

        @Override
        public void onRemoteUserOffLineNotify(String userId) throws RemoteException {
        }

        @Override
        public void onShowCommunicateTime(String overTime, long overTimeStamp) throws RemoteException {
        }

        @Override
        public void onCallTimeOut() throws RemoteException {
        }

        @Override
        public void onFinishUi() throws RemoteException {
        }
    }
}
