/*
 * Adapts one class to a dozen unrelated callback interfaces, with the constructor's `kind` code
 * choosing what several of those methods do. `apply`, `parse`, `l` and `onResolved` branch on
 * `kind`; the other overrides behave the same for every instance. `l` rebuilds media objects from
 * Bundle entries, filling in defaults for absent keys. `onResolved` reacts to a yes/no answer by
 * setting a flag, starting the crash monitor or uploading saved error reports. Instances hold no
 * state beyond `kind`, so the methods can be called in any order.
 */
package androidx.camera.core.impl

import account.PaymentsResponse
import account.SignInAccount
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.Layout
import android.util.JsonReader
import androidx.media3.common.StreamKey
import androidx.media3.common.a_2.a_3
import androidx.media3.common.d_2
import androidx.media3.common.j_2
import androidx.media3.common.k_2
import androidx.media3.common.p_2
import androidx.media3.common.q_2
import androidx.media3.common.t_2
import androidx.media3.common.u_2
import bundles.BundleLists
import checks.Checks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentRegistrar
import compare.Comparators
import components.RegistrarProcessor
import container.ContainerExtractor
import errors.ErrorReport
import errors.ReportFileFilter
import events.ResultData
import eventstore.LocalEventStore
import eventtypes.EventType
import extractor.ExtractorSource
import extractor.MediaExtractor
import features.Environment
import features.FeatureGate
import function.Mapper
import gesture.CrossingState
import gesture.ThresholdResolver
import gesture.ThresholdResult
import gesture.TouchState
import handlers.InboxHandler
import app.callback.ResultCallback
import instrument.ReportFiles
import java.io.File
import java.util.Collections
import logging.Logger
import monitor.CrashMonitor
import org.json.JSONArray
import primitives.IntLists
import registry.CallbackRegistry
import registry.ResultLogMessage
import report.ReportJsonParser
import sdk.ReportsCallback
import sdk.SdkSettings
import sdk.SdkState
import shield.CrashShield
import tasks.Task
import text.TextCue
import tracks.TrackGroups
import ralrevik.application.data.remote.apimanager.ApiManager

/**
 * `kind` never changes after construction. A value that matches no branch falls through to each
 * method's `else` case rather than failing.
 */
