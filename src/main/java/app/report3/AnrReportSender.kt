/*
 * Collects ANR report files from the report directory, keeps the eligible ones, sorts them and
 * puts at most five into a JSON array. That array goes to ReportStorage.send along with a delete
 * callback built from the sorted list. The work stops early when CrashReporter or DeviceInfo
 * reports it disabled, and any Throwable is handed to CrashReporter.handleThrowable, so no failure
 * escapes the method.
 */
package app.report3

import app.crash.CrashReporter
import app.report2.AnrReportOrder
import app.info.DeviceInfo
import app.report2.AnrFileFilter
import app.report2.AnrReport
import app.report2.ReportStorage
import app.tasks3.FilterSheetState
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.math.min

internal object AnrReportSender {

  /**
   * Shared flag, exposed to Java as a plain static field.
   */
  @JvmField
  val isSending = AtomicBoolean(false)

  @JvmStatic
  fun sendAnrReports() {
    if (CrashReporter.isDisabled(callerClass = this::class.java)) {
      return
    }
    try {
      if (DeviceInfo.isSdkDisabled()) {
        return
      }
      val reportsDir = ReportStorage.reportDirectory()
      // A missing directory or a failed listing gives an empty array, so send still runs with an
      // empty payload.
      val files = reportsDir?.listFiles(AnrFileFilter(0)) ?: emptyArray()
      val reports = files.map { AnrReport(it) }
      val eligibleReports = reports.filter { report -> report.isEligible() }
      val sortedReports = eligibleReports.sortedWith(comparator = AnrReportOrder(7))
      val payload = JSONArray()
      // Caps the upload at five reports: for example, 8 eligible reports send the first 5 in
      // sorted order, while 3 send all 3.
      val maxUploadSize = min(a = sortedReports.size, b = 5)
      for (index in 0 until maxUploadSize) {
        val report = sortedReports[index]
        payload.put(report)
      }
      ReportStorage.send(fileName = "anr_reports", payload, deleteCallback = FilterSheetState(sortedReports, 1))
    } catch (e: Throwable) {
      CrashReporter.handleThrowable(this::class.java, e)
    }
  }
}
