// Stand-in for Picasso's Transformation interface (Picasso not served): a change applied to a
// loaded bitmap, named by a key.
package com.squareup.picasso

import android.graphics.Bitmap

interface Transformation {
    /** The changed bitmap; when it is a new one, the source is recycled by the implementation. */
    fun transform(source: Bitmap): Bitmap

    /** A key naming this change, unique among the transformations in use. */
    fun key(): String
}
