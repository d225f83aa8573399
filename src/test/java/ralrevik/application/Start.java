package ralrevik.application;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command (see README): runs the program under Robolectric as Android would. The
 * Application comes from the manifest; the launcher activity is launched, each activity it starts
 * comes up in turn, and the screen that waits for the user is printed (its activity and the texts
 * of its visible views) and saved as target/start/NAME.png. A driver, not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // The app's log lines (warnings and errors it catches) go to the console.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (next == null) {
            System.out.println("The manifest declares no launcher activity yet.");
            return;
        }
        Activity shown = null;
        for (int step = 0; step < 10 && next != null; step++) {
            Class<? extends Activity> screen;
            try {
                screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Not built yet: " + next.getComponent().getClassName());
                break;
            }
            shown = Robolectric.buildActivity(screen, next).setup().get();
            System.out.println("Started: " + screen.getName());
            // The screen's own timers run, as they would while the user waits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            next = shadowOf(app).getNextStartedActivity();
        }
        if (shown == null) {
            return;
        }
        View root = shown.getWindow().getDecorView();
        System.out.println("Showing: " + shown.getClass().getName());
        printTexts(root);
        File png = new File("target/start/" + shown.getClass().getSimpleName() + ".png");
        Layouts.save(png, root);
        System.out.println("Saved: " + png.getPath());
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
