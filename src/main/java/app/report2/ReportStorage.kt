package app.report2

import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import java.io.File

/** The Facebook SDK's instrument report folder and upload, as the bundled ANR reporter calls them. */
object ReportStorage {
    /** The folder the SDK keeps its crash and ANR report files in; null when it cannot be made. */
    @JvmStatic
    fun reportDirectory(): File? = InstrumentUtility.getInstrumentReportDir()

    /** Sends [payload] to the SDK's instrument endpoint under [fileName]; [deleteCallback] gets the reply. */
    @JvmStatic
    fun send(fileName: String, payload: JSONArray, deleteCallback: GraphRequest.Callback) =
        InstrumentUtility.sendReports(fileName, payload, deleteCallback)
}
