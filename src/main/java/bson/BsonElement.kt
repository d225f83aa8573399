/*
 * Pairs a field name with its BSON value; equals, hashCode and copy come from the data class.
 */
package bson


data class BsonElement(
    val name: String,
    val value: BsonValue
)
