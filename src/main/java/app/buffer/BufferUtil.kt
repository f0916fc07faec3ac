package app.buffer

import app.io.Buffer2
import app.io.Options
import app.io.Segment

// Lowercase hexadecimal digits as ASCII bytes.
val HEX_DIGIT_BYTES = "0123456789abcdef".toByteArray()

/**
 * Compares `bytes[1 until bytesLimit]` with the data that follows `segmentPos`,
 * moving on to the next segment whenever the current one is exhausted.
 */
fun rangeEquals(
        segment: Segment,
        segmentPos: Int,
        bytes: ByteArray,
        bytesLimit: Int): Boolean {
    var segment: Segment? = segment
    var segmentPos = segmentPos
    var segmentLimit = segment!!.limit
    var data = segment.data
    // Index 0 is never read, so a bytesLimit of 1 or less returns true without touching segment
    // data.
    var i = 1
    while (i < bytesLimit) {
        // The hop comes before the read because segmentPos may already equal the limit on entry. A
        // chain that ends before bytesLimit throws on next!!.
        if (segmentPos == segmentLimit) {
            segment = segment!!.next!!
            data = segment!!.data
            segmentPos = segment!!.pos
            segmentLimit = segment!!.limit
        }
        if (data[segmentPos] != bytes[i]) {
            return false
        }
        segmentPos++
        i++
    }
    return true
}

/** Reads a line ending in LF or CRLF from `buffer`.  */
fun readUtf8Line(buffer: Buffer2, newline: Long): String {
    // newline is the index of the '\n'. For "ab\r\n", newline is 3, so 2 bytes are read and 2
    // skipped. The newline > 0 test keeps getByte off index -1 for an empty line.
    return if (newline > 0 && buffer.getByte(newline - 1) == '\r'.toByte()) {
        // Read everything until '\r\n', then skip the '\r\n'.
        val result = buffer.readUtf8(newline - 1L)
        buffer.skip(2L) // '\r\n'.length
        result
    } else {
        // Read everything until '\n', then skip the '\n'.
        val result = buffer.readUtf8(newline)
        buffer.skip(1L) // '\n'.length
        result
    }
}

/**
 * Walks the trie of `options` with the buffered bytes. Returns the index of the matching
 * option, the deepest prefix match found, or -2 when `selectTruncated` is set and the
 * buffer ran out before the trie did. -1 means no match.
 */
fun select(buffer: Buffer2, options: Options, selectTruncated: Boolean): Int {
    val head: Segment = buffer.head ?: return if (selectTruncated) -2 else -1
    var selectChop = -1

    var s: Segment? = head
    var data = head.data
    var pos = head.pos
    var limit = head.limit

    val trie = options.trie
    var triePos = 0

    navigate@ while (true) {
        // Each node starts with two ints. The first is a scan length when negative and a choice
        // count otherwise. The second is the option ending here, or -1.
        val scanByteCount = trie[triePos++]
        val selectChoice = trie[triePos++]
        // Keeping the last option seen lets a later mismatch return the longest prefix match.
        if (selectChoice != -1) selectChop = selectChoice

        // s is null once the last buffered byte is consumed. This node's option was already
        // recorded above.
        if (s == null) break

        val nextStep: Int
        if (scanByteCount < 0) {
            // Scan: the next bytes must all match the trie in order.
            val scanBytesLimit = triePos + -scanByteCount
            while (true) {
                // Masking gives 0..255, matching how the trie stores bytes.
                val b = data[pos++].toInt() and 0xff
                if (b != trie[triePos++]) return selectChop
                val scanComplete = triePos == scanBytesLimit

                if (pos == limit) {
                    s = s!!.next!!
                    pos = s.pos
                    limit = s.limit
                    data = s.data
                    // Segments form a ring, so reaching head again means every buffered byte was
                    // read.
                    if (s === head) {
                        // The buffer ran out before the scan was complete.
                        if (!scanComplete) break@navigate
                        s = null // No more segments! The next trie node will be our last.
                    }
                }

                if (scanComplete) {
                    nextStep = trie[triePos]
                    break
                }
            }
        } else {
            // Select: find the trie entry that matches the next byte.
            val b = data[pos++].toInt() and 0xff
            val scanBytesLimit = triePos + scanByteCount
            while (true) {
                if (triePos == scanBytesLimit) return selectChop

                if (b == trie[triePos]) {
                    // A select node holds scanByteCount bytes followed by the same number of next
                    // steps. The step for the byte at triePos sits scanByteCount entries later.
                    nextStep = trie[triePos + scanByteCount]
                    if (pos == limit) {
                        s = s!!.next!!
                        pos = s.pos
                        limit = s.limit
                        data = s.data
                        if (s === head) {
                            s = null // No more segments! The next trie node will be our last.
                        }
                    }
                    break
                }
                triePos++
            }
        }

        // A non-negative step is an option index. A negative step is the negated offset of the
        // next node, so -12 continues at 12.
        if (nextStep >= 0) {
            return nextStep // Found a matching option.
        }
        triePos = -nextStep
    }

    // This is reached only when the buffer is exhausted. With selectTruncated it returns -2 even
    // if a prefix had matched.
    return if (selectTruncated) -2 else selectChop
}