class D0_2(@JvmField val kind: Int) :
  ThresholdResolver,
  d_2.a_2<d_2>,
  ExtractorSource,
  Mapper<Any?, Any?>,
  FeatureGate.Callback,
  LocalEventStore.Function<Any?, Any?>,
  TextInputLayout.e_2,
  RegistrarProcessor,
  ReportJsonParser.ObjectParser<Any?>,
  ResultCallback,
  io.sentry.util.d_2.a_2<Any?>,
  Task {
  /**
   * Returns the registrar's own component list without filtering or copying it here.
   */
  override fun process(registrar: ComponentRegistrar): List<*> {
    return registrar.getComponents()
  }

  /**
   * Any argument that is not an `io.sentry.hints.j_2`, including null, makes the cast throw before
   * the call is reached.
   */
  override fun accept(`object`: Any?) {
    (`object` as io.sentry.hints.j_2).d(true)
  }

  /**
   * Only kinds 13 and 14 have their own casts. Every other kind treats the argument as a Cursor
   * and returns a Boolean, so a cursor with zero rows gives false and one with three rows gives
   * true.
   */
  override fun apply(`object`: Any?): Any? {
    return when (kind) {
      13 -> {
        val paymentsResponse = `object` as PaymentsResponse
        paymentsResponse.payload()
      }

      14 -> {
        val signInAccount = `object` as SignInAccount
        signInAccount.details()
      }

      else -> {
        val cursor = `object` as Cursor
        // Reading the constant makes sure the event store class is initialized.
        val encoding = LocalEventStore.DEFAULT_ENCODING
        cursor.getCount() > 0
      }
    }
  }

  /**
   * Builds a new one-element array on each call, so callers never share an array.
   */
  fun createExtractors(): Array<MediaExtractor?> {
    return arrayOf<MediaExtractor?>(ContainerExtractor())
  }

  /**
   * The URI and response headers are ignored, so every source gets the same single container
   * extractor.
   */
  override fun extractorsFor(
    uri: Uri?,
    responseHeaders: MutableMap<String?, MutableList<String?>?>?
  ): Array<MediaExtractor?> {
    return createExtractors()
  }

  /**
   * Both ends of the touch range are passed through the range's own `map`. The flag is true only
   * when `crossing()` returns the `CROSSED` instance itself, since `===` compares identity.
   */
  override fun resolve(t: TouchState): ThresholdResult {
    val range = t.range
    return ThresholdResult(range.map(range.start), range.map(range.end), t.crossing() === CrossingState.CROSSED)
  }

  /**
   * A null result is ignored entirely. Any other result is logged first, and only a completed
   * `INBOX_OPEN` result goes on to the handler lookup.
   */
  override fun onResult(result: ResultData?) {
    // Reading the registry makes sure it is initialized before use.
    val callbacks = CallbackRegistry.callbacks
    if (result != null) {
      val logConfig = Logger.config
      Logger.Log.print(0, ResultLogMessage(result), 3)
      if (result.completed) {
        if (result.type == EventType.INBOX_OPEN) {
          // Handlers are looked up by the request id. If no handler is registered for that id, the
          // result has no further effect.
          val handler = CallbackRegistry.callbacks.get(result.request.id) as InboxHandler?
          if (handler != null) {
            handler.handle()
          }
        }
      }
    }
  }

  /**
   * Kind 21 reads a nested structure. Every other kind reads a single value from the same reader.
   */
  override fun parse(jsonReader: JsonReader?): Any? {
    return when (kind) {
      21 -> {
        ReportJsonParser.parseNested(jsonReader)
      }

      else -> {
        ReportJsonParser.parseValue(jsonReader)
      }
    }
  }

  /**
   * Decodes a Bundle into the object selected by `kind`. Kinds 2, 4, 5, 7, 8 and 9 have their own
   * branches, and any other kind decodes a track group list.
   */
  override fun l(bundle: Bundle): d_2 {
    return when (kind) {
      2 -> {
        // Absent long, int and boolean keys read as the Bundle defaults of 0 and false. Absent
        // arrays become empty arrays, so the constructor always receives non-null values.
        val startTime: Long = bundle.getLong(a_3.m)
        val count: Int = bundle.getInt(a_3.n)
        val originalCount: Int = bundle.getInt(a_3.y)
        val uris: Array<Uri?> =
          bundle.getParcelableArrayList<Uri?>(a_3.p)?.toTypedArray() ?: arrayOf<Uri?>()
        var states = bundle.getIntArray(a_3.s)
        if (states == null) {
          states = IntArray(0)
        }
        var durations = bundle.getLongArray(a_3.v)
        if (durations == null) {
          durations = LongArray(0)
        }
        a_3(
          startTime, count, originalCount, states, uris, durations, bundle.getLong(a_3.w), bundle.getBoolean(a_3.x)
        )
      }
      4 -> {
        val id: String = bundle.getString(j_2.i, "")
        val bundle2 = bundle.getBundle(j_2.m)
        // Each nested Bundle is optional. An absent one is replaced by the matching shared default
        // constant, except the local configuration, which stays null.
        val liveConfiguration: j_2.f_2 =
          if (bundle2 == null) j_2.f_2.f else j_2.f_2.s.l(bundle2) as j_2.f_2
        val bundle3: Bundle? = bundle.getBundle(j_2.n)
        var metadata: k_2 = k_2.Z
        if (bundle3 == null) {
          metadata = k_2.Z
        } else {
          metadata = k_2.H0.l(bundle3) as k_2
        }
        val bundle4 = bundle.getBundle(j_2.p)
        val clipping: j_2.d_2 =
          if (bundle4 == null) j_2.d_2.v else j_2.c_2.s.l(bundle4) as j_2.d_2
        val bundle5 = bundle.getBundle(j_2.s)
        val requestMetadata: j_2.h_2 =
          if (bundle5 == null) j_2.h_2.c else j_2.h_2.h.l(bundle5) as j_2.h_2
        val bundle6 = bundle.getBundle(j_2.v)
        val localConfiguration: j_2.g_2? =
          if (bundle6 == null) null else j_2.g_2.y.l(bundle6) as j_2.g_2
        j_2(id, clipping, localConfiguration, liveConfiguration, metadata, requestMetadata)
      }
      8 -> {
        // Both keys are required here. A missing group Bundle or int array throws at the `!!`
        // instead of falling back to a default.
        val bundle2 = bundle.getBundle(u_2.c)!!
        val group: t_2 = t_2.i.l(bundle2) as t_2
        val intArray = bundle.getIntArray(u_2.d)!!
        u_2(
          group,
          if (intArray.size == 0) Collections.emptyList<Int>()
          else IntLists.IntArrayList(0, intArray.size, intArray)
        )
      }
      9 -> {
        // Reading the empty cue makes sure the cue class is initialized.
        val empty: TextCue = TextCue.EMPTY
        // Every builder field is set only when its key is present, so absent keys leave the
        // builder's own defaults in place.
        val builder: TextCue.Builder = TextCue.Builder()
        val charSequence: CharSequence? = bundle.getCharSequence(TextCue.KEY_TEXT)
        if (charSequence != null) {
          builder.text = charSequence
        }
        val alignment = bundle.getSerializable(TextCue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
        if (alignment != null) {
          builder.textAlignment = alignment
        }
        val multiRowAlignment: Layout.Alignment? =
          bundle.getSerializable(TextCue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
        if (multiRowAlignment != null) {
          builder.multiRowAlignment = multiRowAlignment
        }
        val bitmap = bundle.getParcelable<Parcelable>(TextCue.KEY_BITMAP) as Bitmap?
        if (bitmap != null) {
          builder.bitmap = bitmap
        }
        val hasLine: Boolean = bundle.containsKey(TextCue.KEY_LINE)
        val hasLineType: Boolean = bundle.containsKey(TextCue.KEY_LINE_TYPE)
        // The line value is applied only when both it and its type are present. A Bundle with just
        // the line value leaves both fields unchanged.
        if (hasLine && hasLineType) {
          val line: Float = bundle.getFloat(TextCue.KEY_LINE)
          val lineType: Int = bundle.getInt(TextCue.KEY_LINE_TYPE)
          builder.line = line
          builder.lineType = lineType
        }
        if (bundle.containsKey(TextCue.KEY_LINE_ANCHOR)) {
          val lineAnchor: Int = bundle.getInt(TextCue.KEY_LINE_ANCHOR)
          builder.lineAnchor = lineAnchor
        }
        if (bundle.containsKey(TextCue.KEY_POSITION)) {
          val position: Float = bundle.getFloat(TextCue.KEY_POSITION)
          builder.position = position
        }
        if (bundle.containsKey(TextCue.KEY_POSITION_ANCHOR)) {
          val positionAnchor: Int = bundle.getInt(TextCue.KEY_POSITION_ANCHOR)
          builder.positionAnchor = positionAnchor
        }
        // Text size follows the same pairing rule as the line: size and size type are both needed.
        var present: Boolean =
          bundle.containsKey(TextCue.KEY_TEXT_SIZE) && bundle.containsKey(TextCue.KEY_TEXT_SIZE_TYPE)
        if (present) {
          val textSize: Float = bundle.getFloat(TextCue.KEY_TEXT_SIZE)
          val textSizeType: Int = bundle.getInt(TextCue.KEY_TEXT_SIZE_TYPE)
          builder.textSize = textSize
          builder.textSizeType = textSizeType
        }
        if (bundle.containsKey(TextCue.KEY_SIZE)) {
          val size: Float = bundle.getFloat(TextCue.KEY_SIZE)
          builder.size = size
        }
        if (bundle.containsKey(TextCue.KEY_BITMAP_HEIGHT)) {
          val bitmapHeight: Float = bundle.getFloat(TextCue.KEY_BITMAP_HEIGHT)
          builder.bitmapHeight = bitmapHeight
        }
        // A stored window color sets the color and marks it as set.
        present = bundle.containsKey(TextCue.KEY_WINDOW_COLOR)
        if (present) {
          val windowColor: Int = bundle.getInt(TextCue.KEY_WINDOW_COLOR)
          builder.windowColor = windowColor
          builder.windowColorSet = true
        }
        // The set flag is then cleared unless the Bundle also holds `KEY_WINDOW_COLOR_SET` as
        // true. For example, a color saved without that flag keeps its value but ends with
        // `windowColorSet` false.
        if (!bundle.getBoolean(TextCue.KEY_WINDOW_COLOR_SET, false)) {
          builder.windowColorSet = false
        }
        if (bundle.containsKey(TextCue.KEY_VERTICAL_TYPE)) {
          val verticalType: Int = bundle.getInt(TextCue.KEY_VERTICAL_TYPE)
          builder.verticalType = verticalType
        }
        if (bundle.containsKey(TextCue.KEY_SHEAR_DEGREES)) {
          val shearDegrees: Float = bundle.getFloat(TextCue.KEY_SHEAR_DEGREES)
          builder.shearDegrees = shearDegrees
        }
        builder.build()
      }

      7 -> {
        // Reading the key makes sure the rating class is initialized.
        val key: String = q_2.e
        // The stored type entry must equal 2. A missing entry reads as -1 and fails the argument
        // check.
        Checks.checkArgument(bundle.getInt(p_2.a, -1) == 2)
        // The star count defaults to 5. A rating of -1, which is also the value for a missing key,
        // selects the count-only constructor, so an empty rating Bundle yields `q_2(5)`.
        val maxStars: Int = bundle.getInt(q_2.e, 5)
        val rating: Float = bundle.getFloat(q_2.f, -1.0f)
        if (rating == -1.0f) q_2(maxStars) else q_2(rating, maxStars)
      }

      // Each of the three indices defaults to 0 when its key is absent.
      5 -> StreamKey(
        bundle.getInt(StreamKey.d, 0),
        bundle.getInt(StreamKey.e, 0),
        bundle.getInt(StreamKey.f, 0)
      )

      else -> {
        // A missing list gives an empty `TrackGroups`. Otherwise each stored Bundle is restored
        // through `t_2.i`, keeping the list order.
        val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(TrackGroups.KEY_GROUPS)
        if (parcelableArrayList == null) TrackGroups() else TrackGroups(
          *(BundleLists.fromBundleList(t_2.i, parcelableArrayList) as List<t_2>).toTypedArray()
        )
      }
    }
  }

  override fun onResolved(z: Boolean) {
    when (kind) {
      15 -> {
        if (z) {
          // Kind 15 sets the feature flag only on a true answer. A false answer leaves the flag as
          // it was.
          SdkSettings.featureEnabled = true
        } else {
          // Reading the instance makes sure the settings class is initialized.
          val settings = SdkSettings.INSTANCE
        }
      }

      16 -> {
        if (z) {
          val monitor = CrashMonitor.INSTANCE
          // The monitor is skipped while CrashShield blocks its class. Any Throwable raised while
          // enabling or starting it goes to CrashShield instead of reaching the caller. The
          // enabled flag is set before `start` runs.
          if (!CrashShield.isBlocked(CrashMonitor::class.java)) {
            try {
              CrashMonitor.enabled.set(true)
              CrashMonitor.start()
            } catch (th: Throwable) {
              CrashShield.handle(CrashMonitor::class.java, th)
            }
          }
        }
      }

      else -> {
        if (z) {
          val settings = SdkSettings.INSTANCE
          // Reports are uploaded only when the SDK is enabled and the environment is not
          // restricted.
          if (SdkState.isEnabled() && !Environment.isRestricted()) {
            val reportDir = ReportFiles.reportDir()
            val files: Array<File> =
              if (reportDir == null) arrayOf() else reportDir.listFiles(ReportFileFilter(0))
            val arrayList = ArrayList<ErrorReport>()
            for (file in files) {
              val report = ErrorReport(file)
              // Files whose report lacks a message or a timestamp are dropped before sorting.
              if (report.message != null && report.timestamp != null) {
                arrayList.add(report)
              }
            }
            // After sorting, only the first 1000 reports go into the JSON array, so 1200 valid
            // reports send 1000. The callback still receives the full sorted list.
            arrayList.sortWith(Comparators(5))
            val jSONArray = JSONArray()
            var i = 0
            while (i < arrayList.size && i < 1000) {
              jSONArray.put(arrayList.get(i))
              i++
            }
            ReportFiles.send("error_reports", jSONArray, ReportsCallback(arrayList, 1))
          }
        }
      }
    }
  }

  /**
   * Running the task only touches the API manager instance and does nothing more.
   */
  override fun run() {
    // Reading the instance makes sure the API manager is initialized.
    val apiManager = ApiManager.INSTANCE
  }
}
