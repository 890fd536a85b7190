/*
 * One class implements several callback interfaces, and the constructor's mode picks which branch
 * of the shared methods runs. For feature callbacks, mode 3 registers three more handlers, mode 4
 * builds and runs a GET Graph request, and any other mode gathers error-report files into a JSON
 * batch for upload. apply either rethrows a Throwable as a SyncException (mode 6) or joins the
 * blobs of all cursor rows. The interceptor-registry methods ignore their arguments, and the
 * listener methods do nothing.
 */
package app.telemetry

import android.database.Cursor
import android.net.Uri
import android.util.JsonReader
import collections.TimSort
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.UserSettingsManager
import com.facebook.appevents.cloudbridge.AppEventsCAPIManager
import com.facebook.internal.FeatureManager
import com.facebook.internal.Logger
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.gms.internal.measurement.u0_2
import com.google.android.material.textfield.TextInputLayout
import common.FlagSet
import errors.ErrorReportFileFilter
import errors.ErrorReportUploadCallback
import events.ListenerList
import formats.FlaggedInterceptor
import hooks.HookCallbacks
import interceptors.Interceptor
import interceptors.InterceptorRegistry
import java.io.File
import java.io.IOException
import java.util.ArrayList
import json.JsonTransform
import org.json.JSONArray
import org.json.JSONException
import persistence.EventStore
import reporting.Report
import reporting.Reporter
import sorting.SortComparator
import sync.SyncException
import tasks.TaskCallbacks
import text.TextParser

// Shared callback implementation; `mode` selects which behaviour an instance provides.
class InstrumentCallbacks constructor(public val mode: Int) : ListenerList.IterationCallback, InterceptorRegistry, FeatureManager.Callback, EventStore.ResultListener, TextInputLayout.e_2, Reporter.ReportListener, JsonTransform.Parser {
  /**
   * When enabled is false, no branch does any work.
   */
  public override fun i(enabled: Boolean) {
    when (mode) {
      3 -> {
        if (enabled && UserSettingsManager.b()) {
          // The ErrorReport handler is this class in mode 5, so it runs the else branch of this
          // method.
          FeatureManager.a(TaskCallbacks(8), FeatureManager.Feature.CrashReport)
          FeatureManager.a(InstrumentCallbacks(5), FeatureManager.Feature.ErrorReport)
          FeatureManager.a(HookCallbacks(5), FeatureManager.Feature.AnrReport)
        }
      }
      4 -> {
        if (enabled) {
          try {
            // The request path is "/cloudbridge_settings" with the result of FacebookSdk.c()
            // appended.
            val request = GraphRequest(null, "/cloudbridge_settings" + FacebookSdk.c(), null, HttpMethod.GET, com.facebook.appevents.cloudbridge.a_2())
            Logger.e.c(LoggingBehavior.APP_EVENTS, AppEventsCAPIManager.b as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
            request.d()
          } catch (e: JSONException) {
            Logger.e.c(LoggingBehavior.APP_EVENTS, AppEventsCAPIManager.b as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", u0_2.q(e))
          }
        }
      }
      else -> {
        var files: Array<File>
        if (enabled && UserSettingsManager.b() && !Utility.x()) {
          val it = InstrumentUtility.b()
          // A null directory gives an empty file array, so an empty batch is still passed to the
          // upload call.
          files = if (it != null) it.listFiles(ErrorReportFileFilter()) else arrayOf<File>()
          val validReports = ArrayList<ErrorReportData>()
          for (file in files) {
            val report = ErrorReportData(file)
            // Reports whose b or c is null are dropped before sorting.
            if (report.b != null && report.c != null) {
              validReports.add(report)
            }
          }
          TimSort.sort(validReports, SortComparator(2))
          // At most 1000 reports are sent in one batch.
          val array = JSONArray()
          for (i in validReports.indices) {
            if (i >= 1000) break
            array.put(validReports[i])
          }
          // The upload callback receives the whole sorted list, including any reports past the
          // first 1000.
          InstrumentUtility.f("error_reports", array, ErrorReportUploadCallback(validReports))
        }
      }
    }
  }

  public override fun apply(value: Any?): Any? {
    when (mode) {
      6 -> {
        // In mode 6 the value must be a Throwable, and the method always throws, so the cursor
        // code below never runs for this mode.
        val it = value as Throwable
        val encoding = EventStore.DEFAULT_ENCODING
        throw SyncException("Timed out while trying to open db.", it)
      }
      else -> {}
    }
    // Concatenates the blobs of all cursor rows into one array.
    val cursor = value as Cursor
    val encoding = EventStore.DEFAULT_ENCODING
    val buffers = ArrayList<ByteArray>()
    var length = 0
    // The first pass sums the blob sizes so the output array is allocated once, at the right size.
    while (cursor.moveToNext()) {
      val data = cursor.getBlob(0)
      buffers.add(data)
      length += data.size
    }
    val out = ByteArray(length)
    var pos = 0
    // Each blob is copied at the running offset; for example, blobs of 3 and 5 bytes fill an
    // 8-byte array, with the second starting at offset 3.
    for (index in 0..<buffers.size) {
      val data = buffers[index]
      data.copyInto(destination = out, destinationOffset = pos)
      pos += data.size
    }
    return out
  }

  public override fun onIterationFinished(listener: Any?, flags: FlagSet?) {
  }

  /**
   * The factory is ignored and the registry stays unchanged.
   */
  public override fun setParserFactory(factory: TextParser.Factory?): InterceptorRegistry {
    return this
  }

  /**
   * The Uri and map are ignored, so this returns the same result as the no-argument overload.
   */
  public override fun createInterceptors(text: Uri?, data: Map<*, *>?): Array<Interceptor> {
    return createInterceptors()
  }

  public fun createInterceptors(): Array<Interceptor> {
    // A new single-element array is built on every call.
    return arrayOf<Interceptor>(
      FlaggedInterceptor(16, TextParser.Factory.DEFAULT)
    )
  }

  public override fun setQuiet(quiet: Boolean): InterceptorRegistry {
    return this
  }

  public override fun onReport(text: Report?) {
  }

  @Throws(IOException::class)
  public override fun parse(buffer: JsonReader): Any? {
    // Parsing is delegated to JsonTransform.parseValue, and its IOException propagates to the
    // caller.
    return JsonTransform.parseValue(buffer)
  }
}
