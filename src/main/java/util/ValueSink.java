package util;

import androidx.annotation.NonNull;

/** Accepts values one at a time. */
public interface ValueSink<T> {
    void accept(@NonNull T value);
}
