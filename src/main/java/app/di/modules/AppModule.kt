/*
 * Koin wiring for the quote, fee and socket components: each nested class is a (Scope,
 * ParametersHolder) factory that builds one object by resolving its constructor arguments from the
 * scope. Every lookup is unqualified and passes no parameters, and no factory reads the
 * ParametersHolder it is given. Lookups run only when a factory is invoked, so each requested type
 * must be registered in the running Koin graph by then, not necessarily in this module. The graph
 * builds upward: MainApiClient feeds QtApi, QtApi and the mappers feed the two repositories, and
 * those plus FeeCalculator and FeeTiers feed JalteRelUseCaseImpl.
 */
package app.di.modules

import org.koin.core.scope.Scope
import api2.MainApiClient
import app.callbacks2.CoinRealmDao
import app.core.AppConfig
import app.datastore.ZSettings
import org.koin.core.parameter.ParametersHolder
import app.alrilia.QtLogHolder
import app.alrilia.QtSocketHolder
import app.alrilia.QtSocketService
import app.setup.SwitchLambda
import fee.mapper.AnalyticsMapper
import app.coin.mapper.CoinMapper
import fee.mapper.ConfigDataMapper
import fee.mapper.FeeMapperProvider
import fee.mapper.FeeMappers
import fee.mapper.FeeSlabDataMapper
import fee.mapper.QuoteCurrencyMapper
import fee.mapper.TrendingPairMapper
import mapper.BreakDownDtoMapper
import jalteRel.FeeCalculator
import jalteRel.FeeTiers
import jalteRel.JalteRelUseCaseImpl
import jalterel.network.QtApi
import jalterel.repository.QtMasterRepo
import jalterel.repository.QtMasterRepoImpl
import jalterel.repository.QtRepo
import jalterel.repository.QtRepoImpl
import wallet.repo.WalletRepository
import logging.Logger3

object AppModule {
    /**
     * Passing false turns off created-at-start for the module, and the module body is only
     * SwitchLambda(7).invoke applied to the Module builder, so any definition this module
     * contributes comes from that call.
     */
    val module = org.koin.dsl.module(false) { SwitchLambda(7).invoke(this) }

