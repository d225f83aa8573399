package ralrevik.application.ui.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.home.AccountScreens.click;
import static profile.home.AccountScreens.idle;
import static profile.home.AccountScreens.openAccount;
import static profile.home.AccountScreens.signIn;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.prefs.PreferenceStore;
import app.ui.dialog2.ConfirmDialog2;
import app.ui.dialog2.StatusDialog;
import ralrevik.application.Layouts;
import ralrevik.application.Waits;
import ralrevik.application.R;
import ralrevik.application.utils.HashUtils;
import ralrevik.application.ui.compose.ComposeTestState;
import ralrevik.application.ui.compose.KycMainActivityTest;
import ralrevik.application.ui.compose.NewAccountActivity;

/**
 * The deposit page asks for a file: without the camera permission the app first shows its permission dialog
 * (StatusDialog), whose button asks Android for the camera; once granted, the image-source dialog (ConfirmDialog2)
 * offers the camera or the gallery, and the gallery opens Android's picker for an image.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FiatUploadPermissionTest {
    @Rule
    public final TestRule session = ComposeTestState.session(true);

    @Test
    public void pagesFileRequestAsksForTheCameraThenOffersTheGallery() throws Exception {
        FiatPaymentActivity deposit = askForTheCamera(uris -> { });

        shadowOf(deposit.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        deposit.onRequestPermissionsResult(shadowOf(deposit).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        idle(1);
        Dialog source = ShadowDialog.getLatestDialog();
        assertTrue(source instanceof ConfirmDialog2);
        TextView gallery = source.findViewById(R.id.confirm_dialog_view2);
        assertNotNull("the image-source dialog has its gallery option", gallery);
        assertEquals("Choose from gallery", gallery.getText().toString());
        gallery.performClick();
        Intent chooser = shadowOf(deposit).getNextStartedActivityForResult().intent;
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
    }

    @Test
    public void aRefusedCameraAnswersTheFileRequestWithNothing() throws Exception {
        Object[] answer = {"unanswered"};
        FiatPaymentActivity deposit = askForTheCamera(uris -> answer[0] = uris);
        deposit.onRequestPermissionsResult(shadowOf(deposit).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(1);
        // The page's request is answered with no file, no image-source dialog opens, and a snackbar asks for the camera.
        assertNull(answer[0]);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ConfirmDialog2);
        assertTrue(shown(deposit.getWindow().getDecorView(), "Please allow permission for camera "));
    }

    /** The deposit page (Account -> Balance) whose file input, without the camera permission, shows the permission dialog; its button asks Android for the camera. */
    private static FiatPaymentActivity askForTheCamera(android.webkit.ValueCallback<android.net.Uri[]> answer) throws Exception {
        signIn();
        // What the PIN login also leaves, as FiatDepositTest sets it: the page's token is fetched for this device.
        PreferenceStore.putString("prefUUID", "device-1");
        PreferenceStore.putString("prefPhoneHaseNew", HashUtils.hash("device-1"));
        PreferenceStore.putString("prefUserNumber", "9876543210");
        PreferenceStore.putString("prefCountryCode", "+91");
        NewAccountActivity account = openAccount();
        click("Balance");
        Intent page = shadowOf(account).getNextStartedActivity();
        FiatPaymentActivity deposit = Robolectric.buildActivity(FiatPaymentActivity.class, page).setup().get();
        for (int i = 0; Waits.more(i, 30) && shadowOf(deposit.webView).getLastLoadedUrl() == null; i++) idle(1);

        // The page's file input: the WebView hands the request to the screen's chrome client.
        assertTrue(shadowOf(deposit.webView).getWebChromeClient().onShowFileChooser(deposit.webView, answer, null));
        Dialog status = ShadowDialog.getLatestDialog();
        assertTrue(status instanceof StatusDialog);
        assertTrue(status.isShowing());
        idle(1);
        Layouts.assertPlaced("permission_notice", status.getWindow().getDecorView());
        status.findViewById(R.id.actionButton).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(deposit).getLastRequestedPermission().requestedPermissions[0]);
        return deposit;
    }

    private static boolean shown(android.view.View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (shown(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }
}
