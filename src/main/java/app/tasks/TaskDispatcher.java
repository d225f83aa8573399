/*
 * The type selects one of seven jobs. Type 0 reads JSON through ContextHelper, type 1 runs a
 * startup initializer, and type 2 filters CleverTap push providers. Type 3 hands a Firebase
 * messaging intent to the app's messaging service, and type 4 saves Remote Config fetch settings.
 * Type 5 serializes a Sentry Session to bytes, and any other value serializes an E0_2 the same
 * way. first and second carry the inputs for the chosen job and are cast only inside its branch,
 * so a mismatched pair fails with ClassCastException when call runs, not at construction.
 */
package app.tasks;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import app.remoteconfig.RemoteConfig;
import app.remoteconfig.RemoteConfigSettings;
import app.startup.StartupTask;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.pushnotification.CTPushProvider;
import com.clevertap.android.sdk.pushnotification.PushProviders;
import com.google.firebase.messaging.ServiceStarter;
import com.google.firebase.messaging.WakeLockHolder;
import com.google.firebase.remoteconfig.internal.ConfigMetadataClient;

import io.sentry.E0_2;
import io.sentry.ISerializer;
import io.sentry.Session;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Runs one of several unrelated tasks, chosen by {@link #type}.
 */
public final class TaskDispatcher implements Callable {

   public final int type;
   public final Object first;
   public final Object second;

   public TaskDispatcher(int type, Object first, Object second) {
      this.type = type;
      this.first = first;
      this.second = second;
   }

   /**
    * Both values go into one editor and are committed together while the monitor of the metadata
    * client's b object is held.
    */
   private final void updateFetchSettings() {
      RemoteConfig remoteConfig = (RemoteConfig) this.first;
      RemoteConfigSettings settings = (RemoteConfigSettings) this.second;
      ConfigMetadataClient metadataClient = remoteConfig.metadataClient;
      synchronized (metadataClient.b) {
         metadataClient.frcMetadata.edit()
               .putLong("fetch_timeout_in_seconds", settings.fetchTimeoutInSeconds)
               .putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
               .commit();
      }
   }

   @Override
   public final Object call() throws IOException {
      int i = this.type;
      if (i == 0) {
         return ContextHelper.fromJsonStream((InputStream) this.first, (String) this.second);
      } else if (i == 1) {
         StartupTask startupTask = (StartupTask) this.first;
         Context context = (Context) this.second;
         // The initializer runs on the calling thread. The branch returns null, so the caller
         // learns only of completion or an exception.
         startupTask.initializer.initialize(context);
         return null;
      } else if (i == 2) {
         PushProviders pushProviders = (PushProviders) this.first;
         List<CTPushProvider> list = (List) this.second;
         // An empty list only logs a warning and leaves availableCTPushProviders untouched.
         boolean empty = list.isEmpty();
         CleverTapInstanceConfig cleverTapInstanceConfig = pushProviders.config;
         if (empty) {
            String formattedString =
                  "No push providers found!. Make sure to install at least one push provider";
            cleverTapInstanceConfig.log("PushProvider", formattedString);
         } else {
            for (CTPushProvider provider : list) {
               // isSupported collects the version and platform checks for this provider. A
               // provider that fails either check is logged as invalid and is never added.
               boolean isSupported;
               // providers that need a newer SDK version are rejected
               if (50000 < provider.minSDKSupportVersionCode()) {
                  String formattedString =
                        "Provider: %s version %s does not match the SDK version %s. Make sure "
                              + "all CleverTap dependencies are the same version.";
                  cleverTapInstanceConfig.log("PushProvider", formattedString);
                  isSupported = false;
               } else {
                  isSupported = true;
                  String formattedString;
                  // FCM, XPS, HPS and BPS providers must report platform 1, and ADM providers
                  // platform 2. Any other push type skips the platform check.
                  switch (provider.getPushType()) {
                     case FCM:
                     case XPS:
                     case HPS:
                     case BPS:
                        if (provider.getPlatform() != 1) {
                           formattedString = "Invalid Provider: " + provider.getClass() + " delivery is" + " only"
                                 + " " + "available" + " " + "for" + " " + "Android" + " platforms."
                                 + provider.getPushType();
                           cleverTapInstanceConfig.log("PushProvider", formattedString);
                           isSupported = false;
                        }
                        break;
                     case ADM:
                        if (provider.getPlatform() != 2) {
                           formattedString = "Invalid Provider: " + provider.getClass() + " ADM delivery is" + " "
                                 + "only" + " " + "available" + " " + "for" + " " + "Amazon" + " platforms."
                                 + provider.getPushType();
                           cleverTapInstanceConfig.log("PushProvider", formattedString);
                           isSupported = false;
                        }
                        break;
                     default:
                        break;
                  }
               }
               if (!isSupported) {
                  String formattedString = "Invalid Provider: " + provider.getClass();
                  cleverTapInstanceConfig.log("PushProvider", formattedString);
               } else {
                  // A provider that passes the checks is added only if isSupported and then
                  // isAvailable both return true. isAvailable is not called for an unsupported
                  // provider.
                  if (!provider.isSupported()) {
                     String formattedString = "Unsupported Provider: " + provider.getClass();
                     cleverTapInstanceConfig.log("PushProvider", formattedString);
                  } else if (provider.isAvailable()) {
                     String formattedString = "Available Provider: " + provider.getClass();
                     cleverTapInstanceConfig.log("PushProvider", formattedString);
                     pushProviders.availableCTPushProviders.add(provider);
                  } else {
                     String formattedString = "Unavailable Provider: " + provider.getClass();
                     cleverTapInstanceConfig.log("PushProvider", formattedString);
                  }
               }
            }
         }
         return null;
      } else if (i == 3) {
         Context context = (Context) this.first;
         Intent messageIntent = (Intent) this.second;
         Object initTrigger = com.google.firebase.messaging.j_2.c;
         ServiceStarter serviceStarter = ServiceStarter.getInstance();
         serviceStarter.getClass();
         if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Starting service");
         }
         // The message intent itself is queued here. The start intent built next carries only the
         // action and this app's package.
         serviceStarter.messagingEvents.offer(messageIntent);
         Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT");
         intent.setPackage(context.getPackageName());
         String str = null;
         // The resolved class name is cached on the shared ServiceStarter under its lock, so the
         // package manager lookup is skipped once a name has been stored. A failed lookup leaves
         // the field null, so the next call tries again.
         synchronized (serviceStarter) {
            if (serviceStarter.firebaseMessagingServiceClassName != null) {
               str = serviceStarter.firebaseMessagingServiceClassName;
            } else {
               PackageManager packageManager = context.getPackageManager();
               ResolveInfo resolveInfo = packageManager.resolveService(intent, 0);
               if (resolveInfo != null && resolveInfo.serviceInfo != null) {
                  ServiceInfo serviceInfo = resolveInfo.serviceInfo;
                  // Only a service declared in this app's own package is accepted as the explicit
                  // target.
                  if (context.getPackageName().equals(serviceInfo.packageName)
                        && serviceInfo.name != null) {
                     // a leading dot means the name is relative to the package
                     if (serviceInfo.name.startsWith(".")) {
                        serviceStarter.firebaseMessagingServiceClassName = context.getPackageName() + serviceInfo.name;
                     } else {
                        serviceStarter.firebaseMessagingServiceClassName = serviceInfo.name;
                     }
                     str = serviceStarter.firebaseMessagingServiceClassName;
                  } else {
                     Log.e("FirebaseMessaging",
                           "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                  }
               } else {
                  Log.e("FirebaseMessaging",
                        "Failed to resolve target intent service, skipping classname enforcement");
               }
            }
         }
         // Without a class name, the intent stays limited to the package, and any service there
         // that matches the action can receive it.
         if (str != null) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
               Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(str));
            }
            intent.setClassName(context.getPackageName(), str);
         }
         // The result codes are -1 when the service started, 404 when no service was found, 401 on
         // a SecurityException, and 402 on an IllegalStateException.
         try {
            ComponentName componentName;
            // With the wake lock permission, the start goes through WakeLockHolder. Otherwise a
            // plain startService is used.
            if (serviceStarter.hasWakeLockPermission(context)) {
               componentName = WakeLockHolder.startWakefulService(context, intent);
            } else {
               componentName = context.startService(intent);
               Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
            }
            if (componentName == null) {
               Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
               return Integer.valueOf(404);
            }
            return -1;
         } catch (SecurityException e) {
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e);
            return Integer.valueOf(401);
         } catch (IllegalStateException e) {
            Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
            return Integer.valueOf(402);
         }
      } else if (i == 4) {
         // Reads first as the RemoteConfig and second as the RemoteConfigSettings to store.
         updateFetchSettings();
         return null;
      } else if (i == 5) {
         ISerializer serializer = (ISerializer) this.first;
         Session payload = (Session) this.second;
         Charset charset = java.nio.charset.StandardCharsets.UTF_8;
         // Serializes the Session through a UTF-8 writer over an in-memory stream and returns that
         // stream's bytes. An IOException from the serializer propagates out of call.
         try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
               BufferedWriter bufferedWriter = new BufferedWriter(
                     new OutputStreamWriter(byteArrayOutputStream, java.nio.charset.StandardCharsets.UTF_8))) {
            serializer.serialize(payload, bufferedWriter);
            return byteArrayOutputStream.toByteArray();
         }
      } else {
         // Every type not matched above, negatives included, serializes an E0_2 payload in the
         // same way as type 5.
         ISerializer serializer = (ISerializer) this.first;
         E0_2 payload = (E0_2) this.second;
         Charset charset = java.nio.charset.StandardCharsets.UTF_8;
         try (ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
               BufferedWriter bufferedWriter = new BufferedWriter(
                     new OutputStreamWriter(byteArrayOutputStream, java.nio.charset.StandardCharsets.UTF_8))) {
            serializer.serialize(payload, bufferedWriter);
            return byteArrayOutputStream.toByteArray();
         }
      }
   }
}
