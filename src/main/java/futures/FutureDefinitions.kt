package futures

import app.statement.mapper.StatementMapper
import app.ui.callbacks.SocketManager
import future.network.FUserSocket
import future.network.FutureApi
import future.network.ReportService
import future.repository.FOrderRepoImpl
import future.repository.FPairRepoImpl
import future.repository.FPositionRepoImpl
import future.repository.FStatementRepoImpl
import future.repository.FUserRepoImpl
import future.repository.FWalletRepoImpl
import mapping.LinkedOrderMapper
import mapping.ConfigMapKt
import mapping.FilterMapper
import mapping.MapperConfig
import mapping.OpenOrderMapper
import mapping.OrderHistoryMapper
import mapping.PositionMapper
import mapping.TradeHistoryMapper
import mapping.TransactionHistoryMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Koin definitions of the futures singletons registered by app.setup.LambdaDispatcher case 5;
// each takes every constructor argument from the scope.

internal class ReportServiceDefinition : Function2<Scope, ParametersHolder, ReportService> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ReportService(scope.get(), scope.get())
}

class FutureServiceDefinition : Function2<Scope, ParametersHolder, FutureApi> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FutureApi(scope.get())
}

class SocketManagerDefinition : Function2<Scope, ParametersHolder, SocketManager> {
    override fun invoke(scope: Scope, params: ParametersHolder) = SocketManager(scope.get(), scope.get())
}

class FutureRepoImplDefinition : Function2<Scope, ParametersHolder, FPairRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FPairRepoImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

class UserRepoImplDefinition : Function2<Scope, ParametersHolder, FUserRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        FUserRepoImpl(scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}

class FPositionRepoImplDefinition : Function2<Scope, ParametersHolder, FPositionRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FPositionRepoImpl(
        scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get(), scope.get()
    )
}

class WalletRepoImplDefinition : Function2<Scope, ParametersHolder, FWalletRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FWalletRepoImpl(scope.get(), scope.get(), scope.get())
}

class FOrderRepoImplDefinition : Function2<Scope, ParametersHolder, FOrderRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FOrderRepoImpl(scope.get())
}

class StatementRepoImplDefinition : Function2<Scope, ParametersHolder, FStatementRepoImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FStatementRepoImpl(scope.get(), scope.get(), scope.get())
}

class StatementMapperDefinition : Function2<Scope, ParametersHolder, StatementMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = StatementMapper()
}

class MapperConfigDefinition : Function2<Scope, ParametersHolder, MapperConfig> {
    override fun invoke(scope: Scope, params: ParametersHolder) = MapperConfig(scope.get(), scope.get())
}

class OrderMapperDefinition : Function2<Scope, ParametersHolder, OrderHistoryMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = OrderHistoryMapper()
}

class TradeMapperDefinition : Function2<Scope, ParametersHolder, TradeHistoryMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = TradeHistoryMapper()
}

class PositionMapperDefinition : Function2<Scope, ParametersHolder, PositionMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = PositionMapper()
}

class PriceMapperDefinition : Function2<Scope, ParametersHolder, OpenOrderMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = OpenOrderMapper()
}

class TxnMapperDefinition : Function2<Scope, ParametersHolder, TransactionHistoryMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = TransactionHistoryMapper()
}

class LinkMapperDefinition : Function2<Scope, ParametersHolder, LinkedOrderMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = LinkedOrderMapper()
}

class FUserSocketDefinition : Function2<Scope, ParametersHolder, FUserSocket> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FUserSocket(scope.get(), scope.get())
}

class ContractMapperDefinition : Function2<Scope, ParametersHolder, mapping.WalletTransactionMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = mapping.WalletTransactionMapper()
}

class ConfigMapKtDefinition : Function2<Scope, ParametersHolder, ConfigMapKt> {
    override fun invoke(scope: Scope, params: ParametersHolder) = ConfigMapKt()
}

class FilterMapperDefinition : Function2<Scope, ParametersHolder, FilterMapper> {
    override fun invoke(scope: Scope, params: ParametersHolder) = FilterMapper()
}
