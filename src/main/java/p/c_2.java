package p;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class c_2 {

    public final b.b_2 a;
    public final ComponentName b;

    public c_2(b.b_2 service, ComponentName componentName) {
        a = service;
        b = componentName;
    }

    /**
     * Binds to the Custom Tabs service. A null or empty packageName leaves the intent without a
     * package, so any app handling the action may answer. Returns the bindService result.
     */
    public static boolean a(@NonNull Context context, String packageName, @NonNull e_2 connection) {
        // The application context is set before binding because onServiceConnected throws when it
        // is missing.
        connection.a = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, 33);
    }
}
