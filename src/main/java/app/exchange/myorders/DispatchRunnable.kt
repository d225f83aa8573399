/*
 * Runs one of four UI actions on `target`, chosen by `mode`: notifying the orders adapter of
 * inserted rows, finishing a fingerprint cipher step, reloading send details, or focusing the main
 * input and showing the keyboard. `target` is cast to the type that the mode expects, so passing
 * the wrong object for a mode throws a `ClassCastException`.
 */
package app.exchange.myorders

import android.util.Base64
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.fees.FingerprintDialogFragment
import app.fees.SendFragment
import app.prefs.PreferenceStore
import logging.ErrorLogger
import ralrevik.application.Ralrevik
import ralrevik.application.data.managers.CoinManager
import ralrevik.application.data.remote.apimanager.FingerprintStatus
import ralrevik.application.ui.main.MainActivity

class DispatchRunnable(val target: Any, val mode: Int) : Runnable {
	override fun run() {
		when (mode) {
			0 -> {
				target as MyOrdersFragment
				val sizeBefore = target.orders?.size
				val adapter = target.adapter
				// Nothing is notified while the fragment has no adapter.
				if (adapter != null) {
					val count = (target.orders?.size ?: 0) - 1
					adapter.notifyItemRangeInserted(sizeBefore ?: 0, count)
				}
			}
			1 -> {
				target as FingerprintDialogFragment
				val callback = target.callback
				// The encrypt path encrypts `plainText` with the fragment's cipher. It stores the
				// ciphertext under "pass" and the IV under "iv", both as unwrapped Base64, then
				// marks the fingerprint status Valid and hands the ciphertext to the callback.
				if (target.isEncrypting) {
					val plainText = target.plainText
					try {
						val encrypted = Base64.encodeToString(
							target.cipher.doFinal(plainText.toByteArray()),
							Base64.NO_WRAP
						)
						PreferenceStore.putString("pass", encrypted)
						// The IV is read after `doFinal`, from the same cipher that produced the
						// ciphertext.
						PreferenceStore.putString("iv", Base64.encodeToString(target.cipher.iv, Base64.NO_WRAP))
						PreferenceStore.putValue(FingerprintStatus.Valid.getValue(), "fingerprintpref")
						callback.onAuthenticated(encrypted)
					} catch (e: Exception) {
						// If `doFinal` throws, nothing has been stored yet and the callback is not
						// called.
						ErrorLogger.logException(e, target.logTag, "encryptString")
					}
				} else {
					// The decrypt path decodes the stored "pass" value and decrypts it with the
					// fragment's cipher. Any failure, including an empty stored value, records
					// UserCancelled instead of calling the callback.
					val stored = PreferenceStore.getString("pass", "")
					try {
						val bytes = Base64.decode(stored, Base64.NO_WRAP)
						callback.onAuthenticated(String(target.cipher.doFinal(bytes)))
					} catch (e: Exception) {
						PreferenceStore.putValue(FingerprintStatus.UserCancelled.getValue(), "fingerprintpref")
					}
				}
			}
			2 -> {
				target as SendFragment
				val presenter = target.presenter
				if (presenter != null) {
					val guid = target.guid
					// Details load for the fragment's guid in the currently selected coin's
					// currency symbol. Nothing loads while the presenter is null.
					presenter.loadDetails(guid, CoinManager.getInstance()
						.selectedCoin.currencySymbol)
				}
			}
			else -> {
				// Any mode other than 0, 1 or 2 lands here.
				target as MainActivity
				target.homeBinding.inputLayout.inputField.requestFocus()
				val text: EditText = target.homeBinding.inputLayout.inputField
				// The keyboard is requested after focus is given to the field it should type into.
				val systemService =
					Ralrevik.getInstance().getSystemService("input_method") as InputMethodManager?
				systemService?.showSoftInput(text, 0)
			}
		}
	}
}
