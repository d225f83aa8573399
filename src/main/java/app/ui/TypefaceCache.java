/*
 * Shared process-wide LRU cache holding at most 12 typefaces, keyed by string.
 */
package app.ui;

import android.graphics.Typeface;
import android.util.LruCache;

public final class TypefaceCache {
    public static final LruCache<String, Typeface> typefaces = new LruCache<>(12);

}
