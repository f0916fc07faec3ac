/*
 * Orders two objects by one of several rules picked through the mutable kind field, so one
 * instance can sort byte arrays, files, ExoPlayer formats, protobuf byte strings, app entities,
 * reflected constructors or strings. compare casts both arguments to the type its kind expects, so
 * kind must match the element type or a ClassCastException is thrown. The no-argument constructor
 * picks kind 2, descending bitrate.
 */
package app.compare

import com.google.android.exoplayer2.Format
import com.google.protobuf.ByteString
import java.io.File
import java.lang.reflect.Constructor
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Date
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.base.entity.GalnoVel

class SwitchComparator(
    var kind: Int
) : Comparator<Any> {

    @Suppress("UNCHECKED_CAST")
    override fun compare(o1: Any, o2: Any): Int {
        return when (kind) {
            0 -> {
                val data1 = o1 as ByteArray
                val data2 = o2 as ByteArray
                // Shorter arrays sort first; contents are ignored, so equal lengths give 0.
                data1.size - data2.size
            }
            1 -> {
                val x = (o1 as File).lastModified()
                val y = (o2 as File).lastModified()

                // newest file first
                val diff = y - x

                // Example: o1 modified at 100 ms and o2 at 200 ms gives diff 100 and so 1, putting
                // the older o1 after o2; mapping to -1, 0 or 1 avoids narrowing the Long.
                when {
                    diff == 0L -> 0
                    diff < 0L -> -1
                    else -> 1
                }
            }
            2 -> {
                (o1 as Format).run {
                    o2 as Format
                    // Descending by bitrate: a larger bitrate sorts first.
                    o2.bitrate - this.bitrate
                }
            }
            // Kinds 3, 5 and 6 all use the elements' natural ordering.
            3 -> {
                val a = o1 as Comparable<Any>
                val b = o2 as Comparable<Any>
                a.compareTo(b)
            }
            4 -> {
                val left = o1 as ByteString
                val right: ByteString = o2 as ByteString
                val leftBytes = left.iterator()
                val rightBytes = right.iterator()
                // bytes are compared as unsigned values
                while (leftBytes.hasNext() && rightBytes.hasNext()) {
                    // Masking with 0xFF maps each byte to 0..255, so 0x80 (128) ranks above 0x7F
                    // (127) instead of counting as -128.
                    val a: Int = leftBytes.nextByte().toInt() and 0x000000FF
                    val b: Int = rightBytes.nextByte().toInt() and 0x000000FF
                    if (a != b) {
                        return a.compareTo(b)
                    }
                }
                left.size().compareTo(right.size())
            }
            5 -> {
                (o1 as Comparable<Any>).run {
                    this.compareTo(o2 as Comparable<Any>)
                }
            }
            6 -> {
                (o1 as Comparable<Any>).run {
                    this.compareTo(o2)
                }
            }
            7 -> {

                (o1 as OtherDateItem).run {
                    o2 as OtherDateItem

                    val o1_date: Date =
                        try {
                            // An unparsable or null cymevoDate falls back to the current time, so
                            // such items sort among today's dates.
                            SimpleDateFormat("yyyyMMdd").parse(o1.cymevoDate)!!
                        } catch (e: Exception) {
                            Date()
                        }
                    val o2_date: Date =
                        try {
                            SimpleDateFormat("yyyyMMdd").parse(o2.cymevoDate)!!
                        } catch (e: Exception) {
                            Date()
                        }

                    compareValues(o1_date, o2_date)
                }
            }
            8 -> {
                (o1 as OtherJyoItem).run {
                    o2 as OtherJyoItem
                    // Lower priority first; compareValues puts a null before any non-null value.
                    compareValues(this.priority, o2.priority)
                }
            }
            9 -> {
                (o1 as GalnoVel).run {
                    // Kinds 9 to 11 clear isShowTickOption on both items while comparing, so a
                    // sort resets that flag on each element it touches.
                    this.isShowTickOption = false
                    // toIntOrNull turns missing or non-numeric text into null, which sorts before
                    // any number.
                    this.horseNameOrder?.toIntOrNull()
                }.let { compareValues(it, (o2 as GalnoVel).run {
                    this.isShowTickOption = false
                    this.horseNameOrder?.toIntOrNull()
                }) }
            }
            10 -> {
                (o1 as GalnoVel).run {
                    this.isShowTickOption = false
                    // Unlike kind 9, toInt throws NumberFormatException out of compare on
                    // non-numeric text; a null umaban stays null and sorts first.
                    this.umaban?.toInt()
                }.let { compareValues(it, (o2 as GalnoVel).run {
                    this.isShowTickOption = false
                    this.umaban?.toInt()
                }) }
            }
            11 -> {
                (o1 as GalnoVel).run {
                    this.isShowTickOption = false
                    this.weight
                }.let { compareValues(it, (o2 as GalnoVel).run {
                    this.isShowTickOption = false
                    this.weight
                }) }
            }
            12 -> {
                (o1 as Constructor<*>).run {
                    o2 as Constructor<*>
                    // Arguments are swapped so constructors with more parameters come first: 3
                    // parameters against 1 gives compareValues(1, 3) < 0.
                    compareValues(o2.parameterTypes.size, o1.parameterTypes.size)
                }
            }
            else -> {
                val a1 = o1 as String
                val a2 = o2 as String

                val a1l = a1.length
                val a2l = a2.length
                val lim: Int = Math.min(a1l, a2l)
                // the first four characters are not compared
                var k = 4

                // Example: "AB01x" against "CD01y" returns -1 at 'x' < 'y'; "AAAA" against "BBBB"
                // never enters the loop and returns 0 since the lengths match.
                while (k < lim) {
                    val c1: Char = a1[k]
                    val c2: Char = a2[k]
                    if (c1 != c2) {
                        return if (c1 < c2) -1 else 1
                    }
                    k++
                }
                if (a1l == a2l) 0 else if (a1l < a2l) -1 else 1
            }
        }
    }

    constructor() : this(2)
}
