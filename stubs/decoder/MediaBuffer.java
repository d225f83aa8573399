// Plain stand-in for media3's internal track Format (androidx.media3, not served here); the callers only hold it.
package decoder;

public class MediaBuffer {
}
