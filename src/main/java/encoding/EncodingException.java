/*
 * Unchecked exception carrying a message and, in the second constructor, the ClassCastException
 * that caused it.
 */
package encoding;

import androidx.annotation.NonNull;

public final class EncodingException extends RuntimeException {
  public EncodingException(@NonNull String message) {
    super(message);
  }

  public EncodingException(@NonNull String message, @NonNull ClassCastException ex) {
    super(message, ex);
  }
}
