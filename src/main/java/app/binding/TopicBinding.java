/*
 * Concrete binding that renders a Topic as a list item. setTopic, or setVariable with id 72,
 * stores the topic, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags, reads the category, movie, thumbnail, title and
 * isNew fields, turns the two "1" checks into visibilities, and then updates the icons and texts.
 * The seven-slot array provides the root ConstraintLayout, three icons, two texts and the frame
 * found by id.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.Topic;
import kotlinx.coroutines.internal.f_2;

public final class TopicBinding extends TopicItemBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // frameTopic is the only view looked up by id, at slot 6; slots 0 to 5 come from binding tags.
    viewIds.put(ViewIds.frameTopic, 6);
  }

  public TopicBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
  }
  private TopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows TopicItemBinding: frame, then firstIcon from slot 4, secondIcon from
    // slot 2, thirdIcon from slot 1, titleText from slot 5 and bodyText from slot 3.
    super(bindingComponent, root
        , (FrameLayout) bindings[6]
        , (ImageView) bindings[4]
        , (ImageView) bindings[2]
        , (ImageView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    // Tag-mapped views have their binding tags cleared; the frame, which was found by id, is left
    // alone.
    this.firstIcon.setTag(null);
    this.secondIcon.setTag(null);
    this.thirdIcon.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleText.setTag(null);
    this.bodyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x2 marks invalidate all and 0x1 a topic change, so the 0x3 mask in executeBindings
        // reacts to either.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any other id returns false without touching mTopic.
    if (72 == variableId) {
      setTopic((Topic) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final void setTopic(Topic Topic) {
    this.mTopic = Topic;
    // Locked so the bit cannot be lost while executeBindings swaps the flags out.
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Listeners hear about the change before the rebind is scheduled.
    notifyPropertyChanged(72);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copy and reset happen under one lock, so changes made during the bind set new bits for a
    // following pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Topic topic = mTopic;
    String topicCategory = null;
    String topicMovie = null;
    boolean topicMovieEquals1 = false;
    String topicThumbnailUrl = null;
    String topicTitle = null;
    String topicIsNew = null;
    boolean topicIsNewEquals1 = false;
    int topicMovieFirstIconAndroidVisibilityGONEFirstIconAndroidVisibilityVISIBLE = 0;
    int topicIsNewFirstIconAndroidVisibilityVISIBLEFirstIconAndroidVisibilityGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null topic leaves every string null, so both "1" checks are false and both icons end up
      // GONE.
      if (topic != null) {
        // read topic.category
        topicCategory = topic.getCategory();
        // read topic.movie
        topicMovie = topic.getMovie();
        // read topic.thumbnailUrl
        topicThumbnailUrl = topic.getThumbnailUrl();
        // read topic.title
        topicTitle = topic.getTitle();
        // read topic.isNew
        topicIsNew = topic.getNew();
      }


      // read topic.movie.equals("1")
      topicMovieEquals1 = (topicMovie) != null ? topicMovie.equals("1") : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(topicMovieEquals1) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
      // read topic.isNew.equals("1")
      topicIsNewEquals1 = (topicIsNew) != null ? topicIsNew.equals("1") : false;
      if((dirtyFlags & 0x3L) != 0) {
        if(topicIsNewEquals1) {
            dirtyFlags |= 0x20L;
        }
        else {
            dirtyFlags |= 0x10L;
        }
      }

        // read topic.movie.equals("1") ? View.VISIBLE : View.GONE
        topicMovieFirstIconAndroidVisibilityGONEFirstIconAndroidVisibilityVISIBLE = ((topicMovieEquals1) ? (View.VISIBLE) : (View.GONE));
        // read topic.isNew.equals("1") ? View.VISIBLE : View.GONE
        topicIsNewFirstIconAndroidVisibilityVISIBLEFirstIconAndroidVisibilityGONE = ((topicIsNewEquals1) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // firstIcon follows isNew and secondIcon follows movie; for example, movie "1" with isNew
      // "0" shows secondIcon and hides firstIcon. Only the exact string "1" makes an icon visible.
      this.firstIcon.setVisibility(topicIsNewFirstIconAndroidVisibilityVISIBLEFirstIconAndroidVisibilityGONE);
      this.secondIcon.setVisibility(topicMovieFirstIconAndroidVisibilityGONEFirstIconAndroidVisibilityVISIBLE);
      f_2.f0(this.thirdIcon, topicThumbnailUrl, 0);
      // titleText shows the category and bodyText shows the topic title.
      TextViewBindingAdapter.setText(this.titleText, topicCategory);
      TextViewBindingAdapter.setText(this.bodyText, topicTitle);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
