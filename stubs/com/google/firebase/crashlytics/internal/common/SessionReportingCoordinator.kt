// Plain stand-in for Crashlytics' report coordinator types (firebase-crashlytics, not served here); only what the merged dispatcher cases call.
package com.google.firebase.crashlytics.internal.common

import java.io.File

/** Sends stored crash reports. */
class SessionReportingCoordinator

/** A stored report file and the session it belongs to. */
class CrashlyticsReportWithSessionId(val sessionId: String, val reportFile: File)
