package ralrevik.application.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import ralrevik.application.Layouts;

/** The walkthrough's pages each show their picture; its button moves on to the country gate and leaves the walkthrough. */
@RunWith(RobolectricTestRunner.class)
public class WalkThroughActivityTest {
    @After
    public void stopApp() {
        GlobalContext.INSTANCE.stopKoin();
    }

    @Test
    public void nextOpensCountrySelection() {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        Layouts.assertPlaced("walkthrough", walkThrough.getWindow().getDecorView());
        walkThrough.nextButton.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CountrySelectionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, walkThrough.isFinishing());
    }

    @Test
    public void eachPageShowsItsPicture() {
        WalkThroughActivity walkThrough = Robolectric.buildActivity(WalkThroughActivity.class).setup().get();
        for (int page = 0; page < 3; page++) {
            walkThrough.pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            ImageView picture = (ImageView) ((ViewGroup) walkThrough.pager.findViewWithTag(page)).getChildAt(0);
            assertNotNull("page " + page, picture);
            assertTrue(picture.getDrawable() != null && picture.getHeight() > 0);
        }
    }
}
