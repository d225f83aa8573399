package ralrevik.application.ui.support;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;
import static ralrevik.application.ui.activity.PinKeypad.type;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.core.AppConfig;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.data.remote.apimanager.ApiManager;
import ralrevik.application.data.remote.apimanager.SupportType;
import ralrevik.application.ui.activity.AccountBlockActivity;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.PinLockActivity;
import ralrevik.application.ui.webview.FreshdeskActivity;
import server.LocalExchangeServer;

/** A user blocked by three wrong PINs opens the support centre from the block screen, and its Help the support site's help page. */
@RunWith(RobolectricTestRunner.class)
public class SupportCenterActivityTest {
    @After
    public void stop() {
        ActivityScreens.stop();
        // The app's API singleton keeps the address of this test's server.
        ApiManager.instance = null;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theBlockScreensSupportOpensTheSupportCentre() throws Exception {
        // Signed in as a login leaves the app, as PinLockActivityTest does; three wrong PINs block the account.
        AppConfig.setLocal(new AppConfig.Local(LocalExchangeServer.start(), LocalExchangeServer.socketUrl()));
        ActivityScreens.decryptPins();
        LocalExchangeServer.signIn("+91", "9876543210", "1234");
        ActivityScreens.storeLogin("+91", "9876543210");
        Activity pinLock = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        for (String wrong : new String[]{"1111", "2222", "3333"}) {
            type(pinLock, wrong);
            idle(3);
        }

        // The block screen shows its support icon once the server reports the account's status.
        Activity blocked = launch(AccountBlockActivity.class);
        View supportPanel = blocked.findViewById(R.id.support_layout);
        for (int i = 0; Waits.more(i, 40) && supportPanel.getVisibility() != View.VISIBLE; i++) idle(1);
        blocked.findViewById(R.id.support).performClick();

        // The support centre offers the ticket rows to a user who still holds the session, and Help opens the help page.
        SupportCenterActivity support = launch(SupportCenterActivity.class);
        assertEquals(View.VISIBLE, support.binding.txtCreateTicket.getVisibility());
        assertEquals(View.VISIBLE, support.binding.txtMyTickets.getVisibility());
        assertEquals(View.VISIBLE, support.binding.txtChat.getVisibility());
        Layouts.assertPlaced("support_centre", support.getWindow().getDecorView());
        support.binding.txtHelp.performClick();
        FreshdeskActivity help = launch(FreshdeskActivity.class);
        Layouts.assertPlaced("help_page", help.getWindow().getDecorView());
        assertEquals(SupportType.Help.getValue(), help.getIntent().getIntExtra("fromScreen", 0));
        assertEquals("https://support.example/support/home", shadowOf(help.webView).getLastLoadedUrl());
    }
}
