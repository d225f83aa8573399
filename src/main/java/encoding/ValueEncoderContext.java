package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

/**
 * Encodes single values without a field descriptor.
 */
public interface ValueEncoderContext {
  /**
   * Returns a context so successive values can be chained.
   */
  @NonNull
  ValueEncoderContext add(String value) throws IOException;

  @NonNull
  ValueEncoderContext add(boolean value) throws IOException;
}
