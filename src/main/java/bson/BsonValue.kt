package bson

/**
 * Base of every BSON value, such as the numbers.
 */
abstract class BsonValue
