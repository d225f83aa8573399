/*
 * Opens an asset file of any image type through a content resolver, and sets a render node's x
 * translation and compositing layer; noOp does nothing.
 */
package app.platform.compat;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.RenderNode;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileNotFoundException;

public final class ContentResolverRenderCompat {

    // ContentResolver.openTypedAssetFile(uri, mimeType, opts, signal) for any image type
    public static AssetFileDescriptor openImageAssetFile(ContentResolver resolver, Uri uri, Bundle opts) throws FileNotFoundException {
        // With a null cancellation signal the open cannot be cancelled; if no matching stream can
        // be opened, FileNotFoundException is thrown.
        return resolver.openTypedAssetFile(uri, "image/*", opts, null);
    }

    public static void setTranslationX(RenderNode node, float value) {
        node.setTranslationX(value);
    }

    public static void noOp() {}

    // RenderNode.setUseCompositingLayer(boolean, Paint) with no paint
    public static void enableCompositingLayer(RenderNode node) {
        // The boolean result, which reports whether the setting changed, is dropped.
        node.setUseCompositingLayer(true, null);
    }
}
