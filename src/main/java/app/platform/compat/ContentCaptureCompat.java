/*
 * Asks a content capture session for a new view structure that describes the given view; noOp has
 * an empty body.
 */
package app.platform.compat;

import android.view.View;
import android.view.ViewStructure;
import android.view.contentcapture.ContentCaptureSession;

public final class ContentCaptureCompat {

    // ContentCaptureSession.newViewStructure(view)
    public static ViewStructure newViewStructure(View view, ContentCaptureSession session) {
        return session.newViewStructure(view);
    }

    public static void noOp() {}
}
