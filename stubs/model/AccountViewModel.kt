// Stand-in for the marketing SDK's push registration state (not served; the files name it so):
// the push token the device holds and whether it was registered with the service.
package model

class AccountViewModel(val token: String, val isRegistered: Boolean) {
    override fun toString(): String = "AccountViewModel(token='$token', isRegistered=$isRegistered)"
}
