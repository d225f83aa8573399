/*
 * Pairs the currently selected filter with the full list of filter options.
 */
package app.crypto.model

data class PackFilterData(
    val selected:Filter,
    val data:List<Filter>
){
    data class Filter(
        val key :String,
        val title:String
    )
}
