// Plain stand-in for media3's internal LoadEventInfo (androidx.media3, not served here); the callers only hold it.
package source;

public class ClassTypeWrapper {
}
