/*
 * Abstract binding for an info list item that holds its container and title views and an Info
 * entity, which subclasses bind through setInfo.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;
import jp.co.welrefen.base.entity.Info;

public abstract class InfoItemBinding extends ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final RelativeLayout container;

  public Info info;

  public final TextView titleText;

  static {
    DEFAULT_VALUE = 0;
  }

  public InfoItemBinding(Object _bindingComponent, View _root, RelativeLayout container,
      TextView titleText) {
    // Zero asks the base class for no observable slots.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.titleText = titleText;
  }

  public abstract void setInfo(Info info);

  public static InfoItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Inflates rv_item_cymevo_info and returns its binding; with a null binding component the
    // library's default component is used, and attachToRoot has the usual LayoutInflater meaning.
    return ViewDataBinding.<InfoItemBinding>inflateInternal(inflater, LayoutIds.rv_item_cymevo_info,
        root, attachToRoot, null);
  }
}
