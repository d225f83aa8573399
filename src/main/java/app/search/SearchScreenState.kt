/*
 * Holds the search query as Compose state, shared by bar and list.
 */
package app.search

import androidx.compose.runtime.mutableStateOf

class SearchScreenState {
    val query = mutableStateOf("")
}
