/*
 * Kotlin one-argument function that ignores its argument and returns the empty string; INSTANCE is
 * shared.
 */
package functions;

import kotlin.jvm.functions.Function1;

public final class EmptyStringFunction implements Function1 {
  public final static EmptyStringFunction INSTANCE = new EmptyStringFunction();

  @Override
  public final Object invoke(Object obj) {
    return "";
  }
}
