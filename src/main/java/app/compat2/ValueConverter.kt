package app.compat2

import android.content.Context
import android.content.pm.ApplicationInfo
import android.database.Cursor
import android.os.Build
import android.util.Base64
import android.util.JsonReader
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.components.RegistrarProcessor
import app.crash.ReportJson
import app.crash.model.BuildIdMapping
import app.crash.model.CrashReport
import app.dispatch.DispatchCallback
import app.events.EventContexts
import app.priority.Priorities
import app.tasks.PendingResult
import app.tasks.ResultStep
import app.version.LibraryVersions
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.components.ComponentRegistrar
import java.io.IOException
import java.nio.charset.Charset

/**
 * One object serves several callback interfaces. kind picks the branch in convert and readJson;
 * the other methods ignore it.
 */
class ValueConverter(val kind: Int) : SqlStore.Converter, TextInputLayout.e_2, LibraryVersions.Extractor,
    RegistrarProcessor, ReportJson.Parser, DispatchCallback, ResultStep, OnApplyWindowInsetsListener {

    override fun convert(v: Any): Any? {
        return when (kind) {
            // Each row becomes an event context: column 1 is the name, column 2 the priority code,
            // column 3 Base64 extras or null. An empty cursor gives an empty list.
            0 -> {
                val cursor = v as Cursor
                val list = ArrayList<Any>()
                while (cursor.moveToNext()) {
                    val builder = EventContexts.builder()
                    builder.setName(cursor.getString(1))
                    builder.setPriority(Priorities.fromInt(cursor.getInt(2)))
                    val str = cursor.getString(3)
                    // A null column leaves extras null instead of being passed to the decoder.
                    builder.extras = if (str == null) null else Base64.decode(str, 0)
                    list.add(builder.build())
                }
                list
            }
            // Only the first row's column 0 is read. No row yields null.
            1 -> {
                val cursor = v as Cursor
                if (cursor.moveToNext()) {
                    cursor.getLong(0) as Any
                } else {
                    null
                }
            }
            else -> {
                // Any kind other than 0 or 1 must be given a CrashReport. Its JSON is returned as
                // UTF-8 bytes.
                val report = v as CrashReport
                ReportJson.encoder.encode(report).toByteArray(Charset.forName("UTF-8"))
            }
        }
    }

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Inset type 1 becomes the view's margins, the bottom of inset type 2 its bottom padding
        val marginInsets = insets.getInsets(1)
        // This throws if the parent's layout params are not margin params.
        val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.leftMargin = marginInsets.left
        layoutParams.bottomMargin = marginInsets.bottom
        layoutParams.topMargin = marginInsets.top
        layoutParams.rightMargin = marginInsets.right
        // Assigning the params back makes the view request a new layout.
        view.layoutParams = layoutParams
        val paddingInsets = insets.getInsets(2)
        // Left, top and right padding are reset to 0.
        view.setPadding(0, 0, 0, paddingInsets.bottom)
        // Consuming the insets stops them from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun components(registrar: ComponentRegistrar): List<*> = registrar.components

    @Throws(IOException::class)
    override fun readJson(reader: JsonReader): Any {
        return when (kind) {
            // Kinds 5, 6 and 7 have their own readers. Every other kind reads an entry.
            5 -> ReportJson.readSection(reader)
            6 -> ReportJson.readProperty(reader)
            7 -> reader.let {
                var arch: String? = null
                var libraryName: String? = null
                var buildId: String? = null
                it.beginObject()
                // Unknown names are skipped, so extra fields do not fail the parse.
                while (it.hasNext()) {
                    when (it.nextName()) {
                        "libraryName" -> libraryName = it.nextString()
                            ?: throw NullPointerException("Null libraryName")
                        "arch" -> arch = it.nextString() ?: throw NullPointerException("Null arch")
                        "buildId" -> buildId = it.nextString() ?: throw NullPointerException("Null buildId")
                        else -> it.skipValue()
                    }
                }
                it.endObject()
                // Each missing name is appended, e.g. no arch and no buildId gives "Missing
                // required properties: arch buildId".
                var str = ""
                if (arch == null) {
                    str = " arch"
                }
                if (libraryName == null) {
                    str = "$str libraryName"
                }
                if (buildId == null) {
                    str = "$str buildId"
                }
                if (str.isEmpty()) {
                    BuildIdMapping(arch, libraryName, buildId)
                } else {
                    throw IllegalStateException("Missing required properties:$str")
                }
            }
            else -> ReportJson.readEntry(reader)
        }
    }

    override fun resolve(result: PendingResult): Any {
        // -1 is returned whatever the result holds.
        return -1
    }

    override fun appMinSdk(context: Context): String {
        val applicationInfo: ApplicationInfo? = context.applicationInfo
        // minSdkVersion exists only from API 24. Below that, or without applicationInfo, this
        // returns an empty string.
        return if (applicationInfo == null || Build.VERSION.SDK_INT < 24) "" else applicationInfo.minSdkVersion.toString()
    }
}
