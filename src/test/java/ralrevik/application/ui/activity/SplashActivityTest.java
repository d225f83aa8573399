package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: on a fresh install the splash screen hands over to the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Each test's Application starts Koin again, as a new process would. */
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void freshInstallOpensTheWalkthrough() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDeepLinkEntersThroughTheRedirectAndReachesTheSplashWithItsData() {
        // The manifest gives the exchange's links to ActivityRedirect, which hands a guest's link to the splash.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://v.exchange.example/aa/futures")).addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(view, 0);
        assertEquals(ActivityRedirect.class.getName(), target.activityInfo.name);
        Robolectric.buildActivity(ActivityRedirect.class, view).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://v.exchange.example/aa/futures", next.getStringExtra("intentData"));
    }
}
