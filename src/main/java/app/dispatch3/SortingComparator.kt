/*
 * Packs several unrelated orderings into one Comparator, with mScheduler choosing the branch once
 * per compare call. Each branch casts both arguments to its own expected type, so the instance
 * must only be used to sort elements of that type, or a ClassCastException follows. Values 4 and
 * above 8 fall through to the final branch, which orders files by name.
 */
package app.dispatch3

import android.util.Size
import androidx.camera.core.impl.L_2
import androidx.camera.core.impl.l0_2
import androidx.media3.ui.e_2
import app.grouping.GroupedItems
import app.indexing.IndexedTable
import app.ordering.OrderedCollection
import app.report3.AnrReportSender
import app.reportdata.ReportEntry
import app.safety.CrashGuard
import app.storage.FileStore
import java.io.File
import java.nio.charset.Charset
import kotlin.math.sign

class SortingComparator(@JvmField val mScheduler: Int) : Comparator<Any> {
    override fun compare(lhs: Any, rhs: Any): Int {
        return when (mScheduler) {
            0 -> {
                // Smallest area first; multiply as Long so large sizes cannot overflow
                val lhsArea = (lhs as Size).width.toLong() * lhs.height
                val rhsArea = (rhs as Size).width.toLong() * rhs.height
                (lhsArea - rhsArea).sign
            }
            1 -> {
                val sizeComparator = l0_2.F
                val mResolutionArraySupplier = (lhs as L_2.a_2).b()
                mResolutionArraySupplier.compareTo((rhs as L_2.a_2).b())
            }
            2 -> OrderedCollection.Element.compareElements(lhs as OrderedCollection.Element, rhs as OrderedCollection.Element)
            3 -> {
                // Ascending by order; the raw difference is returned, so only its sign is
                // meaningful.
                val difference = (lhs as IndexedTable.Row).order - (rhs as IndexedTable.Row).order
                difference
            }
            5 -> {
                val result = (lhs as GroupedItems.Holder).item.rank.compareTo(other = (rhs as GroupedItems.Holder).item.rank)
                result
            }
            6 -> {
                // rhs is compared against lhs, so this is descending by a, with c and then d used
                // only to break ties.
                val mIsRulerMode = (rhs as e_2.b_2).a.compareTo(other = (lhs as e_2.b_2).a)
                if(mIsRulerMode != 0) {
                    return mIsRulerMode
                }
                
                val mIsRulerMode_0 = (rhs as e_2.b_2).c.compareTo((lhs as e_2.b_2).c)
                if(mIsRulerMode_0 != 0) {
                        return mIsRulerMode_0
                }
                
                val mIsRulerMode_1 = (rhs as e_2.b_2).d.compareTo((lhs as e_2.b_2).d)
                return mIsRulerMode_1
            }
            7 -> {
                val first = lhs as ReportEntry
                val second = rhs as ReportEntry
                val enabled = AnrReportSender.enabled
                // Comparison is skipped once the guard has marked the sender as crashing
                if (!CrashGuard.isCrashing(AnrReportSender::class.java)) {
                    try {
                        val order = first.compareTo(second)
                        return order
                    } catch (e: Throwable) {
                        // A throwing compareTo is reported to the guard, and the pair is then
                        // treated as equal by falling through to 0.
                        CrashGuard.handleThrowable(AnrReportSender::class.java, e)
                    }
                }
                0
            }
            8 -> {
                // Arguments are swapped so the most recently modified file comes first.
                val newerFirst = (rhs as File).lastModified().compareTo(other = (lhs as File).lastModified())
                newerFirst
            }
            else -> {
                val charset: Charset = FileStore.charset
                // Swapped arguments give reverse lexicographic order of file names, e.g. "b.log"
                // before "a.log".
                val mIsRulerMode_2 = (rhs as File).name.compareTo(other = (lhs as File).name)
                mIsRulerMode_2
            }
        }
    }
}
