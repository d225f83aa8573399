package app.search

/**
 * Function reference to the search screen state's search change handler.
 *
 * This class is used to handle changes in the search query and update the state accordingly.
 **/
internal class SearchChangeReference(
    builder: SearchScreenState
) : (String) -> Unit {
    /** The search screen state whose query is updated. */
    private val builder = builder

    /**
     * Updates the query state when the search query changes.
     *
     * @param newQuery The updated search query string.
     */
    override fun invoke(newQuery: String) {
        // Each change replaces the whole query as given, with no trimming or checks, so an empty
        // string passes through.
        builder.query.value = newQuery
    }
}
