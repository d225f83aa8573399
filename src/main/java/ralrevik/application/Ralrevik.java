package ralrevik.application;

import android.app.Application;
import android.content.SharedPreferences;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import com.google.gson.Gson;

import javax.net.ssl.SSLSocketFactory;

import app.bootstrap.AppStarter;
import app.core.AppConfig;
import app.kmm.KMMHelper;
import app.prefs.PreferenceStore;
import ralrevik.application.data.managers.AnalyticsManager;
import ralrevik.application.data.models.firebase.settings.Earnings;
import ralrevik.application.utils.AppLifecycleObserver;
import server.LocalExchangeServer;

/**
 * The Application: the one instance that the rest of the app reaches through getInstance() (Java)
 * or instance (Kotlin), and the preference stores that app.prefs.PreferenceStore reads.
 */
public class Ralrevik extends Application implements AppLifecycleObserver.LifecycleListener {
    public static Ralrevik instance;
    /** Flags the screens set while a request runs; nothing reads them back yet. */
    public static final UiFlags appUtils = new UiFlags();
    public static final UiFlags appState = new UiFlags();
    public static boolean accountLoaded;
    public SharedPreferences securePrefs;
    public SharedPreferences sessionPrefs;
    /** Built once Koin has started; one helper serves under all three names. */
    public KMMHelper appComponent, kmmHelper, component;
    private RequestQueue httpClient, sslHttpClient;

    public static Ralrevik getInstance() {
        return instance;
    }

    public static void setAccountLoaded(boolean loaded) {
        accountLoaded = loaded;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The one setting for local runs (README): with -Dralrevik.local=true the app starts the local stand-in server
        // (stubs/server) and points every host at it, before any client is built (the futures Ktor client keeps the
        // host it starts with). Without it the hosts stay as written.
        if (Boolean.getBoolean("ralrevik.local") && AppConfig.getLocal() == null)
            AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        instance = this;
        // The Facebook SDK's provider starts it in a merged manifest; here the app starts it itself.
        com.facebook.FacebookSdk.sdkInitialize(this);
        securePrefs = getSharedPreferences("secure_prefs", MODE_PRIVATE);
        AnalyticsManager.instance = new AnalyticsManager(this);
        AppStarter.INSTANCE.start(this);
        appComponent = kmmHelper = component = new KMMHelper(this);
        registerActivityLifecycleCallbacks(new AppLifecycleObserver(this));
    }

    /** The plain Volley queue, for public calls. */
    public synchronized RequestQueue getHttpClient() {
        if (httpClient == null) httpClient = Volley.newRequestQueue(this);
        return httpClient;
    }

    /** The queue for signed calls, over HTTPS sockets. */
    public synchronized RequestQueue getSslHttpClient() {
        if (sslHttpClient == null)
            sslHttpClient = Volley.newRequestQueue(this, new HurlStack(null, (SSLSocketFactory) SSLSocketFactory.getDefault()));
        return sslHttpClient;
    }

    public RequestQueue getRequestQueue() {
        return getHttpClient();
    }

    /** The earnings settings SettingsListener stores from Firebase; null before the first load. */
    public Earnings getEarnings() {
        return new Gson().fromJson(PreferenceStore.getString("prefSettingEarning"), Earnings.class);
    }

    public static final class UiFlags {
        public boolean progressActive, errorState, enabled, verified;

        public void setErrorState(boolean errorState) {
            this.errorState = errorState;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }
    }
}
