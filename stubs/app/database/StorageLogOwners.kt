// Stand-ins for the marketing SDK's storage classes (not served) whose log lines the app's own
// message classes build: each gives the tag its lines start with.
package app.database

/** The batched-data store. */
class BatchedDataHandler {
    val tag = "Core_BatchedDataHandler"
}

/** The data-points store. */
class SnackbarUtils {
    val tag = "Core_LocalRepository"
}

/** The key/value store. */
class CollectionUtils {
    val tag = "Core_KeyValueStore"
}
