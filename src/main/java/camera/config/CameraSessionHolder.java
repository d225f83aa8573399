/*
 * Fetches the SessionQuirk from QuirkRegistry when constructed and keeps it in a final field.
 */
package camera.config;

import quirk.QuirkRegistry;
import quirk.SessionQuirk;

public final class CameraSessionHolder {

    public final SessionQuirk session;

    public CameraSessionHolder() {
        session = QuirkRegistry.get(SessionQuirk.class);
    }
}
