package ralrevik.application.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.main.DeepLinkTest.started;
import static ralrevik.application.ui.main.DeepLinkTest.verifiedIndianUser;

import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jalterel.JalteRelTabTest;
import profile.home.AccountScreens;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;

/**
 * The exchange's links to the account screen's pages, as {@link DeepLinkTest} opens links: invite, support and a blog
 * post. (Its own class: the Compose screens of another test in the same JVM left the account screen empty.)
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkAccountTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Before
    @After
    public void reset() {
        DeepLinkTest.freshInstall();
    }

    @Test
    public void theAccountLinksOpenTheAccountScreensPages() throws Exception {
        verifiedIndianUser();
        // Invite and support: the account screen, on the page the link names.
        Intent invite = started(DeepLinkTest.AA + "invite");
        assertEquals(NewAccountActivity.class.getName(), invite.getComponent().getClassName());
        Robolectric.buildActivity(NewAccountActivity.class, invite).setup();
        assertNotNull(JalteRelTabTest.texts().toString(), AccountScreens.await("Invite a friend"));
        Intent support = started(DeepLinkTest.AA + "support");
        assertEquals(NewAccountActivity.class.getName(), support.getComponent().getClassName());
        Robolectric.buildActivity(NewAccountActivity.class, support).setup();
        assertNotNull(JalteRelTabTest.texts().toString(), AccountScreens.await("Help center"));
        // The blog link: the account screen takes the home's place.
        ActivityScreens.openLink("https://exchange.example/blog/markets-this-week");
        MainActivity home = ActivityScreens.launch(MainActivity.class);
        Intent blog = ActivityScreens.next();
        assertEquals(NewAccountActivity.class.getName(), blog.getComponent().getClassName());
        assertEquals("https://exchange.example/blog/markets-this-week", blog.getStringExtra("blogLastEndpoint"));
        assertTrue(home.isFinishing());
    }
}
