// Plain stand-in for the media3 extractor the merged dispatcher's factory case builds (androidx.media3, not served here); only what that case calls.
package container

import androidx.media3.extractor.Extractor

class StreamExtractor : Extractor
