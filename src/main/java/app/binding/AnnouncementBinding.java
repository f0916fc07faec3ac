/*
 * Abstract data binding holder for the announcement list item, keeping the row's LinearLayout and
 * TextView as public fields. AnnouncementInfoBinding extends it with the binding logic, and the
 * static inflate asks ViewDataBinding.inflateInternal to build an instance from
 * rv_item_announcement.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

public abstract class AnnouncementBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout announcementLayout;

  public final TextView announcementText;

  public AnnouncementBinding(View _root, LinearLayout announcementLayout,
      TextView announcementText, Object _bindingComponent) {
    // The zero is the local field count, so this binding registers no observers for subclasses to
    // react to.
    super(_bindingComponent, _root, 0);
    this.announcementLayout = announcementLayout;
    this.announcementText = announcementText;
  }

  /** Inflates rv_item_announcement through data binding. */
  public static AnnouncementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root, and the default binding
    // component from DataBindingUtil is given to the new binding.
    return ViewDataBinding.<AnnouncementBinding>inflateInternal(inflater,
        LayoutIds.rv_item_announcement, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
