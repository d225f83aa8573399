package app.report2

import app.crash.CrashReporter
import app.report3.AnrReportSender

/**
 * Orders ANR reports for upload (the reporter's sort; kind 7 of the merged comparator): the
 * reports' own order under the crash shield, a throw counting as equal.
 */
class AnrReportOrder(val kind: Int) : Comparator<AnrReport> {
    override fun compare(first: AnrReport, second: AnrReport): Int {
        if (CrashReporter.isDisabled(AnrReportSender::class.java)) return 0
        return try {
            first.compareTo(second)
        } catch (e: Throwable) {
            CrashReporter.handleThrowable(AnrReportSender::class.java, e)
            0
        }
    }
}
