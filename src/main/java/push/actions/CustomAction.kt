package push.actions

import push.model.ActionType

/**
 * An action carrying an optional map of key-value pairs, where null is allowed and the map is
 * exposed only through the read-only Map type.
 */
class CustomAction(action: ActionType, keyValuePairs: HashMap<String, Any>?)
    : Action(action) {
    val keyValuePairs: Map<String, Any>? = keyValuePairs

    override fun toString(): String {
        return "CustomAction(keyValuePairs=$keyValuePairs)"
    }
}
