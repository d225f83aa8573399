/*
 * Lists the three custom attribute column names in a fixed order, _id first.
 */
package database.columns

/**
 * Custom Attributes Table
 */
internal object CustomAttributeColumns {

    val columns: Array<String> =
        arrayOf("_id", "attribute_name", "attribute_value")
}
