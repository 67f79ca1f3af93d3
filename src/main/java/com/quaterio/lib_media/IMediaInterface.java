/*
 * Defines a Binder interface between a media call service and its clients. A client gets an
 * IMediaInterface through Stub.asInterface. In the same process that is the service's own Stub
 * subclass, and calls are plain method calls. Across processes it is a Proxy that writes each
 * call's arguments into a Parcel, sends them under a numbered transaction, then reads back any
 * exception and returned values. On the service side Stub.onTransact reads the same arguments in
 * the same order, calls the matching abstract method and writes the reply, so each Proxy method
 * and its onTransact case must keep identical write and read order. A process-wide default
 * implementation, set through Stub.setDefaultImpl, takes over when the remote side does not
 * recognise a transaction code, and Default supplies a do-nothing implementation.
 */
package com.quaterio.lib_media;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.quaterio.lib_media.communicate.bean.AuthorizeInfoBean;
import com.quaterio.lib_media.communicate.bean.MediaMessageModel;

/**
 * Every method declares RemoteException because a Proxy call can fail in transport or rethrow an
 * exception raised on the service side.
 */
public interface IMediaInterface extends IInterface {

    void onStartInService() throws RemoteException;

    /**
     * The two flags travel as ints 1 or 0 and authorizeInfoBean may be null; across processes the
     * service's copy is handed back to the caller's object through readFromParcel after the call.
     */
    void currentCallStateAndInfo(int callResult, boolean isOpenCamera, boolean isSinger, AuthorizeInfoBean authorizeInfoBean) throws RemoteException;

    void registerCallback(IMediaListener iMediaListener) throws RemoteException;

    /**
     * result is an in/out array: across processes the service works on a copy, and whatever it
     * puts there is copied back into the caller's own array, whose length must not change.
     */
    void requestMediaAuthentication(String appId, int uid, String channel, String token, String jsonMsg, String[] result) throws RemoteException;

    void callInRemoteUser() throws RemoteException;

    void setRemoteUserToChannel(AuthorizeInfoBean authorizeInfoBean) throws RemoteException;

    void hangupCallBack(boolean isParticipant, String callName, String time) throws RemoteException;

    void cancelStatusCallback(MediaMessageModel mediaMessageModel) throws RemoteException;

    void showSmallWindow(boolean isBlack, boolean isSinger, boolean isRemoteVideo, boolean display) throws RemoteException;

    void finishEngine() throws RemoteException;

    //抽象（服务端基类）
    public static abstract class Stub extends Binder implements IMediaInterface{

        /**
         * This interface token is written at the start of every request and checked by
         * enforceInterface on the service side. It is also the key for attachInterface and
         * queryLocalInterface, so both sides must use the same string.
         */
        private static final String DESCRIPTOR = "com.quaterio.lib_media.IMediaInterface";

