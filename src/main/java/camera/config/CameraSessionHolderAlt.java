/*
 * Keeps the SessionQuirk taken from QuirkRegistry at construction, the same lookup
 * CameraSessionHolder makes.
 */
package camera.config;

import quirk.QuirkRegistry;
import quirk.SessionQuirk;

public final class CameraSessionHolderAlt {

    public final SessionQuirk session;

    public CameraSessionHolderAlt() {
        session = QuirkRegistry.get(SessionQuirk.class);
    }
}
