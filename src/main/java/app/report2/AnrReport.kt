package app.report2

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** One saved ANR report, read from its file through the SDK's InstrumentData. */
class AnrReport(file: File) : Comparable<AnrReport> {
    private val data: InstrumentData = InstrumentData.Builder.load(file)

    /** Whether the file held a complete report worth sending. */
    fun isEligible(): Boolean = data.isValid

    /** Deletes the report's file once it has been sent. */
    fun clear() = data.clear()

    /** The SDK's order: the newest report first. */
    override fun compareTo(other: AnrReport): Int = data.compareTo(other.data)

    /** The report's JSON, as it goes into the upload. */
    override fun toString(): String = data.toString()
}
