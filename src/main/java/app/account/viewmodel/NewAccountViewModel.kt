/*
 * Keeps one NewAccountState in a state flow and updates it from three sources. The stored theme
 * setting goes through ThemeMapFlow2 and ThemeUpdateAction. The online status goes to
 * NewAccountConnectionListener. The biometric flag is read from preferences. Both collections are
 * launched in viewModelScope, so they end when the view model is cleared.
 */
package app.account.viewmodel

import app.datastore.PreferenceKey.UiThemeModeKey
import app.datastore.ZSettings
import app.network.NetworkMonitor
import app.prefs.PreferenceStore
import androidx.lifecycle.viewModelScope
import cyravio.CyraVioViewModel
import feature.kyc.UserRepo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import ralrevik.application.data.remote.apimanager.FingerprintStatus

class NewAccountViewModel(userRepo: UserRepo,  setting: ZSettings,  val networkMonitor: NetworkMonitor): CyraVioViewModel(userRepo = userRepo)  {

     /**
      * Starts at default values. Each source then changes only its own field through copy.
      */
     val  themeState= MutableStateFlow(NewAccountState())

    init {


        // The int setting is turned into a ThemeMode before ThemeUpdateAction stores it in
        // uiTheme.
        setting.flowSettings.observeInt(UiThemeModeKey.key).flowOn(Dispatchers.Default).let {
            ThemeMapFlow2(it).onEach { value ->
                ThemeUpdateAction(this).invoke(value)
            }.launchIn(viewModelScope)
        }

        // distinctUntilChanged means the listener runs only when online status actually changes,
        // so repeated equal values are skipped.
        networkMonitor.observeOnline().flowOn(Dispatchers.Default).distinctUntilChanged().onEach {
            NewAccountConnectionListener(this).invoke(it)
        }.launchIn(viewModelScope)



        // Public so callers can re-read the preference later; the init call gives the first value.
        refreshFingerprintState()


    }

    fun refreshFingerprintState() {
        // If nothing is stored, the default is the UserCancelled value, so the flag starts as
        // false.
        val fingerprintSetting = PreferenceStore.getIntWithDefault(FingerprintStatus.UserCancelled.value, "fingerprintpref")
        // Biometrics count as enabled only when the stored int equals Valid; any other status
        // means disabled.
        val isFingerPrintEnabled = fingerprintSetting == FingerprintStatus.Valid.value
        themeState.update {
            it.copy(isBiometricEnabled = isFingerPrintEnabled)
        }
    }


}
