package app.viewmodel6

import account.AccountViewModel
import accounts.AccountRepository
import app.coin.repository.CoinRepository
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

/** Koin view-model module and its factories. */
object ViewModels {
	@JvmField
	val module: vn.a_2 = Bn.b_2.k(ModuleDeclarations(18))

	/**
	 * Each factory takes its first argument from parameters and the rest from the scope; every
	 * cast throws ClassCastException on a mismatched type.
	 */
	class AccountViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as An.b_2
			// Casting parameters to xn.a_2 fails before any dependency is resolved.
			val args = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", AccountArgs::class.java, null, null)
			val appState = koinScope.a(null, AppState::class, null) as AppState
			val accountArgs = args as AccountArgs
			return AccountViewModel(accountArgs, appState)
		}
	}

	/**
	 * UserData comes from parameters here and in ProfileViewModelFactory, but from the scope in
	 * TemporaryReferralViewModelFactory.
	 */
	class SecurityViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as An.b_2
			val userData = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", UserData::class.java, null, null)
			val accountRepository = koinScope.a(null, AccountRepository::class, null)
			val settingsRepository = koinScope.a(null, SettingsRepository::class, null)
			val securityRepository = koinScope.a(null, SecurityRepository::class, null)
			val referralRepository = koinScope.a(null, ReferralRepository::class, null)
			val appState = koinScope.a(null, AppState::class, null)
			val imageRepository = koinScope.a(null, ImageRepository::class, null)
			val dispatcherProvider = koinScope.a(null, DispatcherProvider::class, null) as DispatcherProvider
			// Arguments must stay in the constructor's order. All values are resolved first, so a
			// failing cast builds no view model.
			return SecurityViewModel(
				userData as UserData,
				accountRepository as AccountRepository,
				settingsRepository as SettingsRepository,
				securityRepository as SecurityRepository,
				referralRepository as ReferralRepository,
				appState as AppState,
				imageRepository as ImageRepository,
				dispatcherProvider
			)
		}
	}

	class ProfileViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as An.b_2
			val userData = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", UserData::class.java, null, null)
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
			val koinScope = scope as An.b_2
			val appState = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", AppState::class.java, null, null)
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
			val koinScope = scope as An.b_2
			val args = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", StatementArgs::class.java, null, null)
			// Both casts happen before StatementViewModel is constructed.
			val appState = koinScope.a(null, AppState::class, null) as AppState
			val statementArgs = args as StatementArgs
			return StatementViewModel(statementArgs, appState)
		}
	}

	class WalletViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as An.b_2
			val appState = F2.j_2.b(koinScope, "\$this\$viewModel", parameters as xn.a_2, "it", AppState::class.java, null, null)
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
