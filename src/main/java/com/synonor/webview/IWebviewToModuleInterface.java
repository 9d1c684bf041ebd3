/*
 * Defines the Binder channel that carries a web command, given as a name and an extra string, to
 * the code that handles it, together with a callback the handler can use to answer. Proxy writes
 * the two strings and the callback's binder into a Parcel and sends transaction 1. Stub reads them
 * in the same order, turns the binder back into a callback and calls handleWebCommand. asInterface
 * picks a local Stub when one exists in the calling process and a Proxy otherwise.
 */
package com.synonor.webview;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IWebviewToModuleInterface extends IInterface {
    void handleWebCommand(String queryName,
            String extraString,
            ICallbackToWebviewInterface callbackToWebview);

    abstract class Stub extends Binder implements IWebviewToModuleInterface {
        static final int TRANSACTION_handleWebCommand = 1;

        public Stub() {
            attachInterface(this, "com.synonor.webview.IWebviewToModuleInterface");
        }

        public static IWebviewToModuleInterface asInterface(IBinder iBinder) {
            if (iBinder == null) {
                return null;
            }

            IInterface iInterface = iBinder.queryLocalInterface("com.synonor.webview.IWebviewToModuleInterface");

            if (iInterface != null && iInterface instanceof IWebviewToModuleInterface) {
                return (IWebviewToModuleInterface) iInterface;
            } else {
                return new Proxy(iBinder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Only user call codes are checked for this interface's token before dispatch.
            if (code >= 1 && code <= 0xffffff) {
                data.enforceInterface("com.synonor.webview.IWebviewToModuleInterface");
            }
            if (code == 1598968902) {
                reply.writeString("com.synonor.webview.IWebviewToModuleInterface");
                return true;
            }

            switch (code) {
                case TRANSACTION_handleWebCommand:
                    String queryName = data.readString();
                    String extraString = data.readString();
                    // The callback is rebuilt from the binder. It becomes a Proxy when its
                    // implementation lives in another process, so handler replies travel back over
                    // Binder, or the original object when it is in the same process. A null binder
                    // sent for a null callback becomes null here.
                    ICallbackToWebviewInterface callbackToWebview = ICallbackToWebviewInterface.Stub.asInterface(data.readStrongBinder());
                    handleWebCommand(queryName, extraString, callbackToWebview);
                    reply.writeNoException();
                    return true;

                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy implements IWebviewToModuleInterface {
            public IBinder remote;

            public Proxy(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void handleWebCommand(String queryName, String extraString, ICallbackToWebviewInterface callbackToWebview) {
                try {
                    Parcel _data = Parcel.obtain();
                    Parcel _reply = Parcel.obtain();
                    try {
                        _data.writeInterfaceToken("com.synonor.webview.IWebviewToModuleInterface");
                        _data.writeString(queryName);
                        _data.writeString(extraString);
                        // Sends the callback's binder rather than its contents, so the receiving
                        // side can call back into the sender's object; a null callback is written
                        // as a null binder.
                        _data.writeStrongInterface(callbackToWebview);
                        remote.transact(TRANSACTION_handleWebCommand, _data, _reply, 0);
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
