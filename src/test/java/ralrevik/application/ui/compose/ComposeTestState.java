package ralrevik.application.ui.compose;

import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.LazyValueHolder;
import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.ContinuationInterceptor;
import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.context.GlobalContext;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import app.core.AppConfig;
import ralrevik.application.data.remote.apimanager.ApiManager;
import server.LocalExchangeServer;

/**
 * Robolectric keeps the class loader and the main thread from test to test, so two things made for
 * the first Compose test would serve the next ones stale: Koin's Compose scope (LocalKoinScope, the
 * root scope of the Koin running when it was first read: "Scope '_root_' is closed") and Compose's
 * main-thread dispatcher, which still waits for a frame it asked of the dropped looper queue and so
 * asks for none again (the screen never recomposes). Call {@link #reset()} in each Compose test's
 * {@code @Before}, once the test's Application (and Koin) has started, or take {@link #session()} as the class's rule.
 */
public final class ComposeTestState {
    private ComposeTestState() {}

    /**
     * Each test's set-up and tear-down: {@link #reset()} before; the server address, the local server and Koin dropped
     * after. A class's own {@code @Before} steps run after the reset, its {@code @After} steps before the drop.
     */
    public static TestRule session() {
        return session(false);
    }

    /**
     * {@link #session()}; with {@code paused}, the choreographer paused (Compose's endless animations, the loading
     * shimmer, would keep an unpaused one busy) and the device online after the reset.
     */
    public static TestRule session(boolean paused) {
        return new ExternalResource() {
            @Override
            protected void before() throws ReflectiveOperationException {
                reset();
                if (paused) {
                    ShadowChoreographer.setPaused(true);
                    online();
                }
            }

            @Override
            protected void after() {
                stop();
            }
        };
    }

    /** Clears the app's local server, the REST client that kept its host (the next test's server has another port), and Koin. */
    public static void stop() {
        ApiManager.instance = null;
        AppConfig.setLocal(null);
        LocalExchangeServer.stop();
        GlobalContext.INSTANCE.stopKoin();
    }

    /** The root view of every window: the screen and its dialogs and sheets. */
    @SuppressWarnings("unchecked")
    public static List<View> windows() throws ReflectiveOperationException {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(global));
    }

    /** Reports the device online, as the screens' connection monitors read it. */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
    }

    public static void reset() throws ReflectiveOperationException {
        Field holder = CompositionLocal.class.getDeclaredField("defaultValueHolder");
        holder.setAccessible(true);
        holder.set(KoinApplicationKt.getLocalKoinScope(), new LazyValueHolder<>(() -> GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()));
        Object dispatcher = AndroidUiDispatcher.Companion.getMain().get(ContinuationInterceptor.Key);
        Field frameAsked = AndroidUiDispatcher.class.getDeclaredField("scheduledFrameDispatch");
        frameAsked.setAccessible(true);
        frameAsked.set(dispatcher, false);
        Field onFrame = AndroidUiDispatcher.class.getDeclaredField("toRunOnFrame");
        onFrame.setAccessible(true);
        ((List<?>) onFrame.get(dispatcher)).clear();
        // A dispatch the last test left on the reset looper keeps this flag set, and the dispatcher would post no task again;
        // the tasks it holds run with the next one.
        Field trampolineAsked = AndroidUiDispatcher.class.getDeclaredField("scheduledTrampolineDispatch");
        trampolineAsked.setAccessible(true);
        trampolineAsked.set(dispatcher, false);
    }

    /** The first Compose node under the view whose whole text is the given one, or null. */
    public static SemanticsNode node(View v, String text) {
        if (v instanceof ViewRootForTest) return find(((ViewRootForTest) v).getSemanticsOwner().getUnmergedRootSemanticsNode(), text);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SemanticsNode n = node(((ViewGroup) v).getChildAt(i), text);
                if (n != null) return n;
            }
        return null;
    }

    private static SemanticsNode find(SemanticsNode n, String text) {
        List<?> t = SemanticsConfigurationKt.getOrNull(n.getConfig(), SemanticsProperties.INSTANCE.getText());
        if (t != null && t.size() == 1 && text.equals(t.get(0).toString())) return n;
        for (SemanticsNode c : n.getChildren()) {
            SemanticsNode r = find(c, text);
            if (r != null) return r;
        }
        return null;
    }
}
