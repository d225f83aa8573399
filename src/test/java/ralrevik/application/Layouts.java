package ralrevik.application;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.text.Layout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The screens' layout check: every visible text (a TextView with words or a hint) and every control (a button, a
 * check, a field, a clickable view that is not a container) under a root has a size, and none lies over another
 * (their visible rectangles share no area, a view and its own ancestor aside). A view scrolled or clipped wholly out
 * of sight is not checked. With {@code -Dscreens.png=true} the root is also saved as target/screens/NAME.png (drawn
 * as Robolectric draws it: with real fonts under {@code @GraphicsMode(NATIVE)}).
 */
public final class Layouts {
    private Layouts() {
    }

    public static void assertPlaced(String name, View root) {
        // A text set since the last frame (a server's answer) waits for the next frame's layout pass.
        if (root.isLayoutRequested()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (Boolean.getBoolean("screens.png")) save(new File("target/screens/" + name + ".png"), root);
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        List<View> seen = new ArrayList<>();
        List<Rect> rects = new ArrayList<>();
        StringBuilder faults = new StringBuilder();
        for (View view : shown) {
            Rect rect = new Rect();
            if (view.getWidth() <= 0 || view.getHeight() <= 0) {
                faults.append("\n  no size: ").append(describe(view));
            } else if (view.getGlobalVisibleRect(rect) && !rect.isEmpty()) {
                for (int i = 0; i < seen.size(); i++) {
                    if (Rect.intersects(rect, rects.get(i)) && !within(view, seen.get(i)) && !within(seen.get(i), view)) {
                        faults.append("\n  ").append(describe(view)).append(' ').append(rect.toShortString())
                                .append(" lies over ").append(describe(seen.get(i))).append(' ')
                                .append(rects.get(i).toShortString());
                    }
                }
                seen.add(view);
                rects.add(rect);
            }
        }
        if (faults.length() > 0) fail(name + ":" + faults);
    }

    /**
     * The figures' check of a screen of figures, after {@link #assertPlaced}: no text under the root breaks a figure
     * between two lines ("2,206,85" over "9,504.30"), as a column too narrow for its number does (with real fonts, under
     * {@code @GraphicsMode(NATIVE)}).
     */
    public static void assertFiguresWhole(String name, View root) {
        List<View> shown = new ArrayList<>();
        collect(root, shown);
        StringBuilder faults = new StringBuilder();
        for (View view : shown) {
            if (view instanceof TextView && brokenFigure((TextView) view)) faults.append("\n  a figure broken between lines: ").append(describe(view));
        }
        if (faults.length() > 0) fail(name + ":" + faults);
    }

    /** Whether a line of the view's text ends inside a figure: a digit, or a comma or point beside one, on both sides. */
    private static boolean brokenFigure(TextView view) {
        Layout layout = view.getLayout();
        for (int line = 1; layout != null && line < layout.getLineCount(); line++) {
            CharSequence text = layout.getText();
            int at = layout.getLineStart(line);
            char before = at > 0 ? text.charAt(at - 1) : ' ', after = at < text.length() ? text.charAt(at) : ' ';
            if ((Character.isDigit(before) || Character.isDigit(after)) && figure(before) && figure(after)) return true;
        }
        return false;
    }

    private static boolean figure(char c) {
        return Character.isDigit(c) || c == ',' || c == '.';
    }

    /**
     * The Compose screens' check: under each Compose view of the root, every node that shows words, takes a click or
     * holds an editable text has a size, and lies whole within the root's window rectangle unless an ancestor node
     * scrolls (it can be brought into view). With {@code -Dscreens.png=true} the root is saved as for {@link #assertPlaced}.
     */
    public static void assertNodesPlaced(String name, View root) {
        if (root.isLayoutRequested()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        if (Boolean.getBoolean("screens.png")) save(new File("target/screens/" + name + ".png"), root);
        int[] at = new int[2];
        root.getLocationInWindow(at);
        Rect window = new Rect(at[0], at[1], at[0] + root.getWidth(), at[1] + root.getHeight());
        StringBuilder faults = new StringBuilder();
        composeViews(root, window, faults);
        if (faults.length() > 0) fail(name + ":" + faults);
    }

    private static void composeViews(View view, Rect window, StringBuilder faults) {
        if (!view.isShown()) return;
        if (view instanceof ViewRootForTest) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect shifted = new Rect(window);
            shifted.offset(-at[0], -at[1]);
            checkNode(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), shifted, false, faults);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) composeViews(((ViewGroup) view).getChildAt(i), window, faults);
        }
    }

    private static void checkNode(SemanticsNode node, Rect window, boolean scrolled, StringBuilder faults) {
        SemanticsConfiguration config = node.getConfig();
        // A list's item kept composed for reuse is neither attached nor placed: no user sees it.
        if (!node.getLayoutInfo().isAttached() || !node.getLayoutInfo().isPlaced()
                || config.contains(SemanticsProperties.INSTANCE.getInvisibleToUser())) return;
        List<?> text = SemanticsConfigurationKt.getOrNull(config, SemanticsProperties.INSTANCE.getText());
        String words = text == null ? "" : text.toString().replaceAll("^\\[|\\]$", "");
        if (!words.isEmpty() || config.contains(SemanticsActions.INSTANCE.getOnClick())
                || config.contains(SemanticsProperties.INSTANCE.getEditableText())) {
            // Its laid-out size and place in its Compose view, whether its ancestors clip it or not.
            LayoutCoordinates at = node.getLayoutInfo().getCoordinates();
            androidx.compose.ui.geometry.Rect b = LayoutCoordinatesKt.findRootCoordinates(at).localBoundingBoxOf(at, false);
            String described = "node " + node.getId() + " \"" + words + "\" " + b;
            if (b.getWidth() < 1 || b.getHeight() < 1) {
                faults.append("\n  no size: ").append(described);
            } else if (!scrolled && (b.getLeft() < window.left - 1 || b.getTop() < window.top - 1
                    || b.getRight() > window.right + 1 || b.getBottom() > window.bottom + 1)) {
                faults.append("\n  outside the window ").append(window.toShortString()).append(": ").append(described);
            }
        }
        boolean scrolls = scrolled || config.contains(SemanticsActions.INSTANCE.getScrollBy());
        for (SemanticsNode child : node.getChildren()) checkNode(child, window, scrolls, faults);
    }

    private static void collect(View view, List<View> shown) {
        if (!view.isShown() || view.getAlpha() == 0f) return;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), shown);
        } else if (control(view) || view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0)) {
            shown.add(view);
        }
    }

    private static boolean control(View view) {
        return view instanceof Button || view instanceof CompoundButton || view instanceof EditText
                || view instanceof ImageButton || view.isClickable();
    }

    private static boolean within(View view, View ancestor) {
        for (Object at = view.getParent(); at instanceof View; at = ((View) at).getParent()) {
            if (at == ancestor) return true;
        }
        return false;
    }

    private static String describe(View view) {
        String id = "-";
        try {
            if (view.getId() != View.NO_ID) id = view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            id = Integer.toHexString(view.getId());
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        return view.getClass().getSimpleName() + " " + id + text;
    }

    /**
     * A bottom sheet's own view (design_bottom_sheet), its window drawn and idled: a sheet's window lays out its content
     * when drawn, and under the sheet it spreads touch_outside, the clickable backdrop that closes the sheet.
     */
    public static View sheet(Dialog dialog) throws InterruptedException {
        View window = dialog.getWindow().getDecorView();
        window.draw(new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888)));
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return window.findViewById(com.google.android.material.R.id.design_bottom_sheet);
    }

    /** Saves the view as drawn, as a PNG file. */
    public static void save(File png, View root) {
        png.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
