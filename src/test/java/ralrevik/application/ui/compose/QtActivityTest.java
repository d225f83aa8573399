package ralrevik.application.ui.compose;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppConfig;
import ralrevik.application.Layouts;
import server.LocalExchangeServer;

/** The quick-trade screen, opened with the extras the coin chart's Buy passes (QtActivity.launch). */
@RunWith(RobolectricTestRunner.class)
public class QtActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    private static QtActivity open(String coinCode, String quoteCurrency) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QtActivity.class)
                .putExtra("side", "buy").putExtra("type", "market")
                .putExtra("coinCode", coinCode).putExtra("quoteCurrency", quoteCurrency)
                .putExtra("isLimitEnabled", false);
        QtActivity activity = Robolectric.buildActivity(QtActivity.class, intent).setup().get();
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return activity;
    }

    @Test
    public void opensForAPairAndClosesWithoutOne() throws InterruptedException {
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        QtActivity shown = open("BTC", "INR");
        assertFalse(shown.isFinishing());
        Layouts.assertNodesPlaced("qt_activity", shown.getWindow().getDecorView());
        assertTrue(open("BTC", "").isFinishing());
    }
}
