// Plain stand-in for Sentry's internal (R8-renamed) async transport and its envelope sender (not public in the served sentry 7.3.0 jar); only what the merged dispatcher cases call.
package io.sentry.transport

import io.sentry.hints.SubmissionResult

class b_2 {
    class b_3 {
        companion object {
            /** Hands the transport's outcome to the submission hint. */
            @JvmStatic
            fun a(sender: b_3?, result: TransportResult?, hint: SubmissionResult?) {
                hint?.setResult(result?.isSuccess == true)
            }
        }
    }
}
