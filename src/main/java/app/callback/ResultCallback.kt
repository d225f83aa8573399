/*
 * Declares one callback method through which an implementer is handed a ResultData.
 */
package app.callback

import app.result.ResultData

interface ResultCallback {
  fun onResult(result: ResultData)
}
