package app.report2

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File
import java.io.FilenameFilter

/** Picks the ANR report files ("anr_log_<time>.json") of the SDK's report folder; kind 0 is the only one used. */
class AnrFileFilter(val kind: Int) : FilenameFilter {
    override fun accept(dir: File?, name: String): Boolean =
        name.matches(Regex("^${InstrumentUtility.ANR_REPORT_PREFIX}[0-9]+.json$"))
}
