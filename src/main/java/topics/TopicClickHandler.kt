/*
 * A Function1<Topic, Any?> bound to a TopicsFragment. When invoked with a topic, it asks the
 * hosting MainActivity to open that topic's url.
 */
package topics

import jp.co.welrefen.base.entity.Topic
import jp.co.welrefen.netkeiba.ui.main.MainActivity
import jp.co.welrefen.netkeiba.ui.modules.topics.TopicsFragment
import kotlin.jvm.internal.FunctionReferenceImpl

class TopicClickHandler(
    fragment: TopicsFragment
) : FunctionReferenceImpl(
    1,
    fragment,
    TopicsFragment::class.java,
    "handleClickTopic",
    "handleClickTopic(Ljp/co/welrefen/base/entity/Topic;)V",
    0
),
    Function1<Topic, Any?> {
    override fun invoke(p0: Topic) {
        val fragment = receiver as TopicsFragment
        val activity = fragment.activity
        // Nothing happens if the fragment has no activity, is hosted by another activity, or the
        // topic has no url.
        if (activity is MainActivity) {
            p0.url?.let { url ->
                activity.openUrl(url)
            }
        }
    }
}
