/*
 * Base connection for the custom tabs service. On connect it turns the binder into an
 * ICustomTabsService and passes a c_2 holding that service and the component name to the
 * subclass's abstract method.
 */
package p;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import androidx.annotation.NonNull;

import app.customtabs.ICustomTabsService;

public abstract class e_2 implements ServiceConnection {
    public Context a;

    public abstract void a(@NonNull ComponentName name, @NonNull c_2 client);

    @Override
    public final void onServiceConnected(@NonNull ComponentName name, @NonNull IBinder binder) {
        // c_2.a sets this field before calling bindService, which is the order this check
        // requires.
        if (a == null) {
            throw new IllegalStateException("Custom Tabs Service connected before an applicationcontext has been provided.");
        }
        ICustomTabsService service;
        if (binder == null) {
            service = null;
        } else {
            // When the service runs in the same process, the local interface is used directly;
            // otherwise the binder is wrapped in the proxy class. A null binder yields a null
            // service inside the c_2.
            IInterface localInterface = binder.queryLocalInterface(ICustomTabsService.f);
            service = localInterface != null && localInterface instanceof ICustomTabsService ? (ICustomTabsService) localInterface : new ICustomTabsService.a_2.a_3(binder);
        }
        a(name, new c_2(service, name));
    }
}
