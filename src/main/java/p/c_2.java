/*
 * Pairs a custom tabs service interface with its component name. It also provides a static helper
 * that binds an e_2 connection to the custom tabs service action.
 */
package p;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.customtabs.ICustomTabsService;

public class c_2 {

    public final ICustomTabsService a;
    public final ComponentName b;

    public c_2(ICustomTabsService service, ComponentName componentName) {
        a = service;
        b = componentName;
    }

    /**
     * Stores the application context on the connection before binding, because
     * e_2.onServiceConnected throws if that field is still null. A null or empty package name
     * leaves the intent implicit.
     */
    public static boolean a(@NonNull Context context, String packageName, @NonNull e_2 connection) {
        connection.a = context.getApplicationContext();
        Intent intent = new Intent("android.support.customtabs.action.CustomTabsService");
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }
        return context.bindService(intent, connection, 33);
    }
}
