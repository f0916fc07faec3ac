/*
 * Binds one ItemMenu and a userFree flag to a menu row. Each setter records which input changed as
 * a dirty bit and requests a rebind, and executeBindings later pushes the title, icon, badge, text
 * colour and background to the four mapped views. Bit 1 stands for userFree, bit 2 for itemMenu
 * and bit 4 for a full invalidate. setVariable routes ids 32 and 37 to the two setters.
 */
package app.binding

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.resources2.ColorIds
import app.resources2.DrawableIds
import jp.co.welrefen.base.entity.ItemMenu

class ItemMenuBinding(root: View, bindingComponent: DataBindingComponent?) :
    ItemMenuDialogBinding(bindingComponent, root) {
  /**
   * Starts at -1, with all bits set, until init calls invalidateAll, which replaces it with 4.
   * executeBindings reads it and clears it to 0 under the same lock.
   */
  var dirtyFlags = -1L
  val badgeView: ImageView
  val iconView: ImageView
  val rootLayout: RelativeLayout
  val titleText: TextView

  init {
    // Four views are expected, in the order root, badge, icon, title; their tags are cleared
    // before the root receives this binding's tag.
    val bindings = mapBindings(bindingComponent, root, 4, null , null )
    this.rootLayout = bindings[0] as RelativeLayout
    this.rootLayout.tag = null
    this.badgeView = bindings[1] as ImageView
    this.badgeView.tag = null
    this.iconView = bindings[2] as ImageView
    this.iconView.tag = null
    this.titleText = bindings[3] as TextView
    this.titleText.tag = null
    setRootTag(root)
    invalidateAll()
  }
  override fun setUserFree(userFree: Boolean?) {
    this.userFree = userFree
    synchronized(this) {
      dirtyFlags = dirtyFlags or 1L
    }
    notifyPropertyChanged(32)
    super.requestRebind()
  }
  override fun setItemMenu(itemMenu: ItemMenu?) {
    this.itemMenu = itemMenu
    synchronized(this) {
      dirtyFlags = dirtyFlags or 2L
    }
    notifyPropertyChanged(37)
    super.requestRebind()
  }
  protected override fun executeBindings() {
    var iconRes: Int
    var titleStr: String?
    var badgeVisibilityInt: Int
    var isSelected: Boolean
    var userFreeDrawable: Boolean
    var textColor: Int
    var bg: Drawable?
    var dirtyFlags: Long
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val userFree = this.userFree
    val itemMenu = this.itemMenu
    iconRes = 0
    titleStr = null
    badgeVisibilityInt = 0
    isSelected = false
    userFreeDrawable = false
    textColor = 0
    bg = null
    var itemMenuIsNewBoolean = false
    // Mask 7 means any input or an invalidate changed. Mask 6 means the item or an invalidate
    // changed, so a lone userFree change leaves the title, icon and badge as they are.
    if (dirtyFlags and 7L != 0L) {
      if (dirtyFlags and 6L  != 0L) {
        // A null item leaves the title null, the icon 0 and the badge GONE.
        if (itemMenu != null) {
          titleStr = itemMenu.content
          iconRes = itemMenu.resource
          itemMenuIsNewBoolean = itemMenu.isNew
        }
        if (dirtyFlags and 6L  != 0L) {
          dirtyFlags = if (itemMenuIsNewBoolean) {
            dirtyFlags or 256L
          } else {
            dirtyFlags or 128L
          }
        }
        badgeVisibilityInt = if (itemMenuIsNewBoolean) View.VISIBLE else View.GONE
      }
      // Read on any change, because selection and userFree together decide the colours below.
      isSelected = itemMenu?.isSelected ?: false
      dirtyFlags = if (dirtyFlags and 7L  != 0L) {
        if (isSelected) dirtyFlags or 1024L else dirtyFlags or 512L
      } else {
        dirtyFlags
      }
    }
    // userFree is only consulted when the item is not selected (bit 512); a null userFree unboxes
    // to false.
    userFreeDrawable = if (dirtyFlags and 512L  != 0L) ViewDataBinding.safeUnbox(userFree) else false

    if (dirtyFlags and 7L  != 0L) {
      // The row is highlighted when it is selected or userFree. For example, isSelected false and
      // userFree true gives li true, so charcoal text on back_ground_selected_menu; both false
      // gives white text on back_ground_menu.
      val li = if (isSelected) true else userFreeDrawable
      dirtyFlags = if (dirtyFlags and 7L != 0L) {
        if (li) dirtyFlags or 16L or 64L else dirtyFlags or 8L or 32L
      } else {
        dirtyFlags
      }

      textColor = ViewDataBinding.getColorFromResource(this.titleText, if (li) ColorIds.colorCharcoal else ColorIds.white)
      bg = AppCompatResources.getDrawable(if (li) {
        this.rootLayout.getContext()
      } else {
        this.rootLayout.getContext()
      },
          if (li) DrawableIds.back_ground_selected_menu else DrawableIds.back_ground_menu)
    }
    if (dirtyFlags and 7L  != 0L) {
      ViewBindingAdapter.setBackground(this.rootLayout, bg)
      this.titleText.setTextColor(textColor)
    }
    if (dirtyFlags and 6L  != 0L) {
      this.badgeView.visibility = badgeVisibilityInt
      this.iconView.setImageResource(iconRes)
      TextViewBindingAdapter.setText(this.titleText, titleStr)
    }
  }
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 4L
    }
    requestRebind()
  }
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }
  /**
   * Returns false for any id other than 32 or 37, so the caller knows the variable was not taken.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (32 == variableId) {
      setUserFree(variable as Boolean?)
    } else if (37 == variableId) {
      setItemMenu(variable as ItemMenu?)
    } else {
      variableSet = false
    }
    return variableSet
  }
}
