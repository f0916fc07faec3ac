/*
 * Abstract base for topic list items that holds the frame, three icons, title and body texts, and
 * the current Topic in mTopic, with no local observers. setTopic is left to TopicBinding, which
 * stores the topic and schedules a rebind.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Topic;

public abstract class TopicItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final FrameLayout frameLayout;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final ImageView thirdIcon;

  public final TextView titleText;

  public final TextView bodyText;

  public Topic mTopic;

  public TopicItemBinding(Object _bindingComponent, View _root,
      FrameLayout frameLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon,
      TextView titleText, TextView bodyText) {
    super(_bindingComponent, _root, 0);
    this.frameLayout = frameLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  public abstract void setTopic(Topic topic);
}