    // Definitions used by the module builder; each resolves its dependencies from the scope.
    class NetworkClientFactory : (Scope, ParametersHolder) -> QtApi {
        /**
         * QtApi wraps MainApiClient; if no MainApiClient definition exists, this call fails when
         * QtApi is first resolved, not when the module loads.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtApi = QtApi(scope.get<MainApiClient>(clazz = MainApiClient::class, qualifier = null, parameters = null))
    }

    class CatalogSourceFactory : (Scope, ParametersHolder) -> FeeMapperProvider {
        /**
         * BreakDownDtoMapper is requested here and again by PricingRepositoryFactory, but no
         * factory in this object constructs it, so its definition has to come from elsewhere in
         * the graph.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): FeeMapperProvider = FeeMapperProvider(scope.get<BreakDownDtoMapper>(clazz = BreakDownDtoMapper::class, qualifier = null, parameters = null))
    }

    class StorageSingleton : (Scope, ParametersHolder) -> FeeSlabDataMapper {
        /**
         * A fresh FeeSlabDataMapper is built on every invocation; whether callers share one
         * instance depends on the definition kind it is registered under.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): FeeSlabDataMapper = FeeSlabDataMapper()
    }

    class CartSingleton : (Scope, ParametersHolder) -> CoinMapper {
        override fun invoke(scope: Scope, parameters: ParametersHolder): CoinMapper = CoinMapper()
    }

    class PreferencesSingleton : (Scope, ParametersHolder) -> QuoteCurrencyMapper {
        override fun invoke(scope: Scope, parameters: ParametersHolder): QuoteCurrencyMapper = QuoteCurrencyMapper()
    }

    class AnalyticsSingleton : (Scope, ParametersHolder) -> AnalyticsMapper {
        override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsMapper = AnalyticsMapper()
    }

    class ThemeSingleton : (Scope, ParametersHolder) -> TrendingPairMapper {
        override fun invoke(scope: Scope, parameters: ParametersHolder): TrendingPairMapper = TrendingPairMapper()
    }

    class PricingSingleton : (Scope, ParametersHolder) -> ConfigDataMapper {
        /**
         * There is no constructor call here: ConfigDataMapper is referenced as a single object, so
         * every invocation returns the same instance whatever definition kind wraps it.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): ConfigDataMapper = ConfigDataMapper
    }

    class PricingRepositoryFactory : (Scope, ParametersHolder) -> FeeMappers {
        /**
         * feeSlabDataMapper takes the type StorageSingleton can build, and feeMapper takes
         * BreakDownDtoMapper, the same type FeeMapperProvider depends on.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): FeeMappers = FeeMappers(
            feeSlabDataMapper = scope.get(clazz = FeeSlabDataMapper::class, qualifier = null, parameters = null),
            feeMapper = scope.get(clazz = BreakDownDtoMapper::class, qualifier = null, parameters = null)
        )
    }

    class UserLocalSourceFactory : (Scope, ParametersHolder) -> QtSocketHolder {
        /**
         * On the socket side, QtSocketHolder needs QtSocketService (built by
         * UserRepositoryFactory), which needs QtLogHolder (built by UserDataSourceFactory), which
         * needs Logger3.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtSocketHolder = QtSocketHolder(scope.get<QtSocketService>(clazz = QtSocketService::class, qualifier = null, parameters = null))
    }

    class UserDataSourceFactory : (Scope, ParametersHolder) -> QtLogHolder {
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtLogHolder = QtLogHolder(log = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null))
    }

    class UserRepositoryFactory : (Scope, ParametersHolder) -> QtSocketService {
        /**
         * QtLogHolder is passed as parser, so Logger3 reaches QtSocketService both directly and
         * through that holder; AppConfig arrives under the name buildKonfig.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtSocketService = QtSocketService(
            buildKonfig = scope.get<AppConfig>(clazz = AppConfig::class, qualifier = null, parameters = null),
            parser = scope.get<QtLogHolder>(clazz = QtLogHolder::class, qualifier = null, parameters = null),
            log = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    class CheckoutFlowFactory : (Scope, ParametersHolder) -> QtRepoImpl {
        /**
         * Argument names differ from the types they receive: dailyLimitMapper takes
         * ConfigDataMapper, qtFeesMapper takes FeeMappers, and localQTDataProvider takes
         * CoinRealmDao. QtMasterRepo is looked up by interface, so it yields whatever is bound to
         * that type.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtRepoImpl = QtRepoImpl(
            qtMasterRepo = scope.get<QtMasterRepo>(clazz = QtMasterRepo::class, qualifier = null, parameters = null),
            qtApi = scope.get<QtApi>(clazz = QtApi::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            trendingPairMapper = scope.get<TrendingPairMapper>(clazz = TrendingPairMapper::class, qualifier = null, parameters = null),
            dailyLimitMapper = scope.get<ConfigDataMapper>(clazz = ConfigDataMapper::class, qualifier = null, parameters = null),
            qtFeesMapper = scope.get<FeeMappers>(clazz = FeeMappers::class, qualifier = null, parameters = null),
            localQTDataProvider = scope.get<CoinRealmDao>(clazz = CoinRealmDao::class, qualifier = null, parameters = null),
            logger = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    /**
     * internal limits this factory to the same Kotlin module. It shares QtApi, ZSettings,
     * CoinRealmDao, AppConfig and Logger3 with QtRepoImpl, and adds CoinMapper and
     * QuoteCurrencyMapper.
     */
    internal class OrderFlowFactory : (Scope, ParametersHolder) -> QtMasterRepoImpl {
        override fun invoke(scope: Scope, parameters: ParametersHolder): QtMasterRepoImpl = QtMasterRepoImpl(
            qtApi = scope.get<QtApi>(clazz = QtApi::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            coinMapper = scope.get<CoinMapper>(clazz = CoinMapper::class, qualifier = null, parameters = null),
            quoteCurrencyMapper = scope.get<QuoteCurrencyMapper>(clazz = QuoteCurrencyMapper::class, qualifier = null, parameters = null),
            localQTDataProvider = scope.get<CoinRealmDao>(clazz = CoinRealmDao::class, qualifier = null, parameters = null),
            buildKonfig = scope.get<AppConfig>(clazz = AppConfig::class, qualifier = null, parameters = null),
            logger = scope.get<Logger3>(clazz = Logger3::class, qualifier = null, parameters = null)
        )
    }

    /**
     * This is the top of the graph. It logs through the kermit Logger rather than Logger3, so both
     * logger types need definitions for the whole graph to resolve.
     */
    class ReportFlowFactory : (Scope, ParametersHolder) -> JalteRelUseCaseImpl {
        /**
         * Resolves QtRepo by interface, whereas CheckoutFlowFactory yields QtRepoImpl.
         * marketCalculator receives FeeCalculator and limitCalculator receives FeeTiers, so renaming
         * either type means updating these argument names too.
         */
        override fun invoke(scope: Scope, parameters: ParametersHolder): JalteRelUseCaseImpl = JalteRelUseCaseImpl(
            walletRepo = scope.get<WalletRepository>(clazz = WalletRepository::class, qualifier = null, parameters = null),
            qtRepo = scope.get<QtRepo>(clazz = QtRepo::class, qualifier = null, parameters = null),
            qtMasterRepo = scope.get<QtMasterRepo>(clazz = QtMasterRepo::class, qualifier = null, parameters = null),
            settings = scope.get<ZSettings>(clazz = ZSettings::class, qualifier = null, parameters = null),
            marketCalculator = scope.get<FeeCalculator>(clazz = FeeCalculator::class, qualifier = null, parameters = null),
            limitCalculator = scope.get<FeeTiers>(clazz = FeeTiers::class, qualifier = null, parameters = null),
            log = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null)
        )
    }

    /**
     * FeeTiers, like FeeCalculator below, needs only a kermit Logger, so it resolves without any
     * repository in the chain.
     */
    class PriceFormatterFactory : (Scope, ParametersHolder) -> FeeTiers {
        override fun invoke(scope: Scope, parameters: ParametersHolder): FeeTiers = FeeTiers(logger = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null))
    }

    class PriceCalculatorFactory : (Scope, ParametersHolder) -> FeeCalculator {
        override fun invoke(scope: Scope, parameters: ParametersHolder): FeeCalculator = FeeCalculator(logger = scope.get<co.touchlab.kermit.Logger>(clazz = co.touchlab.kermit.Logger::class, qualifier = null, parameters = null))
    }
}
