package ralrevik.application.ui.user.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.ActivityScreens.next;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.prefs.PreferenceStore;
import app.profile.ProfileFragment;
import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * The exchange's email link opens the legacy profile (the home's "email_verification" screen): the user edits the
 * name and email and Save has the server store them.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private static final String CC = "+356", MOBILE = "9876543210";

    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEmailLinkOpensTheProfileWhoseSaveStoresTheNameAndEmailOnTheServer() throws Exception {
        String token = LocalExchangeServer.signIn(CC, MOBILE, "1234");
        JalteRelScreens.signedIn(token);

        // The link reaches the country gate as a notification's data; the gate hands it to the home, which opens the profile.
        ActivityScreens.openLink("https://v.exchange.example/aa/email");
        Robolectric.buildActivity(MainActivity.class, next()).setup();
        ProfileActivity screen = launch(ProfileActivity.class);
        idle(3);

        ProfileFragment profile = screen.fragment;
        Layouts.assertPlaced("profile", screen.getWindow().getDecorView());
        profile.binding.amountEdit.setText("Ada");
        profile.binding.noteEdit.setText("Lovelace");
        profile.binding.searchInput.setText("ada@example.com");
        screen.findViewById(R.id.btn_save).performClick();
        for (int i = 0; Waits.more(i, 80) && !"Ada Lovelace".equals(PreferenceStore.getString("prefUserName")); i++) idle(1);

        // The server stored the name and the new, unverified email, and the screen kept the name the server answered.
        assertArrayEquals(new String[]{"ada@example.com", "false"}, LocalExchangeServer.email(CC, MOBILE));
        assertEquals("Ada Lovelace", PreferenceStore.getString("prefUserName"));
        // The account's details reload after the save, and the screen closes.
        for (int i = 0; Waits.more(i, 80) && !screen.isFinishing(); i++) idle(1);
        assertTrue("the profile closes once the details reload", screen.isFinishing());
    }
}
