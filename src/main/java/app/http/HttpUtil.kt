/*
 * Groups small helpers. An instance picks a logger and a debug flag from its int type. The static
 * functions binary search a newline-separated entry list, strip a response body, wait on the
 * shared TimeoutNode queue, filter header names and subtract frame padding. Only awaitNextTimeout
 * touches shared state: it reads and unlinks nodes of the TimeoutNode list and calls wait on the
 * TimeoutNode class, so the caller must hold that class's monitor.
 */
package app.http

import app.flags.DebugFlags
import app.flags.DefaultFlags
import app.http.core.Response
import app.http.core.ResponseBuilder
import app.http2.Http2Logger
import app.io.TimeoutNode
import app.task.TaskLog
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.logging.Logger

internal class HttpUtil(
    var type: Int
) {
    /**
     * Ignores bytes and maps any type outside 1..13 to 0. For example, type 20 becomes 0, so
     * logger returns Http2Logger and isDebugEnabled reads DefaultFlags.
     */
    constructor(
        type: Int,
        bytes: Int
    ) : this(
        if (type in (1..13)) type else 0
    )

    /**
     * Evaluated on every access, so reassigning type switches the logger. Only type 1 uses
     * TaskLog.
     */
    val logger: Logger
        get() = when (type) {
            1 -> {
                TaskLog.logger
            }
            else -> {
                Http2Logger.logger
            }
        }

    /**
     * Only type 7 reads DebugFlags; every other type reads DefaultFlags.
     */
    fun isDebugEnabled(): Boolean {
        return when (type) {
            7 -> {
                DebugFlags.enabled
            }
            else -> {
                DefaultFlags.enabled
            }
        }
    }

    companion object {
        /**
         * domain holds '\n'-terminated entries, assumed sorted by unsigned byte order. rules holds
         * labels that, starting at index segmentCount, are joined with '.' and binary searched for
         * an exact entry. It returns the matching entry decoded as UTF-8, or null.
         */
        fun findSuffixRule(
            domain: ByteArray,
            rules: Array<ByteArray>,
            segmentCount: Int
        ): String? {
            var domainOffset = 0
            var domainLimit = domain.size
            // Each pass probes the entry nearest the middle of [domainOffset, domainLimit) and
            // discards the half that cannot match.
            while (domainOffset < domainLimit) {

                // Step back to the '\n' before the middle entry; the entry starts right after it.
                var ruleOffset = (domainOffset + domainLimit) / 2
                // The ruleOffset > -1 check stops at the start of the array, so the first entry
                // needs no leading '\n'.
                while (ruleOffset > -1 && domain[ruleOffset] != '\n'.code.toByte()) {
                    ruleOffset--
                }
                ruleOffset++

                // Step forward to the '\n' that ends the entry.
                var ruleEnd = ruleOffset + 1
                // Every entry, the last included, must end with '\n', or this scan runs past the
                // array.
                while (domain[ruleEnd] != '\n'.code.toByte()) {
                    ruleEnd++
                }
                val ruleLength = ruleEnd - ruleOffset

                // Compare the labels, joined by '.', with the entry byte by byte.
                var labelIndex = segmentCount
                var labelByteIndex = 0
                var ruleByteIndex = 0
                var expectDot = false
                var cmp = 0
                while (true) {
                    val labelByte = if (expectDot) {
                        expectDot = false
                        '.'.code
                    } else {
                        // Masking with 0xff compares the bytes as unsigned values, which matches
                        // the sort order the search assumes.
                        rules[labelIndex][labelByteIndex].toInt() and 0xff
                    }
                    val ruleByte = domain[ruleOffset + ruleByteIndex].toInt() and 0xff
                    cmp = labelByte - ruleByte
                    if (cmp != 0) {
                        break
                    }
                    ruleByteIndex++
                    labelByteIndex++
                    if (ruleByteIndex == ruleLength) {
                        break
                    }
                    if (rules[labelIndex].size != labelByteIndex) {
                        continue
                    }
                    if (labelIndex == rules.size - 1) {
                        break
                    }
                    // Setting labelByteIndex to -1 together with expectDot makes the next compared
                    // byte a '.'. The increment after that comparison brings the index to 0 for
                    // the new label's first byte.
                    labelIndex++
                    labelByteIndex = -1
                    expectDot = true
                }

                // cmp > 0 means the labels sort after this entry, so the search moves to the upper
                // half. cmp < 0 falls through to domainLimit and the lower half.
                if (cmp >= 0) {
                    if (cmp > 0) {
                        domainOffset = ruleEnd + 1
                        continue
                    }
                    // Equal so far: the remaining lengths decide.
                    val ruleBytesLeft = ruleLength - ruleByteIndex
                    var labelBytesLeft = rules[labelIndex].size - labelByteIndex
                    for (i in labelIndex + 1 until rules.size) {
                        labelBytesLeft += rules[i].size
                    }
                    // Example: with labels "b" and "c" and segmentCount 0, the entry "b.c" ends
                    // after 3 bytes with both remainders 0, so "b.c" is returned. Against the
                    // entry "b", the labels have 1 byte left against 0, so they sort after it and
                    // the search moves up.
                    if (labelBytesLeft >= ruleBytesLeft) {
                        if (labelBytesLeft <= ruleBytesLeft) {
                            return String(domain, ruleOffset, ruleLength, StandardCharsets.UTF_8)
                        }
                        domainOffset = ruleEnd + 1
                        continue
                    }
                }
                domainLimit = ruleOffset - 1
            }

            // no rule found.
            return null
        }

        /**
         * Returns the same object when it is null or has no body. Otherwise it returns a copy
         * rebuilt with the body set to null.
         */
        fun withoutBody(response: Response?): Response? {
            if (response == null || response.body == null) {
                return response
            }

            val responseBuilder = ResponseBuilder(response)
            responseBuilder.body = null
            return responseBuilder.build()
        }

        /**
         * Returns the head node when the queue stayed empty for the whole idle timeout. It returns
         * null after any wait that did not end that way, so the caller should call again.
         * Otherwise it returns the first node, unlinked, once its timeoutAt has passed.
         */
        @Throws(InterruptedException::class)
        fun awaitNextTimeout(): TimeoutNode? {
            // Get the node just after the head node.
            val next = TimeoutNode.head!!.next ?: run {
                // Wait for the queue to have something (or a cancellation).
                val startNanos = System.nanoTime()
                (TimeoutNode::class.java as Object).wait(TimeoutNode.IDLE_TIMEOUT_MILLIS)
                // The queue is still empty. Return the head node if we timed out.
                return if (TimeoutNode.head!!.next == null && System.nanoTime() - startNanos >= TimeoutNode.IDLE_TIMEOUT_NANOS) {
                    TimeoutNode.head
                } else null
            }
            // Compute how long we need to wait on that node.
            val timeoutNanos = next.timeoutAt - System.nanoTime()
            // The wait is split into milliseconds plus leftover nanoseconds for wait(long, int).
            // For example, 2,500,000 ns waits 2 ms and 500,000 ns.
            if (timeoutNanos > 0) {
                // Wait that many nanoseconds for this timeout to complete.
                val ms = timeoutNanos / 1000000L
                (TimeoutNode::class.java as Object).wait(ms, (timeoutNanos - ms * 1000000L).toInt())
                return null
            }
            // Else, the next is completed.
            // Remove the next node from the queue and return it.
            TimeoutNode.head!!.next = next.next
            next.next = null
            return next
        }

        /**
         * Returns false for the eight listed names, compared ignoring case, and true for any other
         * name.
         */
        fun isEndToEndHeader(name: String): Boolean {
            return !("Connection".equals(name, ignoreCase = true) || "Keep-Alive".equals(name, ignoreCase = true) || "Proxy-Authenticate".equals(name, ignoreCase = true) || "Proxy-Authorization".equals(name, ignoreCase = true) || "TE".equals(name, ignoreCase = true) || "Trailers".equals(name, ignoreCase = true) || "Transfer-Encoding".equals(name, ignoreCase = true) || "Upgrade".equals(name, ignoreCase = true))
        }

        /**
         * Example: length 10, flags 8 and padding 4 gives 9 - 4 = 5. Padding 10 with the same
         * inputs throws, because it exceeds the remaining 9.
         */
        @Throws(IOException::class)
        fun remainingAfterPadding(length: Int, flags: Int, padding: Int): Int {
            var length = length
            // With flag bit 8 set, one more byte is taken off the length.
            if (flags and 8 != 0) {
                length--
            }
            if (padding > length) {
                throw IOException("PROTOCOL_ERROR padding $padding > remaining length $length")
            }
            return length - padding
        }
    }
}
