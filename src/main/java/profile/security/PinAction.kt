/*
 * Four singleton PIN actions, matched exhaustively because the interface is sealed.
 */
package profile.security

sealed interface PinAction {
    object Submit : PinAction
    object Clear : PinAction
    object Reset : PinAction
    object Forgot : PinAction
}
