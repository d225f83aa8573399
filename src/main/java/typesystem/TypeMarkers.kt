package typesystem

/** Any type the context can answer questions about. */
interface KotlinTypeMarker

/** A type that is not flexible: one constructor with its arguments and nullability. */
interface SimpleTypeMarker : KotlinTypeMarker

/** A type argument, a star or a type with its variance. */
interface TypeProjectionMarker

/** The arguments of a type, read by index through the context. */
interface TypeArgumentListMarker
