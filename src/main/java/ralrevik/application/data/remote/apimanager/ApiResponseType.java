/*
 * Describes the generic type NewApiServerResponse<X> at run time for a class X picked at run time,
 * which erasure would otherwise lose. Reflection-based deserializers can read the wrapper's raw
 * type and its single type argument from it.
 */
package ralrevik.application.data.remote.apimanager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import ralrevik.application.data.remote.apimanager.responses.NewApiServerResponse;

public final class ApiResponseType implements ParameterizedType {
  public final Class typeArgument;

  public ApiResponseType(Class typeArgument) {
    this.typeArgument = typeArgument;
  }

  @NotNull @Override public Type[] getActualTypeArguments() {
    Type[] types = new Type[1];
    types[0] =  this.typeArgument;
    return types;
  }

  @Override public Type getOwnerType() {
    // Null marks the raw type as a top-level class with no enclosing owner type.
    return null;
  }

  @NotNull @Override public Type getRawType() {
    return NewApiServerResponse.class;
  }
}
