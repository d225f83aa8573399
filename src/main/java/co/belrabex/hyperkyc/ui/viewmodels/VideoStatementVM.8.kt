package co.belrabex.hyperkyc.ui.viewmodels

import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import co.belrabex.hyperkyc.data.models.WorkflowModule
import co.belrabex.hyperkyc.utils.extensions.ANON_CLASS_PATTERN
import co.belrabex.hyperkyc.utils.extensions.isDebug
import co.belrabex.hyperkyc.utils.extensions.isRelease
import co.belrabex.hyperlogger.HyperLogger
import kotlinx.coroutines.Deferred

internal class VideoStatementVM(
	private val identifiers: String?,
	private val config: WorkflowModule.Properties?,
	private val txnId: String,
	application: Application
) : AndroidViewModel(application) {

	private lateinit var currentStatementId: String
	private var currentStatement: WorkflowModule.Properties.Statement? = null

	/**
	 * Keyed by statement id; verifySyncCheck looks up only currentStatementId.
	 */
	private var livenessCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()

	private var faceMatchCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()

	private var speechToTextMatchCallsDeferred = mutableMapOf<String, Deferred<Boolean>>()

	private var faceDetectionResults = mutableMapOf<String, Boolean>()

	val isFaceDetectionEnabled: Boolean
		get() {

			// A value set on the statement wins over the module config, even when false; if
			// neither is set the check is off. Example: statement false, config true gives false.
			return currentStatement?.checks?.faceDetection?.enable
				?: config?.checks?.faceDetection?.enable ?: false
		}

	private val isLivenessCheckEnabled: Boolean
		get() {

			return currentStatement?.checks?.liveness?.enable
				?: config?.checks?.liveness?.enable ?: false
		}

	private val isFaceMatchCheckEnabled: Boolean
		get() {

			return currentStatement?.checks?.faceMatch?.enable
				?: config?.checks?.faceMatch?.enable ?: false
		}

	private val isSpeechToTextMatchEnabled: Boolean
		get() {

			return currentStatement?.checks?.speechToTextMatching?.enable
				?: config?.checks?.speechToTextMatching?.enable ?: false
		}

	private var failedCheck: Check? = null

	// Log tag: simple name of the calling class, anonymous-class suffix stripped,
	// cut to 23 characters on API levels below 26.
	private fun logTag(): String {
		var tag = Throwable().stackTrace.firstOrNull()?.className?.substringAfterLast('.')
			?: VideoStatementVM::class.java.canonicalName ?: "N/A"
		val matcher = ANON_CLASS_PATTERN.matcher(tag)
		if (matcher.find()) {
			tag = matcher.replaceAll("")
		}
		if (tag.length > 23 && Build.VERSION.SDK_INT < 26) {
			tag = tag.substring(0, 23)
		}
		return tag
	}

	// Writes to HyperLogger and, in debug builds of the host package, to logcat.
	private fun logDebug(message: String?) {
		HyperLogger.getInstance().log(HyperLogger.Level.DEBUG, "${logTag()} - ${message ?: "null "} ")
		if (!isRelease()) {
			// If the reflective lookup fails, the package name is empty and nothing goes to
			// logcat.
			val packageName = runCatching {
				(Class.forName("android.app.AppGlobals").getMethod("getInitialApplication")
					.invoke(null) as Application).packageName
			}.getOrDefault("")
			if (isDebug() && packageName.contains("co.belrabex")) {
				Log.println(Log.DEBUG, logTag(), "${message ?: "null "} ")
			}
		}
	}

	private suspend fun verifySyncCheck(check: Check): Boolean {
		logDebug("verifySyncCheck() called with: check = $check")

		// checkConfig is read only from the current statement, while the enabled flag falls back
		// to module config, so isSync is honoured only when the statement itself defines that
		// check.
		val (checkConfig, areSyncChecksEnabled) = when (check) {
			Check.FACE_DETECTION -> Pair(
				currentStatement?.checks?.faceDetection,
				isFaceDetectionEnabled
			)
			Check.LIVENESS -> Pair(
				currentStatement?.checks?.liveness,
				isLivenessCheckEnabled
			)
			Check.FACE_MATCH -> Pair(
				currentStatement?.checks?.faceMatch,
				isFaceMatchCheckEnabled
			)
			Check.SPEECH_TO_TEXT_MATCH -> Pair(
				currentStatement?.checks?.speechToTextMatching,
				isSpeechToTextMatchEnabled
			)
		}
		// A check that is disabled, or not marked sync, never blocks the statement and always
		// passes here.
		if (!areSyncChecksEnabled || checkConfig?.isSync != true) {
			return true
		}
		// Only sync checks wait for their result; a missing result counts as failed.
		val canEnforce = when (check) {
			Check.FACE_DETECTION -> faceDetectionResults[currentStatementId] ?: false
			Check.LIVENESS -> livenessCallsDeferred[currentStatementId]?.await() ?: false
			Check.FACE_MATCH -> faceMatchCallsDeferred[currentStatementId]?.await() ?: false
			Check.SPEECH_TO_TEXT_MATCH -> speechToTextMatchCallsDeferred[currentStatementId]?.await() ?: false
		}
		// On failure the failing check is kept in failedCheck before endStatement() runs; a pass
		// leaves failedCheck unchanged.
		return canEnforce.also {
			if (!it) {
				failedCheck = check
				endStatement()
			}
		}
	}

	fun checkIfStatementEnabled(): Boolean {
		logDebug("checkIfStatementEnabled() called")

		return (currentStatement?.enable).asBoolean(true)
	}

	/**
	 * currentStatementId is lateinit, so it must be assigned before this call, or reading it
	 * throws.
	 */
	fun checkIsEndOfStatements(): Boolean {
		logDebug("checkIsEndOfStatements() called")

		return currentStatementId == END_OF_STATEMENTS
	}

	enum class Check {
		LIVENESS,
		FACE_MATCH,
		SPEECH_TO_TEXT_MATCH,
		FACE_DETECTION,
	}

	companion object {
		private const val END_OF_STATEMENTS = "END_OF_STATEMENTS"
	}
}
