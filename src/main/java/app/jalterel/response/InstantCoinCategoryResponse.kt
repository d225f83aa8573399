/*
 * Holds categories grouped under string keys, each mapping to a list of Category entries.
 */
package app.jalterel.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstantCoinCategoryResponse(
    val categories: Map<String, List<Category>>? = null
) {
    @Serializable
    data class Category(
        val sequence: Long? = null,
        val categoryName: String? = null,
        @SerialName("categoryId")
        val categoryID: Long? = null
    )
}
