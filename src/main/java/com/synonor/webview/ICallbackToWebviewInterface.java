/*
 * Defines the Binder callback through which a web command's handler reports back to the web view,
 * with result, refresh and finish calls. Stub is the receiving side: it turns incoming
 * transactions into calls on a local implementation. Proxy is the sending side: it packs each call
 * into a Parcel and sends it through the remote IBinder. asInterface chooses between them, so
 * callers use the same interface whether the implementation is in their process or another. Proxy
 * and Stub must agree on the descriptor string, the transaction codes and the order in which
 * arguments are written and read.
 */
package com.synonor.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.synonor.common.webview.impl.IWebviewCallback;

public interface ICallbackToWebviewInterface extends IInterface, IWebviewCallback {

    void onResult(String result, String extraString);

    void refreshWebview(String refresh);

    void finishWebview();

    abstract class Stub extends Binder implements ICallbackToWebviewInterface {
        public Stub() {
            attachInterface(this, "com.synonor.webview.ICallbackToWebviewInterface");
        }

        /**
         * A null binder gives null. If the binder is a Stub in this process, queryLocalInterface
         * finds it and calls go to it directly without parceling; otherwise a Proxy wraps the
         * binder.
         */
        public static ICallbackToWebviewInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface("com.synonor.webview.ICallbackToWebviewInterface");

            if (iInterface != null && iInterface instanceof ICallbackToWebviewInterface) {
                return (ICallbackToWebviewInterface) iInterface;
            } else {
                return new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only codes in the user call range carry an interface token. enforceInterface rejects
            // a parcel whose token is not this descriptor, so a caller bound to another interface
            // cannot reach the cases below.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface("com.synonor.webview.ICallbackToWebviewInterface");
            }

            // This code asks for the descriptor itself and is answered before the switch.
            if (code == 1598968902) {
                reply.writeString("com.synonor.webview.ICallbackToWebviewInterface");
                return true;
            }

            // These codes must match the ones the Proxy sends: 1 is onResult, 2 is finishWebview
            // and 3 is refreshWebview, which is not declaration order.
            switch (code) {
                case 1:
                    // Read in the same order the Proxy writes them; swapping the two reads would
                    // give each argument the other's value.
                    String result = data.readString();
                    String extraString = data.readString();
                    onResult(result, extraString);
                    reply.writeNoException();
                    break;

                case 2:
                    finishWebview();
                    reply.writeNoException();
                    break;

                case 3:
                    String refresh = data.readString();
                    refreshWebview(refresh);
                    reply.writeNoException();
                    break;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements ICallbackToWebviewInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }


            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void onResult(String result, String extraString) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.synonor.webview.ICallbackToWebviewInterface");
                        _data.writeString(result);
                        _data.writeString(extraString);
                        // Flags 0 makes the call synchronous, so transact waits until the Stub has
                        // run onResult. readException then rethrows any exception the remote side
                        // wrote into the reply.
                        remote.transact(1, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        // Recycled in finally so both pooled parcels are returned even when
                        // transact or readException throws.
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void finishWebview() {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.synonor.webview.ICallbackToWebviewInterface");
                        remote.transact(2, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            @Override
            public void refreshWebview(String refresh) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.synonor.webview.ICallbackToWebviewInterface");
                        _data.writeString(refresh);
                        remote.transact(3, _data, _reply, 0);
                        _reply.readException();
                    } finally {
                        _reply.recycle();
                        _data.recycle();
                    }
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows checked exceptions (RemoteException) without declaring them.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

        }
    }
}
