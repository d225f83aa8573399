// Plain stand-in for media3's extractor types (androidx.media3.extractor, not served here); only what the merged dispatcher cases call.
package androidx.media3.extractor

import android.net.Uri

/** Reads samples out of a media container. */
interface Extractor

/** Makes the extractors to try for a stream. */
interface ExtractorsFactory {
    fun createExtractors(): Array<Extractor>

    fun createExtractors(uri: Uri, responseHeaders: Map<String, List<String>>): Array<Extractor> = createExtractors()
}
