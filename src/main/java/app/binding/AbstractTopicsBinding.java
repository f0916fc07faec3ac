/*
 * Base binding for a topics section that exposes the RecyclerView listing topics and the
 * textTopicMore TextView; TopicsBinding supplies both and tracks no observable fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractTopicsBinding extends ViewDataBinding {
    public final RecyclerView recyclerTopic;
    public final TextView textTopicMore;

    public AbstractTopicsBinding(Object _bindingComponent, View _root, RecyclerView recyclerTopic, TextView textTopicMore) {
        super(_bindingComponent, _root, 0);
        this.recyclerTopic = recyclerTopic;
        this.textTopicMore = textTopicMore;
    }
}
