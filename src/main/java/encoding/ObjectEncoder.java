/*
 * Contract for writing a TValue into a TContext; it may throw IOException.
 */
package encoding;

import androidx.annotation.NonNull;

import java.io.IOException;

public interface ObjectEncoder<TValue, TContext> {
    void encode(@NonNull TValue value, @NonNull TContext tcontext) throws IOException;
}
