/*
 * A two-argument callback chosen by kind. Kind 0 loads a newspaper or time-index tab for a URL,
 * and kind 1 queues a video download. Any other kind is one fold step over an emitting coroutine
 * context. It checks each element against the collector's context, adds one per match and returns
 * Int.MIN_VALUE on a mismatch. A Job element counts as matching only when its chain of scope
 * coroutines leads to the collector's job; otherwise the step throws.
 */
package app.racetable

import app.coroutines.CheckedFlowCollector
import app.model.enums.TabCode
import app.model2.VideoDownload
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment
import jp.co.welrefen.netkeiba.ui.main.fragment.webview.CommonWebviewFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

/** kotlinx's internal ScopeCoroutine (coroutineScope and flow builders), which the check climbs through. */
private val scopeCoroutineClass: Class<*>? =
    runCatching { Class.forName("kotlinx.coroutines.internal.ScopeCoroutine") }.getOrNull()

class RaceTableFunction(private val f: Any, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val url = p1 as String
                val tab = (p2 as Number).toInt()
                // Tab codes other than these two are ignored, and Unit is still returned.
                when (tab) {
                    TabCode.TAB_NEWS_PAPER.value -> (f as RaceTableFragment).loadNewspaper(url)
                    TabCode.TAB_TIME_INDEX.value -> (f as RaceTableFragment).loadTimeIndex(url, showLoading = true)
                }
                return Unit
            }
            1 -> {
                // replace removes every ".mp4", not only a trailing one, e.g. "a.mp4.mp4" becomes
                // "a".
                val name = p1 as String
                val url = p2 as String
                (f as CommonWebviewFragment).mainViewModel.enqueueDownload(VideoDownload(name.replace(".mp4", ""), url))
                return Unit
            }
            else -> {
                // p1 is the running count so far and p2 the current element of the emitting
                // context.
                val accumulator = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val collectElement = (f as CheckedFlowCollector).collectContext[key]
                // Jobs are matched through the parent chain rather than by identity, because
                // emission may run in a scope coroutine nested under the collecting job.
                if (key === Job) {
                    val collectJob = collectElement as Job?
                    var emissionParentJob = element as Job?
                    // スコープ用コルーチンを親まで辿る
                    while (true) {
                        // A null parent means the chain ended without reaching collectJob.
                        if (emissionParentJob == null) break
                        // Climbs parents only while the job is a ScopeCoroutine; any other job type stops
                        // the walk.
                        if (emissionParentJob === collectJob || scopeCoroutineClass?.isInstance(emissionParentJob) != true) break
                        emissionParentJob = emissionParentJob.parent
                    }
                    // Throws IllegalStateException when the emission's job chain does not lead to
                    // the collector's job.
                    if (emissionParentJob !== collectJob) {
                        error(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParentJob + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // When the collector has no Job, none is counted, e.g. count 1 stays 1, while
                    // a matching job makes it 2.
                    val result: Int = if (collectJob == null) accumulator else accumulator + 1
                    return result
                }
                // Any other key must hold the same element instance in both contexts. A mismatch
                // returns Int.MIN_VALUE, so later +1 steps keep the total far below any real
                // count.
                return if (element !== collectElement) Int.MIN_VALUE else accumulator + 1
            }
        }
    }
}
