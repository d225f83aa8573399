package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import org.robolectric.annotation.GraphicsMode;

import app.core.AppConfig;
import ralrevik.application.Layouts;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/** The start: on a fresh install the splash screen hands over to the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** Each test's Application starts Koin again, as a new process would. */
    @After
    public void stopApp() {
        // The signed-in test's server, its PIN reading and the API singleton's address go too.
        ActivityScreens.stop();
        ApiManager.instance = null;
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void freshInstallOpensTheWalkthrough() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Layouts.assertPlaced("splash", splash.getWindow().getDecorView());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WalkThroughActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void onlyAReferrerWithRefGivesTheHandOffItsLastSegmentAsTheReferralCode() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SplashActivity.handleReferralUri(splash, null);
        SplashActivity.handleReferralUri(splash, "https://x.example/invite/ABC");
        assertFalse(splash.isReferral);
        SplashActivity.handleReferralUri(splash, "https://x.example/invite/refABC");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("refABC", next.getStringExtra("intentReferralCode"));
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

    @Test
    public void aSignedInUsersLinkGoesThroughThePinLockToTheHome() throws Exception {
        // Signed in as PinLockActivityTest's user; the redirect hands the link to the PIN lock, the right PIN to the home.
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        ActivityScreens.decryptPins();
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        String link = "https://v.exchange.example/aa/kyc";
        Robolectric.buildActivity(ActivityRedirect.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup();
        Activity pinLock = ActivityScreens.launch(PinLockActivity.class);
        PinKeypad.type(pinLock, "1234");
        Intent home = ActivityScreens.next();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(link, home.getStringExtra("uri"));
    }
}
