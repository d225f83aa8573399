/*
 * When the custom tabs service connects, calls H on the client's service interface and ignores any
 * RemoteException. It then unbinds itself with the context given to its constructor, so the
 * binding serves exactly one call.
 */
package p;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import androidx.annotation.NonNull;

public final class a_2 extends e_2 {

    public final Context b;

    public a_2(Context context) {
        b = context;
    }

    @Override
    public final void a(@NonNull ComponentName name, @NonNull c_2 client) {
        try {
            client.a.H();
        } catch (RemoteException ignored) {

        }
        b.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {

    }
}
