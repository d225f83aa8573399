/*
 * Trending state is either Empty or Loaded with records keyed by string.
 */
package app.jalterel

sealed interface QtTrendingState {
    object Empty:QtTrendingState
    data class Loaded(
        val data: Map<String, QtTrendingData>,
    ):QtTrendingState
}
