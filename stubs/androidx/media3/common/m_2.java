// Plain stand-in for media3's internal (R8-renamed) PlaybackException (androidx.media3, not served here).
package androidx.media3.common;

public class m_2 extends Exception {
    public m_2(String message) {
        super(message);
    }
}
