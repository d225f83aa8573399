/*
 * Receives custom-tabs callback transactions over Binder. The stub a_3 registers itself under the
 * descriptor e. Its onTransact checks the interface token, answers the descriptor query, then
 * reads each known call's arguments from the parcel in the order the sender wrote them. b_2.a
 * reads one nullable Parcelable and is the counterpart of b_3.a in ICustomTabsService, which
 * writes a 1 flag before an object or a lone 0 for null. Only calls 4, 5 and 7 write anything into
 * the reply.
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

public interface ICustomTabsCallback extends IInterface {
    /**
     * Replacing '$' with '.' gives "android.support.customtabs.ICustomTabsCallback", and
     * onTransact checks incoming interface tokens against this exact string.
     */
    String e = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');

    final class b_2 {
        public static Object a(final Parcel parcel, final Parcelable.Creator creator) {
            // Reads the presence flag first. Any nonzero int means an object follows and the
            // creator consumes it; 0 yields null and nothing more is read.
            return (parcel.readInt() != 0) ? creator.createFromParcel(parcel) : null;
        }
    }

    abstract class a_3 extends Binder implements ICustomTabsCallback {
        public a_3() {
            // Stores this object with the descriptor in the Binder, so a same-process lookup by
            // that descriptor returns this instance directly.
            this.attachInterface((IInterface)this, ICustomTabsCallback.e);
        }

        public final IBinder asBinder() {
            return (IBinder)this;
        }

        public final boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
            final String descriptor = ICustomTabsCallback.e;
            // Only codes 1 through 16777215 must carry the token; enforceInterface throws
            // SecurityException if the token written by the sender does not match e.
            if (code >= 1 && code <= 16777215) {
                data.enforceInterface(descriptor);
            }
            // This code is answered before the switch with the descriptor string alone. It needs
            // no token because it lies outside the checked range.
            if (code == 1598968902) {
                reply.writeString(descriptor);
                return true;
            }
            switch (code) {
                case 2: {
                    // Each case must read exactly the sender's fields in the sender's order, since
                    // skipping one shifts every later read. Here the int comes before the Bundle's
                    // presence flag.
                    data.readInt();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 3: {
                    data.readString();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 4: {
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    reply.writeNoException();
                    break;
                }
                case 5: {
                    data.readString();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    reply.writeNoException();
                    break;
                }
                case 6: {
                    data.readInt();
                    final Uri uri = (Uri) ICustomTabsCallback.b_2.a(data, Uri.CREATOR);
                    data.readInt();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 7: {
                    data.readString();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    reply.writeNoException();
                    // After the no-exception header, this 0 is the boolean result, which the
                    // caller reads as false.
                    reply.writeInt(0);
                    break;
                }
                case 8: {
                    data.readInt();
                    data.readInt();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 9: {
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 10: {
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    data.readInt();
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 11: {
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                case 12: {
                    final Bundle bundle = (Bundle) ICustomTabsCallback.b_2.a(data, Bundle.CREATOR);
                    break;
                }
                default: {
                    // Codes not listed fall through to Binder's own transaction handling.
                    return super.onTransact(code, data, reply, flags);
                }
            }
            return true;
        }
    }
}
