/*
 * Implements several callback interfaces in one class, with the constructor's kind choosing the
 * branch that apply and create take. apply reads SQLite cursors or queries a database and returns
 * a long, a list of built records, a boolean or one joined byte array, and it wraps timeout causes
 * in SynchronizationException. create builds a component from a container for each kind. a merges
 * two Result2 values, and then returns an already completed Task.
 */
package app.core

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Base64

import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.datatransport.TransportRegistrar
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import com.google.firebase.installations.FirebaseInstallationsRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.remoteconfig.RemoteConfigRegistrar

import f1.g_2

import i1.q_2

import jp.co.welrefen.netkeiba.ui.main.MainActivity

import kotlin.Pair

import p1.i_2
import p1.k_2

import r4.f_2
import r4.r_2

import app.result.Result2

// Shared implementation of several callback interfaces; kind selects the behaviour that runs.
class ServiceHub(private val kind: Int)
    : g_2, i_2, t5.e_2,
      f1.d_2, SuccessContinuation<Any?, Void?>, d8.b, h4.a_2, f_2 {

    override
    /**
     * An error in the first result wins and drops the second result. Otherwise the pair holds the
     * first list, or an empty list if it is null, plus the second result's data, and it carries
     * the second result's error. For example, first = (null, no error) and second = (5, err) give
     * Result2(Pair([], 5), err).
     */
    fun a(o: Any?, o1: Any?): Result2<Any?> {
        val galnoVelList = o as Result2<*>
        val odds = o1 as Result2<*>
        val error: Throwable? = galnoVelList.error
        val horses = galnoVelList.data as List<*>?
        return if (error != null) {
            Result2(null, error)
        } else Result2(Pair((horses ?: listOf<Any?>()), odds.data), odds.error)
    }

    override fun apply(o: Any?): Any? {
        // Kinds not matched below, such as 0 and 1, fall to else, which casts to PerfMetric.
        when (kind) {
            4 -> {
                val f2 = k_2.f
                val cursor = o as Cursor
                // Reads column 0 of the first row only; an empty cursor gives 0.
                return if (cursor.moveToNext()) cursor.getLong(0) else java.lang.Long.valueOf(0L)
            }

            5 -> {
                val f3 = k_2.f
                throw SynchronizationException(
                    "Timed out while trying to acquire the lock.",
                    o as Throwable
                )
            }
            6 -> {
                val f4 = k_2.f
                val cursor = o as Cursor
                val arrayList = ArrayList<Any?>()
                // Each row uses columns 1 to 3 and ignores column 0, which matches the four
                // columns selected in kind 2.
                while (cursor.moveToNext()) {
                    val builder = q_2.a()
                    builder.b(cursor.getString(1))
                    builder.c(s1.a_2.b(cursor.getInt(2)))
                    val string = cursor.getString(3)

                    // A null column 3 leaves the field null instead of being decoded.
                    builder.b = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(builder.a())
                }
                return arrayList
            }

            7 -> {
                val f5 = k_2.f
                val cursor = o as Cursor
                var numOfEvents = null
                // Unlike kind 4, an empty cursor here gives null, not 0.
                return if (cursor.moveToNext()) cursor.getLong(0) else numOfEvents
            }

            3 ->{
                val f6 = k_2.f
                throw SynchronizationException("Timed out while trying to open db.", o as Throwable)}

            8 -> {
                val f7 = k_2.f
                // True when the query returned at least one row; the cursor position is not moved.
                return (o as Cursor).count > 0
            }

            9 -> return (o as Cursor).moveToNext()

            2 -> {
                val f8 = k_2.f
                // Selects each transport context that has at least one event, and distinct folds a
                // context with several events into one row. The result is read by kind 6.
                val simpleQueryForLong =
                    (o as SQLiteDatabase).rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", arrayOf())
                return k_2.q(simpleQueryForLong, ServiceHub(6)) as List<*>
            }

            10 -> {
                val f9 = k_2.f
                val cursor2 = o as Cursor
                val arrayList2 = ArrayList<ByteArray>()
                // Summing every blob's size first lets the output be allocated once. For example,
                // blobs of 3 and 5 bytes give an 8-byte array, with the second blob starting at
                // offset 3.
                var total = 0
                while (cursor2.moveToNext()) {
                    val blob = cursor2.getBlob(0)
                    arrayList2.add(blob)
                    total += blob.size
                }
                // Concatenate all blobs into one array
                val bArr = ByteArray(total)
                var offset = 0
                for (index in arrayList2.indices) {
                    val bArr2 = arrayList2[index] as ByteArray
                    System.arraycopy(bArr2, 0, bArr, offset, bArr2.size)
                    offset += bArr2.size
                }
                return bArr
            }

            else -> return (o as PerfMetric).toByteArray()
        }
    }

    override fun b(flowTask: h4.g_2) {
        val pinpointManager = MainActivity.pinpointManager
        flowTask.e()
    }


    override
    fun create(container: r4.d_2): Any {
        container as r_2
        return when (kind) {
            0 -> {
                AbtRegistrar.a(container)
            }
         6 -> {
                val set = container.c(t5.a_2::class.java)
                // Lazily create the shared registrar instance
                var registrar = t5.c_2.b
                // The unsynchronized read skips the lock once the instance is set, and the second
                // read inside the lock stops two threads from each creating one.
                if (registrar == null) {
                    synchronized(t5.c_2::class.java) {
                        registrar = t5.c_2.b
                        if (registrar == null) {
                            registrar = t5.c_2(0)
                            t5.c_2.b = registrar
                        }
                    }
                }
                t5.b(set, registrar)
            }
         5 -> {
                FirebasePerfRegistrar.a(container)
            }
         4 -> {
                FirebaseInstallationsRegistrar.a(container)
            }
         2 -> {
                FirebaseDynamicLinkRegistrar.a(container)
            }
         1 -> {
                TransportRegistrar.a(container)
            }
         3 -> {
                a5.d_2(container.a(
                    Context::class.java) as Context,
                    (container.a(l4.g_2::class.java) as l4.g_2).d(), container.c(a5.e_2::class.java), container.d(t5.b::class.java)
                )}
            else -> {
                // Any kind outside 0 to 6 falls back to remote config.
                RemoteConfigRegistrar.a(container)
            }
        }
    }

    override
    fun onSchedule(e: Exception?) {
    }

    override
    /**
     * The value is cast but not used. A value that is not v5.d_2 throws ClassCastException;
     * otherwise a completed task holding null is returned, so chained work goes on at once.
     */
    fun then(o: Any?): Task<Void?> {
        val value = o as v5.d_2
        return Tasks.forResult(null)
    }
}
