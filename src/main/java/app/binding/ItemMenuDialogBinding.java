/*
 * Abstract binding for a menu dialog row with no view references of its own; subclasses bind an
 * ItemMenu and a nullable userFree flag, and no observable slots are reserved.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.ItemMenu;

public abstract class ItemMenuDialogBinding extends ViewDataBinding {
  public ItemMenu itemMenu;

  public Boolean userFree;

  public ItemMenuDialogBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }

  public abstract void setItemMenu(ItemMenu itemMenu);

  public abstract void setUserFree(Boolean userFree);
}
