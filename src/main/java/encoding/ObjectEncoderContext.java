/*
 * Each add overload writes a value under the given field and returns an ObjectEncoderContext, so
 * calls can be chained. The primitive overloads take boolean, int, long and double without boxing.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes values into named fields.
 */
public interface ObjectEncoderContext {
  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, Object value) throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, boolean value) throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, int value) throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, long value) throws IOException;

  @NonNull
  ObjectEncoderContext add(@NonNull FieldDescriptor field, double value) throws IOException;
}
