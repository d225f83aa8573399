/*
 * Implements r0_2 over a wrapped L_2 config, sending each lookup, listing and visit call through
 * f(), which returns that config. ConfigBuilder creates a mutable i0_2 config. Its from method
 * walks a source config with v so an OptionCallback can copy entries into the builder. build wraps
 * l0_2.K of the mutable config in a new ConfigDelegate.
 */
package app.callbacks3;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.L_2;
import androidx.camera.core.impl.h0_2;
import androidx.camera.core.impl.i0_2;
import androidx.camera.core.impl.l0_2;
import androidx.camera.core.impl.r0_2;

import java.util.Set;

import app.debug.CameraController;

// Read-only view that forwards every lookup to the wrapped config.
public class ConfigDelegate implements r0_2 {
    public final L_2 config;

    public ConfigDelegate(@NonNull L_2 config) {
        this.config = config;
    }

    @Override
    public final L_2.b_2 C(L_2.a_2 opt) {
        return f().C(opt);
    }

    @NonNull
    @Override
    public final L_2 f() {
        return config;
    }

    @Override
    public final Object a(L_2.a_2 opt) {
        return f().a(opt);
    }

    @Override
    public final boolean e(L_2.a_2 opt) {
        return f().e(opt);
    }

    @Override
    public final Object h(L_2.a_2 opt, L_2.b_2 priority) {
        return f().h(opt, priority);
    }

    @Override
    public final Set i() {
        return f().i();
    }

    @Override
    public final Set m(L_2.a_2 opt) {
        return f().m(opt);
    }

    @Override
    public final void v(OptionCallback callback) {
        f().v(callback);
    }

    @Override
    public final Object z(L_2.a_2 opt, Object defaultValue) {
        return f().z(opt, defaultValue);
    }

    public static final class ConfigBuilder implements CameraController<ConfigDelegate>{
        /**
         * Created once per builder and shared by from and build.
         */
        public final i0_2 mutableConfig = i0_2.L();

        public ConfigBuilder() {}

        @NonNull
        public static ConfigDelegate.ConfigBuilder from(@NonNull L_2 config) {
            ConfigDelegate.ConfigBuilder builder = new ConfigDelegate.ConfigBuilder();
            // Hands v an OptionCallback built from the new builder and the source config, so the
            // builder is filled before it is returned.
            config.v(new OptionCallback(0, builder, config));
            return builder;
        }

        @Override
        @NonNull
        public final h0_2 getMutableConfig() {
            throw null;
        }

        @NonNull
        public final ConfigDelegate build() {
            // Each call wraps the builder's current state, so later changes to the builder do not
            // touch delegates already built.
            return new ConfigDelegate(l0_2.K(mutableConfig));
        }
    }
}