        //int事务
        static final int TRANSACTION_onStartInService = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_currentCallStateAndInfo = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_requestMediaAuthentication = (IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_callInRemoteUser = (IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_setRemoteUserToChannel = (IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_hangupCallBack = (IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_cancelStatusCallback = (IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_showSmallWindow = (IBinder.FIRST_CALL_TRANSACTION + 8);
        /**
         * The codes run consecutively from FIRST_CALL_TRANSACTION, which is 1, so finishEngine is
         * 1 + 9 = 10. Proxy and onTransact share these constants, and both processes must agree on
         * every number.
         */
        static final int TRANSACTION_finishEngine = (IBinder.FIRST_CALL_TRANSACTION + 9);

        /**
         * Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
         * find it and return it directly to callers in the same process.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        //同进程时返回本地对象，跨进程时返回代理
        public static IMediaInterface asInterface(IBinder obj){
            // A null binder yields a null interface instead of a Proxy that would fail on its
            // first call.
            if(null == obj)return null;//额外保护
            // queryLocalInterface returns non-null only for a local Binder attached under this
            // descriptor; a binder from another process yields null and falls through to a Proxy.
            IInterface iInterface = obj.queryLocalInterface(DESCRIPTOR);
            if(iInterface!=null && iInterface instanceof IMediaInterface){//是IMediaInterface.java的子类角
                return (IMediaInterface) iInterface;
            }
            // Each call wraps the binder in a new Proxy. A Proxy holds no state besides the
            // binder, so several Proxies for one binder behave alike.
            return new Proxy(obj);//代理类
        }

        //返回本地Binder
        @Override
        public IBinder asBinder() {
            // A Stub is its own Binder, so what asBinder hands out leads other processes straight
            // to onTransact.
            return this;
        }

        //处理事务（事务号、请求数据、回复数据、标志[0双向运行]与单向[1单项运行]）
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For calls from another process this runs on a Binder thread, not the caller's
            // thread, so the abstract methods must tolerate being called there. Every handled case
            // returns true, which tells the caller's transact that the code was recognised.
            switch (code){
                case IBinder.INTERFACE_TRANSACTION:
                    reply.writeString(DESCRIPTOR);//返回接口描述符
                    return true;//返回布尔值，true
                case TRANSACTION_onStartInService:
                    // enforceInterface reads the token written by writeInterfaceToken and throws
                    // SecurityException if it is not DESCRIPTOR, so arguments are read only from a
                    // request meant for this interface.
                    data.enforceInterface(DESCRIPTOR);
                    this.onStartInService();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_currentCallStateAndInfo:
                    data.enforceInterface(DESCRIPTOR);
                    // Example: a Proxy call with (2, true, false, null) sends 2, 1, 0, 0 after the
                    // token. These reads give 2, true and false, and the final 0 leaves _arg3
                    // null.
                    int _arg0 = data.readInt();
                    boolean _arg1 = (0 != data.readInt());
                    boolean _arg2 = (0 != data.readInt());
                    AuthorizeInfoBean _arg3;
                    // A leading int says whether a parcelable follows; zero means the caller
                    // passed null and no object bytes were written.
                    if (0 != data.readInt()){
                        //通过CREATOR从data中创建实例
                        _arg3 = AuthorizeInfoBean.CREATOR.createFromParcel(data);
                    }else{
                        _arg3 = null;
                    }
                    this.currentCallStateAndInfo(_arg0,_arg1,_arg2,_arg3);
                    // writeNoException must come before any returned values, because the Proxy
                    // calls readException first and only then reads the rest of the reply.
                    reply.writeNoException();

                    //-->arg3
                    if(_arg3 != null){
                        reply.writeInt(1);//非0表示后面跟着对象
                        //--->把[arg3](AuthorizeInfoBean)写回reply，1为返回值写入标志
                        _arg3.writeToParcel(reply,1);
                    }else{
                        // A null argument is echoed back as flag 0, so the Proxy skips
                        // readFromParcel for it.
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_registerCallback:
                    data.enforceInterface(DESCRIPTOR);
                    IMediaListener _arg4;
                    //读出一个强引用的IBinder值，并把它转换成接口IMediaListener。
                    _arg4 = IMediaListener.Stub.asInterface(data.readStrongBinder());
                    this.registerCallback(_arg4);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_requestMediaAuthentication:
                    data.enforceInterface(DESCRIPTOR);
                    String _arg5;
                    _arg5 = data.readString();//（1）
                    int _arg6;
                    _arg6 = data.readInt();//（2）

                    String _arg7;
                    _arg7 = data.readString();//（3）
                    String _arg8;
                    _arg8 = data.readString();//（4）
                    String _arg9;
                    _arg9 = data.readString();//（5）
                    // createStringArray gives the service a fresh array holding the caller's
                    // entries. Changes the service makes to it reach the caller only through the
                    // writeStringArray into the reply.
                    String[] _arg10 = data.createStringArray();
                    this.requestMediaAuthentication(_arg5,_arg6,_arg7,_arg8,_arg9, _arg10);
                    reply.writeNoException();
                    // The array goes back after the exception header, matching the Proxy's order
                    // of readException then readStringArray.
                    reply.writeStringArray(_arg10);
                    return true;
                case TRANSACTION_callInRemoteUser:
                    data.enforceInterface(DESCRIPTOR);
                    this.callInRemoteUser();
                    reply.writeNoException();
                    return true;
                case TRANSACTION_setRemoteUserToChannel:
                    data.enforceInterface(DESCRIPTOR);
                    AuthorizeInfoBean _arg11;
                    if((0 != data.readInt())){
                        //通过CREATOR从data中创建实例
                        _arg11 = AuthorizeInfoBean.CREATOR.createFromParcel(data);
                    }else{
                        _arg11 = null;
                    }
                    this.setRemoteUserToChannel(_arg11);
                    // As with currentCallStateAndInfo, the bean goes back in the reply after the
                    // call, including any change the implementation made, with the same null flag.
                    reply.writeNoException();

                    //-->B相应返回客户端-->arg11
                    if(_arg11 != null){
                        reply.writeInt(1);
                        _arg11.writeToParcel(reply, 1);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_hangupCallBack:
                    data.enforceInterface(DESCRIPTOR);
                    // Booleans travel as ints: any nonzero value reads as true, and the Proxy only
                    // ever sends 1 or 0.
                    boolean _arg12 = (0 != data.readInt());
                    String _arg13;
                    _arg13 = data.readString();
                    String _arg14;
                    _arg14 = data.readString();
                    this.hangupCallBack(_arg12,_arg13,_arg14);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_cancelStatusCallback:
                    data.enforceInterface(DESCRIPTOR);
                    MediaMessageModel _arg15;
                    if((0 != data.readInt())){
                        //通过CREATOR从data中创建实例
                        _arg15 = MediaMessageModel.CREATOR.createFromParcel(data);
                    }else{
                        _arg15 = null;
                    }
                    // The model is written back after this call, so changes made by the
                    // implementation reach the caller; null again becomes flag 0.
                    this.cancelStatusCallback(_arg15);
                    reply.writeNoException();
                    //-->B相应返回客户端-->arg15
                    if(_arg15 != null){
                        reply.writeInt(1);
                        _arg15.writeToParcel(reply, 1);
                    }else{
                        reply.writeInt(0);
                    }
                    return true;
                case TRANSACTION_showSmallWindow:
                    data.enforceInterface(DESCRIPTOR);
                    // The four flags are read in the order the Proxy writes them: isBlack,
                    // isSinger, isRemoteVideo, display.
                    boolean _arg16 = (0 != data.readInt());
                    boolean _arg17 = (0 != data.readInt());
                    boolean _arg18 = (0 != data.readInt());
                    boolean _arg19 = (0 != data.readInt());
                    this.showSmallWindow(_arg16,_arg17,_arg18,_arg19);
                    reply.writeNoException();
                    return true;
                case TRANSACTION_finishEngine:
                    data.enforceInterface(DESCRIPTOR);
                    this.finishEngine();
                    reply.writeNoException();
                    return true;

            }
            // Unrecognised codes go to Binder.onTransact, which handles the system's own codes and
            // otherwise returns false. The Proxy sees that false from transact and may turn to the
            // default implementation.
            return super.onTransact(code,data,reply,flags);
        }

        /**
         * Only the first non-null implementation is accepted for the whole process. Later calls,
         * and any call with null, return false and leave the stored value as it is.
         */
        public static boolean setDefaultImpl(IMediaInterface impl) {
            if (Proxy.sDefaultImpl == null && impl != null) {
                Proxy.sDefaultImpl = impl;
                return true;
            }
            return false;
        }
        /**
         * Retrieve the default implementation of this IInterface.
         */
        public static IMediaInterface getDefaultImpl() {
            // Returns null until setDefaultImpl has succeeded once.
            return Stub.Proxy.sDefaultImpl;
        }

        /**
         * Every Proxy method follows one pattern. It obtains pooled request and reply Parcels,
         * writes the token and arguments, and calls transact with flags 0 so it blocks until the
         * reply arrives. It then reads the reply, and the finally block recycles both Parcels even
         * when an exception is thrown.
         */
        private static class Proxy implements IMediaInterface{

            /**
             * Shared by every Proxy in the process and set by Stub.setDefaultImpl.
             */
            public static IMediaInterface sDefaultImpl;
            /**
             * Binder of the service side; asBinder returns it, so the proxy can itself be written
             * to a Parcel.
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
            public void onStartInService() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_onStartInService, _data, _reply, 0);
                    // transact returns false when the remote onTransact did not recognise the
                    // code. If a default implementation is set, the call is handed to it and the
                    // reply is not read.
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().onStartInService();
                        return ;
                    }
                    // readException rethrows an exception the service recorded in the reply;
                    // otherwise it just consumes the no-exception header.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void currentCallStateAndInfo(int callResult, boolean isOpenCamera, boolean isSinger, AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Writes must match onTransact's reads one for one: callResult, then
                    // isOpenCamera and isSinger as 1 or 0, then the null flag and the bean.
                    _data.writeInt(callResult);
                    _data.writeInt(((isOpenCamera) ? 1 : 0));
                    _data.writeInt(((isSinger) ? 1 : 0));
                    //先写非空标志，再写对象
                    if (authorizeInfoBean != null) {
                        _data.writeInt(1);
                        // Flag 0 marks an argument write, while onTransact writes the returned
                        // copy with PARCELABLE_WRITE_RETURN_VALUE, which is 1.
                        authorizeInfoBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_currentCallStateAndInfo, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().currentCallStateAndInfo(callResult, isOpenCamera, isSinger, authorizeInfoBean);
                        return ;
                    }
                    _reply.readException();
                    if ((0 != _reply.readInt())) {
                        // Hands the service's returned state to the caller's own object. This is
                        // skipped when the reply flag is 0, which onTransact writes only for a
                        // null argument.
                        authorizeInfoBean.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void registerCallback(IMediaListener iMediaListener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // A null listener is sent as a null binder rather than left out, so the
                    // reader's position in the Parcel stays the same.
                    _data.writeStrongBinder((((iMediaListener != null)) ? (iMediaListener.asBinder()) : (null)));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_registerCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().registerCallback(iMediaListener);
                        return ;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void requestMediaAuthentication(String appId, int uid, String channel, String token, String jsonMsg, String[] result) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(appId);
                    _data.writeInt(uid);
                    _data.writeString(channel);
                    _data.writeString(token);
                    _data.writeString(jsonMsg);
                    // The whole array, length included, is sent so the service sees the same
                    // number of slots the caller allocated.
                    _data.writeStringArray(result);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_requestMediaAuthentication, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().requestMediaAuthentication(appId,uid,channel,token,jsonMsg,result);
                        return ;
                    }
                    _reply.readException();
                    // readStringArray fills the caller's existing array in place and throws if the
                    // returned length differs. The service's values reach the caller only through
                    // this fill of the array passed in.
                    _reply.readStringArray(result);
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void callInRemoteUser() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_callInRemoteUser, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().callInRemoteUser();
                        return ;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void setRemoteUserToChannel(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Same null-flag convention as currentCallStateAndInfo: 1 followed by the
                    // bean, or just 0.
                    if (authorizeInfoBean != null) {
                        _data.writeInt(1);
                        authorizeInfoBean.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_setRemoteUserToChannel, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().setRemoteUserToChannel(authorizeInfoBean);
                        return ;
                    }
                    _reply.readException();
                    // Same write-back as in currentCallStateAndInfo: the service's copy is read
                    // into the caller's bean.
                    if ((0 != _reply.readInt())) {
                        authorizeInfoBean.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

            }

            @Override
            public void hangupCallBack(boolean isParticipant, String callName, String time) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // isParticipant goes as 1 or 0; callName and time may be null, since
                    // writeString and readString carry null across.
                    _data.writeInt(((isParticipant) ? 1 : 0));
                    _data.writeString(callName);
                    _data.writeString(time);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_hangupCallBack, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().hangupCallBack(isParticipant,callName,time);
                        return ;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelStatusCallback(MediaMessageModel mediaMessageModel) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Flag then object, matching the MediaMessageModel.CREATOR read in onTransact.
                    if (mediaMessageModel != null) {
                        _data.writeInt(1);
                        mediaMessageModel.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    boolean _status = mRemote.transact(Stub.TRANSACTION_cancelStatusCallback, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().cancelStatusCallback(mediaMessageModel);
                        return ;
                    }
                    _reply.readException();
                    // Same in/out write-back as for the bean: the service's copy of the model is
                    // read into the caller's object.
                    if ((0 != _reply.readInt())) {
                        mediaMessageModel.readFromParcel(_reply);
                    }
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void showSmallWindow(boolean isBlack, boolean isSinger, boolean isRemoteVideo, boolean display) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // The order here fixes the order in which onTransact reads the four flags;
                    // swapping two writes swaps their meanings on the service side.
                    _data.writeInt(((isBlack) ? 1 : 0));
                    _data.writeInt(((isSinger) ? 1 : 0));
                    _data.writeInt(((isRemoteVideo) ? 1 : 0));
                    _data.writeInt(((display) ? 1 : 0));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_showSmallWindow, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().showSmallWindow(isBlack,isSinger,isRemoteVideo,display);
                        return ;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void finishEngine() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Only the token is sent, yet like every method here it still waits for the
                    // reply because flags is 0.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_finishEngine, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        Stub.getDefaultImpl().finishEngine();
                        return ;
                    }
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }
    }

    /**
     * Do-nothing implementation. Because asBinder returns null it cannot be sent as a binder and
     * only works as a local object, for example as the argument to Stub.setDefaultImpl.
     */
    class Default implements IMediaInterface{

        @Override
        public IBinder asBinder() {
            return null;
        }

        /**
         * Every method here ignores its arguments and returns without error, so calls routed to
         * this class have no effect.
         */
        @Override
        public void onStartInService() throws RemoteException {
        }

        @Override
        public void currentCallStateAndInfo(int callResult, boolean isOpenCamera, boolean isSinger, AuthorizeInfoBean authorizeInfoBean) throws RemoteException {
        }

        @Override
        public void registerCallback(IMediaListener iMediaListener) throws RemoteException {

        }

        @Override
        public void requestMediaAuthentication(String appId, int uid, String channel, String token, String jsonMsg, String[] result) throws RemoteException {

        }

        @Override
        public void callInRemoteUser() throws RemoteException {

        }

        @Override
        public void setRemoteUserToChannel(AuthorizeInfoBean authorizeInfoBean) throws RemoteException {

        }

        @Override
        public void hangupCallBack(boolean isParticipant, String callName, String time) throws RemoteException {

        }

        @Override
        public void cancelStatusCallback(MediaMessageModel mediaMessageModel) throws RemoteException {

        }

        @Override
        public void showSmallWindow(boolean isBlack, boolean isSinger, boolean isRemoteVideo, boolean display) throws RemoteException {

        }

        @Override
        public void finishEngine() throws RemoteException {

        }
    }
}
