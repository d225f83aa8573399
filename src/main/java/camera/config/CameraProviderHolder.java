/*
 * Looks up the ProviderQuirk in the global QuirkRegistry once, at construction, and keeps it.
 */
package camera.config;

import quirk.ProviderQuirk;
import quirk.QuirkRegistry;

public final class CameraProviderHolder {

    public final ProviderQuirk provider;

    public CameraProviderHolder() {
        provider = QuirkRegistry.get(ProviderQuirk.class);
    }
}
