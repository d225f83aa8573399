package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.compose.ComposeTestState;

/** The old-OS block: on a device below Android 7 (API 24) the splash hands over to the block screen and stops there. */
@RunWith(RobolectricTestRunner.class)
public class AppRestrictionActivityTest {
    @Rule
    public final TestRule session = ComposeTestState.session();

    @Test
    public void aDeviceBelowApi24IsHeldOnTheBlockScreen() throws InterruptedException {
        // Robolectric here has only API 35's framework, so the device's version is set as an Android 6 phone reports it.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 23);
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertTrue(splash.isFinishing());
            AppRestrictionActivity block = ActivityScreens.launch(AppRestrictionActivity.class);

            // The screen shows the block image, and nothing leads on: the splash's hand-off never comes.
            ImageView image = block.findViewById(R.id.image);
            for (int i = 0; Waits.more(i, 40) && image.getDrawable() == null; i++) ActivityScreens.idle(1);
            assertNotNull(image.getDrawable());
            Layouts.assertPlaced("app_restriction", block.getWindow().getDecorView());
            ActivityScreens.idle(8);
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            Intent next = app.getNextStartedActivity();
            assertNull(next == null ? null : next.getComponent().getClassName(), next);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
