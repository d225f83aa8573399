// Plain stand-in for media3's Timeline (androidx.media3, not served here); the callers only hold it.
package androidx.media3.common;

public class Timeline {
}
