package app.serialization

import app.serialization.l_2

/**
 * Exception that indicates that input contains fields that are not known to serializer.
 */
public class UnknownFieldException(index: Int) : l_2("An unknown field for index $index")
