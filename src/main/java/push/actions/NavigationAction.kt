package push.actions

import push.model.ActionType
import push.model.NavigationType

/**
 * An action describing navigation by type, URL and optional key-value pairs. Its toString lists
 * only these fields and leaves out the inherited actionType.
 */
class NavigationAction(
    action: ActionType,
    val navigationType: NavigationType,
    val navigationUrl: String,
    keyValuePairs: HashMap<String, Any>?
) : Action(action) {
    val keyValuePairs: Map<String, Any>? = keyValuePairs

    override fun toString(): String {
        return "NavigationAction(navigationType=$navigationType, navigationUrl='$navigationUrl', " +
            "keyValuePairs=$keyValuePairs)"
    }
}
