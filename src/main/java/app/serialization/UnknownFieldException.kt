package app.serialization

import kotlinx.serialization.SerializationException

/**
 * Exception that indicates that input contains fields that are not known to serializer.
 */
public class UnknownFieldException(index: Int) : SerializationException("An unknown field for index $index")
