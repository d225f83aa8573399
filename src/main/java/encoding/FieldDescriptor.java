/*
 * Immutable pair of a field name and a map from annotation type to annotation. A descriptor is
 * made bare through of, or through Builder, which collects annotations and freezes them in build.
 * Equality and hashing use both the name and the map, so two descriptors with the same name but
 * different annotations are not equal.
 */
package encoding;

import androidx.annotation.NonNull;

import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Describes a named field together with its annotations.
 */
public final class FieldDescriptor {
  public final String name;
  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  @NonNull
  public static Builder builder(@NonNull String name) {
    return new Builder(name);
  }

  @NonNull
  public static FieldDescriptor of(@NonNull String name) {
    return new FieldDescriptor(name, Collections.<Class<?>, Object>emptyMap());
  }

  /**
   * Returns null when no annotation of that type was added.
   */
  @SuppressWarnings("unchecked")
  public final <T extends Annotation> T getAnnotation(@NonNull Class<T> annotationType) {
    return (T) properties.get(annotationType);
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) obj;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public final int hashCode() {
    return name.hashCode() * 31 + properties.hashCode();
  }

  @Override
  @NonNull
  public final String toString() {
    // Lists only the annotation values, not their types.
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }

  public static final class Builder {
    public final String name;
    public HashMap annotations = null;

    public Builder(String name) {
      this.name = name;
    }

    @NonNull
    public final FieldDescriptor build() {
      final Map map;
      if (annotations == null) {
        map = Collections.emptyMap();
      } else {
        // The copy is made before wrapping, so later addAnnotation calls on the builder leave an
        // already built descriptor unchanged.
        map = Collections.unmodifiableMap(new HashMap(annotations));
      }
      return new FieldDescriptor(name, map);
    }

    @NonNull
    public final void addAnnotation(@NonNull Annotation annotation) {
      if (annotations == null) {
        annotations = new HashMap();
      }
      // A second annotation of the same type replaces the first.
      annotations.put(annotation.annotationType(), annotation);
    }
  }
}
