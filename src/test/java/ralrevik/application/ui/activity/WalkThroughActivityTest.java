package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The walkthrough's button moves on to the country gate and leaves the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void nextOpensCountrySelection() {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        walkThrough.nextButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, walkThrough.isFinishing());
    }
}
