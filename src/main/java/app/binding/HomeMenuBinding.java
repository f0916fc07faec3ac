/*
 * Concrete binding for the home menu screen, which has no variables and binds no expressions. The
 * constructor maps a 37-slot array, where slot 0 is the root RelativeLayout and slots 1 to 36 come
 * from the ids in viewIdToIndex. It then hands twenty MenuView entries and the eight viewGray
 * Views to the HomeMenuBindingBase constructor. After that the dirty flag only records whether
 * invalidateAll has run since the last executeBindings, and hasPendingBindings reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.widget.MenuView;

public final class HomeMenuBinding extends HomeMenuBindingBase {
  /**
   * Maps each view id to its slot in the array mapBindings returns; the size 37 passed below must
   * exceed the largest index here, 36, or that slot would not fit.
   */
  public static final SparseIntArray viewIdToIndex = new SparseIntArray();

  static {
    viewIdToIndex.put(ViewIds.imageGroundMenu, 1);
    viewIdToIndex.put(ViewIds.textTitleRaceMenu, 2);
    viewIdToIndex.put(ViewIds.nestedScrollMenu, 3);
    viewIdToIndex.put(ViewIds.viewGrayOne, 4);
    viewIdToIndex.put(ViewIds.textButtonRaceTable, 5);
    viewIdToIndex.put(ViewIds.viewGrayTwo, 6);
    viewIdToIndex.put(ViewIds.mvHorseRacingNewspaper, 7);
    viewIdToIndex.put(ViewIds.mvTrainingTime, 8);
    viewIdToIndex.put(ViewIds.mvStableComment, 9);
    viewIdToIndex.put(ViewIds.mvTimeIndex, 10);
    viewIdToIndex.put(ViewIds.mvBulletinBoard, 11);
    viewIdToIndex.put(ViewIds.mvBulletinPaddock, 12);
    viewIdToIndex.put(ViewIds.viewGrayThree, 13);
    viewIdToIndex.put(ViewIds.textTitleMenuIpat, 14);
    viewIdToIndex.put(ViewIds.viewGrayFour, 15);
    viewIdToIndex.put(ViewIds.linearIpat, 16);
    viewIdToIndex.put(ViewIds.mvIpatCooperation, 17);
    viewIdToIndex.put(ViewIds.mvDepositsAndWithdrawals, 18);
    viewIdToIndex.put(ViewIds.mvVotingIntroduction, 19);
    viewIdToIndex.put(ViewIds.mvMyBalance, 20);
    viewIdToIndex.put(ViewIds.viewGrayFive, 21);
    viewIdToIndex.put(ViewIds.textButtonRaceAnalytics, 22);
    viewIdToIndex.put(ViewIds.viewGraySix, 23);
    viewIdToIndex.put(ViewIds.mvPastResult, 24);
    viewIdToIndex.put(ViewIds.mvPedigree, 25);
    viewIdToIndex.put(ViewIds.mvTimeYouHave, 26);
    viewIdToIndex.put(ViewIds.mvToneDeviationValue, 27);
    viewIdToIndex.put(ViewIds.mvBattleTable, 28);
    viewIdToIndex.put(ViewIds.viewGraySeven, 29);
    viewIdToIndex.put(ViewIds.textButtonRaceOther, 30);
    viewIdToIndex.put(ViewIds.viewGrayEight, 31);
    viewIdToIndex.put(ViewIds.mvSpecialFeature, 32);
    viewIdToIndex.put(ViewIds.mvOtherOne, 33);
    viewIdToIndex.put(ViewIds.mvOtherTwo, 34);
    viewIdToIndex.put(ViewIds.mvReferenceVideo, 35);
    viewIdToIndex.put(ViewIds.mvHorseRacingSpecialtyPaper, 36);
  }

  public HomeMenuBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, null, viewIdToIndex));
  }
  private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order, so slot 28
    // (mvBattleTable) comes first and the last eight are the viewGray views. Each cast throws
    // ClassCastException at construction if the layout has another view type under that id, and
    // swapping two entries would silently give a view to the wrong field.
    super(bindingComponent, root
        , (MenuView) bindings[28]
        , (MenuView) bindings[11]
        , (MenuView) bindings[12]
        , (MenuView) bindings[18]
        , (MenuView) bindings[7]
        , (MenuView) bindings[36]
        , (MenuView) bindings[17]
        , (MenuView) bindings[20]
        , (MenuView) bindings[33]
        , (MenuView) bindings[34]
        , (MenuView) bindings[24]
        , (MenuView) bindings[25]
        , (MenuView) bindings[35]
        , (MenuView) bindings[32]
        , (MenuView) bindings[9]
        , (MenuView) bindings[10]
        , (MenuView) bindings[26]
        , (MenuView) bindings[27]
        , (MenuView) bindings[8]
        , (MenuView) bindings[19]
        , (View) bindings[31]
        , (View) bindings[21]
        , (View) bindings[15]
        , (View) bindings[4]
        , (View) bindings[29]
        , (View) bindings[23]
        , (View) bindings[13]
        , (View) bindings[6]
        );
    ((RelativeLayout) bindings[0]).setTag(null);
    // Stores this binding on the root view so the library can find it from that view later.
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x1 and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // Any nonzero value means invalidateAll ran and executeBindings has not yet reset it.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    // There are no expressions, so the rebind only resets the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every id falls to the default and reports no change.
    switch (localFieldId) {
        default: 
            return false;
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
