// Stands in for Play services' IObjectWrapper binder interface (only Stub.asInterface is called).
package com.google.android.gms.dynamic;

import android.os.IBinder;
import android.os.IInterface;

public interface IObjectWrapper extends IInterface {

    abstract class Stub {
        public static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (local instanceof IObjectWrapper) {
                return (IObjectWrapper) local;
            }
            // Play services wraps the binder in its own proxy class; this stub's lambda only hands
            // the binder back from asBinder.
            return () -> binder;
        }
    }
}
