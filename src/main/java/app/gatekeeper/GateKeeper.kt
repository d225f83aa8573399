/*
 * Immutable pair of a name and a boolean flag; as a data class it compares by value.
 */
package app.gatekeeper

internal data class GateKeeper(
    val name: String,
    val value: Boolean
)
