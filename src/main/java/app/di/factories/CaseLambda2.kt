/*
 * Packs three two-argument callbacks into one Function2 chosen by caseId. Case 0 is a Koin
 * definition that builds a logger. Case 1 and every other id handle a fragment result, for
 * OpenOrdersFragment and OrderHistoryFragment respectively. The fragment branches receive a
 * request key in p1, which they cast and otherwise ignore, and a result Bundle in p2.
 */
package app.di.factories

import android.os.Build
import android.os.Bundle
import app.core.AppConfig
import app.core.KonfigLogWriter
import app.orders.ui2.OpenOrdersFragment
import app.orders.ui3.OrderHistoryFragment
import ralrevik.application.data.remote.apimanager.EmptyStateType
import ralrevik.application.ui.main.ui.orders.bottomsheetnavigation.filter.FilterValueState
import ralrevik.application.ui.main.ui.orders.models.MergedOrderEmptyStateViewState
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import co.touchlab.kermit.LogWriter
import co.touchlab.kermit.Severity
import logging.Logger3

class CaseLambda2(val captured: Any?, val caseId: Int) : Function2<Any?, Any?, Any> {
    override fun invoke(p1: Any?, p2: Any?): Any {
        return when (caseId) {
            0 -> {
                val cfg = captured as AppConfig
                p1 as Scope
                p2 as ParametersHolder
                // The logger has a single writer, a KonfigLogWriter over the captured config. Its
                // minimum severity is Verbose, the lowest level, and its tag is an empty string.
                val logWriters = arrayOf<LogWriter>(KonfigLogWriter(cfg))
                val minSeverity = Severity.Verbose
                Logger3(Logger3.LoggerConfig(minSeverity, logWriters.toList()), "")
            }
            1 -> {
                val fragment = captured as OpenOrdersFragment
                p1 as String
                val result = p2 as Bundle

                // The empty state is hidden first. If the Bundle carries a FilterValueState under
                // filterValue, showEmptyState and then applyFilter run. If the key is missing or
                // null, the view stays hidden and no filter is applied.
                fragment.binding.setEmptyState(MergedOrderEmptyStateViewState(visibility = false))

                val emptyMapper: FilterValueState? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("filterValue", FilterValueState::class.java)
                    } else {
                        result.getParcelable("filterValue")
                    }
                emptyMapper?.let {
                    fragment.showEmptyState(EmptyStateType.NoVieW)
                    fragment.applyFilter(emptyMapper)
                }
                Unit
            }
            else -> {
                val fragment = captured as OrderHistoryFragment
                p1 as String
                val result = p2 as Bundle
                // Mirrors case 1, except that this fragment's binding is reached through mBinding.
                fragment.mBinding.setEmptyState(MergedOrderEmptyStateViewState(visibility = false))
                val emptyMapper: FilterValueState? =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        result.getParcelable("filterValue", FilterValueState::class.java)
                    } else {
                        result.getParcelable("filterValue")
                    }
                emptyMapper?.let {
                    fragment.showEmptyState(EmptyStateType.NoVieW)
                    fragment.applyFilter(emptyMapper)
                }
                Unit
            }
        }
    }
}
