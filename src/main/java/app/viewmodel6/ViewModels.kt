/*
 * Declares the Koin module for the account, profile, security, referral, statement and wallet
 * screens, together with one factory class per view model. Every factory casts its first argument
 * to a Koin Scope, resolves each constructor dependency from that scope with no qualifier and no
 * parameters, and returns the new view model. None of the factories reads the parameters argument.
 */
package app.viewmodel6

import profile.home.AccountViewModel
import feature.kyc.UserRepo
import app.extra.ExtraRepo
import app.configuration.ConfigurationProvider
import app.verification2.KycInfoTeller
import app.setup.AnalyticsPublisher
import app.setup.SetupBlock
import app.media2.FetchOrDownloadImageUseCase
import app.statement.repository.StatementRepository
import app.coin.repository.CoinRepository
import app.datastore.ZSettings
import kotlin.jvm.internal.Lambda
import kyc.info.KycRepository
import app.network.NetworkMonitor
import profile2.ProfileViewModel
import profile.referral.TemporaryReferralViewModel
import app.referral2.ReferralRepository
import profile.security.SecurityViewModel
import statement.StatementViewModel
import wallet.repo.WalletRepository
import wallet.ui.WalletViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.module.Module

/** Koin view-model module and its factories. */
object ViewModels {
	/**
	 * The module's definitions are registered by running SetupBlock(18) against the new Module.
	 * The false argument leaves createdAtStart off.
	 */
	@JvmField
	val module: Module = org.koin.dsl.module(false) { SetupBlock(18).invoke(this) }

	/**
	 * Lambda arity 2 matches Function2. A scope that is null or not a Scope makes the cast fail
	 * before any dependency is looked up.
	 */
	class AccountViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			// Casting parameters to ParametersHolder fails before any dependency is resolved.
			return AccountViewModel(
				koinScope.get(ZSettings::class, null, null),
				koinScope.get(UserRepo::class, null, null),
				koinScope.get(WalletRepository::class, null, null),
				koinScope.get(ExtraRepo::class, null, null),
				koinScope.get(ConfigurationProvider::class, null, null),
				koinScope.get(KycRepository::class, null, null),
				koinScope.get(KycInfoTeller::class, null, null),
				koinScope.get(AnalyticsPublisher::class, null, null)
			)
		}
	}

	/**
	 * UserData comes from parameters in ProfileViewModelFactory, but from the scope in
	 * TemporaryReferralViewModelFactory.
	 */
	class SecurityViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			// Each lookup asks only for the default definition of its class, because both the
			// qualifier and the parameters are null.
			val kycRepository = koinScope.get<KycRepository>(KycRepository::class, null, null)
			val walletRepository = koinScope.get<WalletRepository>(WalletRepository::class, null, null)
			val settings = koinScope.get<ZSettings>(ZSettings::class, null, null)
			val networkMonitor = koinScope.get<NetworkMonitor>(NetworkMonitor::class, null, null) as NetworkMonitor
			return SecurityViewModel(
				kycRepository as KycRepository,
				walletRepository as WalletRepository,
				settings as ZSettings,
				networkMonitor
			)
		}
	}

	class ProfileViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		/**
		 * Four dependencies are resolved from the scope. The parameters argument is ignored, so
		 * ProfileViewModel's inputs come only from the scope.
		 */
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			return ProfileViewModel(
				koinScope.get(ZSettings::class, null, null),
				koinScope.get(CoinRepository::class, null, null),
				koinScope.get(UserRepo::class, null, null),
				koinScope.get(KycRepository::class, null, null)
			)
		}
	}

	class TemporaryReferralViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		/**
		 * All five referral dependencies, including NetworkMonitor, come from the same scope, so
		 * all of them must be defined there.
		 */
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			return TemporaryReferralViewModel(
				koinScope.get(KycRepository::class, null, null),
				koinScope.get(ReferralRepository::class, null, null),
				koinScope.get(FetchOrDownloadImageUseCase::class, null, null),
				koinScope.get(AnalyticsPublisher::class, null, null),
				koinScope.get(NetworkMonitor::class, null, null)
			)
		}
	}

	class StatementViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		/**
		 * Only the statement and KYC repositories are needed, and they are resolved in that order.
		 */
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			return StatementViewModel(
				koinScope.get(StatementRepository::class, null, null),
				koinScope.get(KycRepository::class, null, null)
			)
		}
	}

	class WalletViewModelFactory : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
		/**
		 * The wallet view model needs only UserRepo. A missing UserRepo definition fails this
		 * factory.
		 */
		override fun invoke(scope: Any?, parameters: Any?): Any? {
			val koinScope = scope as Scope
			return WalletViewModel(koinScope.get(UserRepo::class, null, null))
		}
	}
}
