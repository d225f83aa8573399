// Plain stand-in for media3's MediaSource (androidx.media3, not served here); only the period id the callers hold.
package source;

public interface MediaSource {
    /** A media period id. */
    class ResultValue {
    }
}
