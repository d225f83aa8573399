/*
 * Single-method lookup that turns a non-null ClassId into a DataManager.
 */
package app.reflect;

import org.jetbrains.annotations.NotNull;

import app.reflect.names.ClassId;

public interface KindResolver {
    DataManager resolve(@NotNull ClassId classId);
}
