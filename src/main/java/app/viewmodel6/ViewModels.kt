package app.viewmodel6

import account.AccountViewModel
import accounts.AccountRepository
import app.coin.repository.CoinRepository
import app.datastore.ZSettings
import app.tellenex.DispatcherProvider
import app.tellenex.ModuleDeclarations
import kotlin.jvm.internal.Lambda
import kyc.info.KycRepository
import media.ImageRepository
import navigation.AccountArgs
import app.network.NetworkMonitor
import profile2.ProfileViewModel
import profile.referral.TemporaryReferralViewModel
import app.referral2.ReferralRepository
import security.SecurityRepository
import profile.security.SecurityViewModel
import settings.SettingsRepository
import state.AppState
import statement.StatementViewModel
import statements.StatementArgs
import user.UserData
import wallet.repo.WalletRepository
import walletcenter.WalletViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

/** Koin view-model module and its factories. */
object ViewModels {
	@JvmField
	val module: Module = org.koin.dsl.module(false, ModuleDeclarations(18))

	/**
	 * Each factory takes its first argument from parameters and the rest from the scope; every
	 * cast throws ClassCastException on a mismatched type.
	 */
	class AccountViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			// Casting parameters to ParametersHolder fails before any dependency is resolved.
			val args = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as ParametersHolder, "it", AccountArgs::class.java, null, null)
			val appState = koinScope.a(null, AppState::class, null) as AppState
			val accountArgs = args as AccountArgs
			return AccountViewModel(accountArgs, appState)
		}
	}

	/**
	 * UserData comes from parameters in ProfileViewModelFactory, but from the scope in
	 * TemporaryReferralViewModelFactory.
	 */
	class SecurityViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			val kycRepository = koinScope.a(null, KycRepository::class, null)
			val walletRepository = koinScope.a(null, WalletRepository::class, null)
			val settings = koinScope.a(null, ZSettings::class, null)
			val networkMonitor = koinScope.a(null, NetworkMonitor::class, null) as NetworkMonitor
			// Arguments must stay in the constructor's order. All values are resolved first, so a
			// failing cast builds no view model.
			return SecurityViewModel(
				kycRepository as KycRepository,
				walletRepository as WalletRepository,
				settings as ZSettings,
				networkMonitor
			)
		}
	}

	class ProfileViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			val userData = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as ParametersHolder, "it", UserData::class.java, null, null)
			val coinRepository = koinScope.a(null, CoinRepository::class, null)
			val accountRepository = koinScope.a(null, AccountRepository::class, null)
			val appState = koinScope.a(null, AppState::class, null) as AppState
			return ProfileViewModel(
				userData as UserData,
				coinRepository as CoinRepository,
				accountRepository as AccountRepository,
				appState
			)
		}
	}

	/**
	 * AppState comes from parameters here and in WalletViewModelFactory, unlike the Account and
	 * Statement factories, which resolve it from the scope.
	 */
	class TemporaryReferralViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			val appState = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as ParametersHolder, "it", AppState::class.java, null, null)
			val settingsRepository = koinScope.a(null, SettingsRepository::class, null)
			val userData = koinScope.a(null, UserData::class, null)
			val networkMonitor = koinScope.a(null, NetworkMonitor::class, null) as NetworkMonitor
			return TemporaryReferralViewModel(
				appState as AppState,
				settingsRepository as SettingsRepository,
				userData as UserData,
				networkMonitor
			)
		}
	}

	class StatementViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			val args = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as ParametersHolder, "it", StatementArgs::class.java, null, null)
			// Both casts happen before StatementViewModel is constructed.
			val appState = koinScope.a(null, AppState::class, null) as AppState
			val statementArgs = args as StatementArgs
			return StatementViewModel(statementArgs, appState)
		}
	}

	class WalletViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			val appState = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as ParametersHolder, "it", AppState::class.java, null, null)
			val walletRepository = koinScope.a(null, WalletRepository::class, null)
			val kycRepository = koinScope.a(null, KycRepository::class, null)
			val dispatcherProvider = koinScope.a(null, DispatcherProvider::class, null)
			val networkMonitor = koinScope.a(null, NetworkMonitor::class, null) as NetworkMonitor
			return WalletViewModel(
				appState as AppState,
				walletRepository as WalletRepository,
				kycRepository as KycRepository,
				dispatcherProvider as DispatcherProvider,
				networkMonitor
			)
		}
	}
}
