/*
 * Base class for push actions, each carrying its ActionType, which toString reports.
 */
package push.actions

import push.model.ActionType

abstract class Action(val actionType: ActionType) {
    override fun toString(): String {
        return "Action{" +
            "actionType=" + actionType +
            '}'
    }
}
