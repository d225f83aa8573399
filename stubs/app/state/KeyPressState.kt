// Plain stand-in for MoEngage's internal key-press flag (not served here); only what the merged dispatcher cases call.
package app.state

class KeyPressState {
    var keyPressed = false
}
