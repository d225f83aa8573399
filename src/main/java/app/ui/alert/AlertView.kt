package app.ui.alert

/** An in-app alert; [Type] says which kind of message it carries. */
class AlertView {
    enum class Type { INFO, SUCCESS, WARNING, ERROR }
}
