/*
 * Binds a race item layout that spans several root views, showing text from a DataRaceItem and
 * using a loading flag to switch dividers and rows between VISIBLE and GONE. Each setter stores
 * its value, ORs its bit into mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears the flags and updates only the views whose inputs changed. Bit 0x1 is loading, 0x2 is
 * raceItem and 0x4 is a full invalidation, so mask 0x5 selects the visibility work and 0x6 the
 * text work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.DataRaceItem;
import util.FragmentUtils;

public final class RaceItemBinding3 extends RaceItemBinding2 {
  /**
   * Only textColumn3 is found by id; every other view in the 19-slot array is located by its
   * binding tag.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.textColumn3, 18);
  }

  @NonNull
  public final View topDivider;
  @NonNull
  public final LinearLayout topRow;
  @NonNull
  public final View secondDivider;
  @NonNull
  public final LinearLayout secondRow;
  @NonNull
  public final View thirdDivider;
  @NonNull
  public final LinearLayout thirdRow;
  @NonNull
  public final TextView nameText;
  @NonNull
  public final TextView nameValueText;
  @NonNull
  public final View fourthDivider;
  @NonNull
  public final TextView hrsText;
  @NonNull
  public final TextView weightText;
  @NonNull
  public final View fifthDivider;
  @NonNull
  public final LinearLayout extraRow;
  @NonNull
  public final TextView trainerText;
  @NonNull
  public final TextView jockeyText;

  public long mDirtyFlags = -1L;

  public RaceItemBinding3(DataBindingComponent bindingComponent, View[] root) {
    // mapBindings walks every root view in the array; 19 is the slot count, one past the highest
    // index 18.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
  }

  private RaceItemBinding3(DataBindingComponent bindingComponent, View[] root,
                           Object[] bindings) {
    // The base class receives only the first root view, together with the three text views it
    // owns.
    super(bindingComponent, root[0]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[14]
        );
    final TextView textColumn3 = (TextView) bindings[18];
    this.topDivider = (View) bindings[0];
    // Each captured view has its binding tag cleared so the tag does not stay on the view.
    this.topDivider.setTag(null);
    this.topRow = (LinearLayout) bindings[1];
    this.topRow.setTag(null);
    this.secondDivider = (View) bindings[10];
    this.secondDivider.setTag(null);
    this.secondRow = (LinearLayout) bindings[11];
    this.secondRow.setTag(null);
    this.thirdDivider = (View) bindings[12];
    this.thirdDivider.setTag(null);
    this.thirdRow = (LinearLayout) bindings[13];
    this.thirdRow.setTag(null);
    this.nameText = (TextView) bindings[15];
    this.nameText.setTag(null);
    this.nameValueText = (TextView) bindings[16];
    this.nameValueText.setTag(null);
    this.fourthDivider = (View) bindings[17];
    this.fourthDivider.setTag(null);
    this.hrsText = (TextView) bindings[3];
    this.hrsText.setTag(null);
    this.weightText = (TextView) bindings[4];
    this.weightText.setTag(null);
    this.fifthDivider = (View) bindings[5];
    this.fifthDivider.setTag(null);
    this.extraRow = (LinearLayout) bindings[6];
    this.extraRow.setTag(null);
    this.trainerText = (TextView) bindings[8];
    this.trainerText.setTag(null);
    this.jockeyText = (TextView) bindings[9];
    this.jockeyText.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.detailText.setTag(null);
    // setRootTag takes the whole array so every root view points back to this binding.
    setRootTag(root);
    // invalidateAll sets bit 0x4, which lies in both masks 0x5 and 0x6, so the first pass fills
    // every view even before any variable is set.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Replaces the flags with 0x4 rather than ORing, since that bit already forces both update
      // paths.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings runs, and again after any setter.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids 28 and 5 are the ids of the loading and raceItem variables, the same ones passed to
    // notifyPropertyChanged; any other id returns false so the caller knows this layout did not
    // take it.
    if (28 == variableId) {
      setLoading((Boolean) variable);
    }
    else if (5 == variableId) {
      setRaceItem((DataRaceItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setLoading(@Nullable Boolean Loading) {
    this.loading = Loading;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property 28 before scheduling the rebind, so observers of this binding learn of the
    // change even though the views update later.
    notifyPropertyChanged(28);
    super.requestRebind();
  }
  @Override
  public final void setRaceItem(@Nullable DataRaceItem RaceItem) {
    this.raceItem = RaceItem;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    // Copying the flags and zeroing them inside the lock means a setter called during this pass
    // marks a new pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean loading = this.loading;
    DataRaceItem raceItem = this.raceItem;
    int loadingViewVisibleViewGone = 0;
    String raceItemLoadWeight = null;
    String raceItemKinryoTotal = null;
    String raceItemHrsName = null;
    String raceItemTrainerName = null;
    String raceItemRaceInfo5 = null;
    String raceItemJockeyName = null;
    String raceItemRaceInfo3 = null;
    String raceItemRaceInfo4 = null;
    String raceItemSexHrsAge = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // safeUnbox turns a null loading into false, so an unset flag hides the rows.
      boolean loadingSafeUnbox = ViewDataBinding.safeUnbox(loading);

      if((dirtyFlags & 0x5L) != 0) {
        if(loadingSafeUnbox) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }

        // read loading ? View.VISIBLE : View.GONE
        loadingViewVisibleViewGone = ((loadingSafeUnbox) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // With a null item every string stays null, and the text views below are set to null.
        if (raceItem != null) {
            raceItemLoadWeight = raceItem.getLast3fAverageValue();
            raceItemKinryoTotal = raceItem.getLast3fKyoriBestTitle();
            raceItemHrsName = raceItem.getLast3fTrackBestTitle();
            raceItemTrainerName = raceItem.getLast3fTrackBestValue();
            raceItemRaceInfo5 = raceItem.getRentaiWeight();
            raceItemJockeyName = raceItem.getLast3fKyoriBestValue();
            raceItemRaceInfo3 = raceItem.getRecentKyakushitsu();
            raceItemRaceInfo4 = raceItem.getLateRate();
            raceItemSexHrsAge = raceItem.getLast3fAverageTitle();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {
      // Example: loading true gives VISIBLE on all nine views; false or null gives GONE.
      this.topDivider.setVisibility(loadingViewVisibleViewGone);
      this.topRow.setVisibility(loadingViewVisibleViewGone);
      this.secondDivider.setVisibility(loadingViewVisibleViewGone);
      this.secondRow.setVisibility(loadingViewVisibleViewGone);
      this.thirdDivider.setVisibility(loadingViewVisibleViewGone);
      this.thirdRow.setVisibility(loadingViewVisibleViewGone);
      this.fourthDivider.setVisibility(loadingViewVisibleViewGone);
      this.fifthDivider.setVisibility(loadingViewVisibleViewGone);
      this.extraRow.setVisibility(loadingViewVisibleViewGone);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      // Views take the item fields shown here, not the fields their names suggest. For example,
      // nameText takes the rentai weight.
      TextViewBindingAdapter.setText(this.nameText, raceItemRaceInfo5);
      TextViewBindingAdapter.setText(this.nameValueText, raceItemRaceInfo4);
      TextViewBindingAdapter.setText(this.hrsText, raceItemHrsName);
      TextViewBindingAdapter.setText(this.weightText, raceItemKinryoTotal);
      // Trainer and jockey text go through FragmentUtils.bindText instead of
      // TextViewBindingAdapter.
      FragmentUtils.bindText(this.trainerText, raceItemTrainerName);
      FragmentUtils.bindText(this.jockeyText, raceItemJockeyName);
      // titleText, subtitleText and detailText come from RaceItemBinding2 and receive the last-3F
      // average title, the average value and the recent kyakushitsu value.
      TextViewBindingAdapter.setText(this.titleText, raceItemSexHrsAge);
      TextViewBindingAdapter.setText(this.subtitleText, raceItemLoadWeight);
      TextViewBindingAdapter.setText(this.detailText, raceItemRaceInfo3);
    }
  }
}
