/*
 * Presents bytes spread over several arrays as one ByteString2, giving the parent an empty array.
 * Every walk goes segment by segment. It reads directory[s] as the running end offset and
 * directory[segments.size + s] as where segment s starts inside segments[s]. Operations that need
 * one flat array go through join, and hashCode caches into cachedHash.
 */
package app.io

import byteutil.arrayRangeEquals
import byteutil.checkOffsetAndCount
import byteutil.selectIndex
import java.security.MessageDigest

/**
 * A byte string backed by several arrays. [directory] holds the cumulative end offset of each
 * segment, followed by each segment's start position within its array.
 */
class SegmentedByteString(
    @Transient val segments: Array<ByteArray>,
    @field:Transient val directory: IntArray
) : ByteString2(ByteString2.EMPTY.data) {

    /**
     * Each update covers this segment's end offset minus the previous one. For directory [4, 7, 2,
     * 0] that is 4 bytes of segments[0] from index 2, then 3 bytes of segments[1] from index 0.
     */
    override fun digest(algorithm: String): ByteString2 {
        val digest = MessageDigest.getInstance(algorithm)
        var segmentOffset = 0
        for (s in 0 until segments.size) {
            val segment = segments[s]
            val pos = directory[segments.size + s]
            val limit = directory[s]
            digest.update(segment, pos, limit - segmentOffset)
            segmentOffset = limit
        }
        return ByteString2(digest.digest())
    }

    /**
     * The last running end offset is the total length.
     */
    override fun size(): Int = directory[segments.size - 1]

    override fun asString(): String {
        return ByteString2(join()).asString()
    }

    override fun toByteArray(): ByteArray = join()

    /**
     * Equal means the same size plus a byte-for-byte match from the start; the inherited parent
     * array plays no part.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if ((other is ByteString2) && other.size() == size() && startsWith(other, size())) {
            return true
        }
        return false
    }

    /**
     * Rebases pos to the segment chosen by selectIndex and adds that segment's start. With
     * directory [4, 7, 2, 0] and segment 1 for pos 5, it reads segments[1][5 - 4 + 0].
     */
    override fun getByte(pos: Int): Byte {
        checkOffsetAndCount(directory[segments.size - 1].toLong(), pos.toLong(), 1)
        val segment = selectIndex(pos)
        val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
        val segmentPos = directory[segments.size + segment]
        return segments[segment][pos - segmentOffset + segmentPos]
    }

    /**
     * Out-of-range arguments return false rather than throwing.
     */
    override fun rangeEquals(offset: Int, otherOffset: Int, byteCount: Int, other: ByteArray): Boolean {
        if (offset < 0 || offset > size() - byteCount || otherOffset < 0 || otherOffset > other.size - byteCount) {
            return false
        }

        var inputPos = offset
        var otherPos = otherOffset
        val input = offset + byteCount

        var s = selectIndex(offset)
        while (inputPos < input) {
            val d = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - d

            val segStartPos = directory[segments.size + s]
            // Compares only up to the end of this segment or of the range, whichever comes first,
            // then continues in the next segment.
            val limit = minOf(input, d + segmentSize) - inputPos

            val left = inputPos - d + segStartPos
            if (!arrayRangeEquals(left, segments[s], otherPos, other, limit)) {
                return false
            }

            otherPos += limit
            inputPos += limit
            s++
        }

        return true
    }

    /**
     * Compares the first byteCount bytes piece by piece through prefix.rangeEquals, and returns
     * false when this string is shorter than byteCount.
     */
    override fun startsWith(prefix: ByteString2, byteCount: Int): Boolean {
        val count = size() - byteCount
        if (count < 0) {
            return false
        }

        val limit = byteCount
        var pos = 0
        var otherPos = 0

        var s = selectIndex(0)
        while (pos < limit) {
            val d = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - d

            val segStartPos = directory[segments.size + s]
            val j = minOf(limit, d + segmentSize) - pos

            val left = pos - d + segStartPos
            if (!prefix.rangeEquals(otherPos, left, j, segments[s]))
                return false

            otherPos += j
            pos += j
            s++
        }

        return true
    }

    /**
     * A zero cachedHash means not yet computed, so contents hashing to 0 are rehashed on each
     * call. The value is 31 * result + byte over all bytes in order, starting from 1, whatever the
     * segment split.
     */
    override fun hashCode(): Int {
        var result = cachedHash
        if (result != 0) return result

        result = 1
        var segmentOffset = 0
        for (p in 0 until segments.size) {
            val segment = segments[p]
            val segmentStartPos = directory[segments.size + p]
            val nextSegmentOffset = directory[p]
            val limit = nextSegmentOffset - segmentOffset + segmentStartPos

            for (d in segmentStartPos until limit) {
                result = 31 * result + segment[d]
            }

            segmentOffset = nextSegmentOffset
        }

        cachedHash = result

        return result
    }

    override fun toAsciiLowercase(): ByteString2 {
        return ByteString2(join()).toAsciiLowercase()
    }

    /**
     * Links one Segment per array piece covering the first length bytes into buffer, then grows
     * its size once by length.
     */
    override fun writeTo(buffer: Buffer2, length: Int) {
        var target = 0
        val limit = length
        var s = selectIndex(0)
        while (target < limit) {
            val d = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - d

            val segmentStartPos = directory[segments.size + s]
            val j = minOf(limit, d + segmentSize) - target
            val start = target - d + segmentStartPos
            val segment = segments[s]

            val segmentA = Segment(segment, start, start + j, true)

            val head = buffer.head
            // An empty buffer takes the Segment as its self-linked head; otherwise push is called
            // on the tail, head.prev.
            if (head == null) {
                segmentA.prev = segmentA
                segmentA.next = segmentA
                buffer.head = segmentA
            } else {
                head.prev!!.push(segmentA)
            }
            target += j
            s++
        }
        buffer.size += length.toLong()
    }

    /**
     * Copies each segment's slice in order into one new array of size() bytes.
     */
    fun join(): ByteArray {
        val result = ByteArray(size())
        var offset = 0
        var previousLimit = 0
        var resultOffset = 0
        while (offset < segments.size) {
            val segmentOffset = directory[segments.size + offset]
            val segmentLimit = directory[offset]
            val byteCount = segmentLimit - previousLimit
            segments[offset].copyInto(result, resultOffset, segmentOffset, segmentOffset + byteCount)
            resultOffset += byteCount
            offset++
            previousLimit = segmentLimit
        }
        return result
    }

    override fun toString(): String {
        return ByteString2(join()).toString()
    }

    /**
     * Serialization substitutes a plain ByteString2 of the joined bytes, since segments and
     * directory are transient.
     */
    private fun writeReplace(): Any {
        return ByteString2(join())
    }

    override fun toText(): String {
        throw NullPointerException()
    }
}
