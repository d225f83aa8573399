package database.columns

/**
 * UserAttributeColumns Table
 */
internal object UserAttributeColumns {

    /**
     * Five column names in fixed order; index 0 is "_id".
     */
    val columns: Array<String> =
        arrayOf("_id", "name", "value", "last_tracked_time", "datatype")
}
