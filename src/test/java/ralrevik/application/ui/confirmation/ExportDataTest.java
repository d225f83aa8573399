package ralrevik.application.ui.confirmation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static ralrevik.application.ui.activity.ActivityScreens.idle;
import static ralrevik.application.ui.activity.ActivityScreens.launch;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.confirm.ConfirmDataChangeFragment;
import app.fees.PinFragment;
import jalterel.JalteRelScreens;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.ui.activity.ActivityScreens;
import ralrevik.application.ui.activity.PinKeypad;
import ralrevik.application.ui.activity.SecurityCenterActivity;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.main.MainActivity;
import server.LocalExchangeServer;

/**
 * Export data from the security centre: the confirm screen asks "Are you sure you want to export your data?" over No
 * and Yes, and its toolbar's back arrow leaves it; Yes opens the PIN pad, and the PIN has the server record the export
 * request; the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ExportDataTest {
    @Rule
    public final TestRule session = ActivityScreens.session();

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSignedInUserConfirmsTheExportWithThePin() throws Exception {
        ActivityScreens.decryptPins();
        String token = LocalExchangeServer.signIn("+356", "9876543210", "1234");
        LocalExchangeServer.approveKyc("+356", "9876543210");
        JalteRelScreens.signedIn(token);

        // The security link opens the home, which opens the security centre; its export row opens the confirm screen.
        ActivityScreens.openLink("https://v.exchange.example/aa/security");
        launch(MainActivity.class);
        SecurityCenterActivity security = launch(SecurityCenterActivity.class);
        security.findViewById(R.id.thirdRow).performClick();
        ConfirmationActivity host = launch(ConfirmationActivity.class);
        ConfirmDataChangeFragment confirm = (ConfirmDataChangeFragment) fragment(host, "a");
        assertEquals("Are you sure you want to export your data?", confirm.getBinding().dialogMessage.getText().toString());
        // Its buttons read No and Yes, No above Yes.
        assertEquals("No", confirm.getBinding().buttonNegative.getText().toString());
        assertEquals("Yes", confirm.getBinding().buttonPositive.getText().toString());
        View no = confirm.getBinding().buttonNegative;
        Layouts.assertPlaced("export_confirm", host.getWindow().getDecorView());
        assertTrue(no.getHeight() > 0 && no.getBottom() <= confirm.getBinding().buttonPositive.getTop());
        // The toolbar's back arrow (placed with the rest) leaves the screen, where it did nothing; the row opens it again.
        View back = host.getBinding().content.actionFour;
        assertTrue(back.isShown());
        back.performClick();
        assertTrue(host.isFinishing());
        security.findViewById(R.id.thirdRow).performClick();
        host = launch(ConfirmationActivity.class);
        confirm = (ConfirmDataChangeFragment) fragment(host, "a");

        // Yes opens the PIN pad; the PIN sends the export request (service request type 1) to the server.
        confirm.getBinding().buttonPositive.performClick();
        assertTrue(fragment(host, "f") instanceof PinFragment);
        Layouts.assertPlaced("export_pin", host.getWindow().getDecorView());
        PinKeypad.type(host, "1234");
        for (int i = 0; Waits.more(i, 80) && !host.isFinishing(); i++) idle(1);
        assertTrue(host.isFinishing());
        assertEquals("", LocalExchangeServer.serviceRequest("+356", "9876543210", "1"));
    }

    private static Fragment fragment(ConfirmationActivity host, String tag) throws Exception {
        Fragment f = null;
        for (int i = 0; Waits.more(i, 20) && (f == null || f.getView() == null); i++) {
            idle(1);
            f = host.getSupportFragmentManager().findFragmentByTag(tag);
        }
        assertNotNull(tag, f);
        return f;
    }
}
