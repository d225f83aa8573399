// Plain stand-in for media3's internal load-event value the playback callbacks receive (androidx.media3, not served here); the callers only hold it.
package source;

public class LeverageClickAction {
}
