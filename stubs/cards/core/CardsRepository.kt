// Plain stand-in for MoEngage's internal cards repository (not served here); only what the merged dispatcher cases call.
package cards.core

interface CardsRepository {
    fun refresh()
}
