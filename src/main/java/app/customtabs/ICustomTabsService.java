/*
 * Client side of the custom-tabs service Binder interface. The proxy a_3 wraps a remote IBinder
 * and turns each of its three calls into one transaction. It writes the interface token f and the
 * arguments, sends code 2, 3 or 4, rethrows any exception the remote side reported, and reads one
 * int as the boolean result. Both parcels are recycled in finally blocks, so they return to the
 * pool even when transact or readException throws.
 */
package app.customtabs;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;


public interface ICustomTabsService extends IInterface {
    String f = "android$support$customtabs$ICustomTabsService".replace('$', '.');

    final class b_3 {
        public static void a(final Parcel parcel, final Parcelable parcelable) {
            // Writes a presence flag so the reader can tell null apart. A Uri becomes 1 followed
            // by its contents written with flags 0, while null becomes just 0; b_2.a in
            // ICustomTabsCallback reads this back.
            if (parcelable != null) {
                parcel.writeInt(1);
                parcelable.writeToParcel(parcel, 0);
                return;
            }
            parcel.writeInt(0);
        }
    }

    abstract class a_2 extends Binder implements ICustomTabsService {
        public static final int a = 0;

        public static final class a_3 implements ICustomTabsService {

            public final IBinder a;

            public a_3(final IBinder binder) {
                this.a = binder;
            }

            public final boolean H() throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICustomTabsService.f);
                    // The receiver must read this long right after the token, since it is the only
                    // argument written for call 2.
                    data.writeLong(0L);
                    this.a.transact(2, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final IBinder asBinder() {
                return this.a;
            }

            public final boolean q(final ICustomTabsCallback customTabsCallback, final Uri uri, final Bundle bundle) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICustomTabsService.f);
                    // Writes the callback's binder so the service side can reach it; a null
                    // callback goes out as a null binder.
                    data.writeStrongInterface((IInterface) customTabsCallback);
                    ICustomTabsService.b_3.a(data, (Parcelable) uri);
                    ICustomTabsService.b_3.a(data, (Parcelable) bundle);
                    data.writeInt(-1);
                    this.a.transact(4, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            public final boolean x(final ICustomTabsCallback sessionCallback) throws RemoteException {
                final Parcel data = Parcel.obtain();
                final Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(ICustomTabsService.f);
                    data.writeStrongInterface((IInterface) sessionCallback);
                    this.a.transact(3, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }

    }

    boolean H() throws RemoteException;

    boolean q(final ICustomTabsCallback callback, final Uri uri, final Bundle bundle) throws RemoteException;

    boolean x(final ICustomTabsCallback sessionCallback) throws RemoteException;
}
