/*
 * Concrete binding that fills a race header row from a Race entity. setVariable with id 58 stores
 * the race, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the flags under the lock, and when either bit is set it reads the Race fields
 * and derives three display strings. It then pushes those strings and the raw values to the views
 * through TextViewBindingAdapter and the f_2 calls. The nine-slot array supplies the root, a
 * title, a detail image and the five RaceInfoBinding text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.resources2.StringIds;
import app.resources2.ViewIds;
import jp.co.welrefen.base.entity.Race;
import kotlinx.coroutines.internal.f_2;
import util.StringUtils;

public final class RaceHeaderBinding extends RaceInfoBinding {
  public static final SparseIntArray viewIds = new SparseIntArray();

  static {
    // Slot 8 is filled by this id; slots 0 to 7 come from binding tags in the layout.
    viewIds.put(ViewIds.img_detail, 8);
  }

  public final RelativeLayout rootLayout;
  public final TextView titleView;
  public final ImageView detailImage;

  public RaceHeaderBinding(View root, DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
  }
  private RaceHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: headText is slot 6, raceNumberText slot 1,
    // raceNameText slot 5, raceDateText slot 4 and raceGradeText slot 2.
    super(bindingComponent, root
        , (TextView) bindings[6]
        , (TextView) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    this.detailImage = (ImageView) bindings[7];
    this.detailImage.setTag(null);
    // The base-class text views are tag-mapped too, so their tags are cleared here, after super
    // has assigned them.
    this.headText.setTag(null);
    this.raceNumberText.setTag(null);
    this.raceNameText.setTag(null);
    this.raceDateText.setTag(null);
    this.raceGradeText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 means invalidate all, and bit 0x1 is kept for a race change.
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
    if (58 == variableId) {
      this.mRace = (Race) variable;
      // The flag update is locked so it cannot interleave with executeBindings copying and
      // clearing the field.
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // Property listeners are notified first, then the rebind is scheduled; executeBindings runs
      // later, not inside this call.
      notifyPropertyChanged(58);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing in one locked block means a change that arrives during the bind sets a
    // fresh bit and gets another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Race race = mRace;
    String javaLangStringTosuHeading = null;
    String javaLangStringKyori1 = null;
    String raceRaceNum = null;
    String raceRaceName = null;
    String raceGradeCd = null;
    String raceTrackKubun = null;
    String raceState = null;
    String raceStartDatetime = null;
    String raceStart = null;
    String raceRaceNumRAndRaceName = null;
    String courseKyori = null;
    String raceCourse = null;
    String raceJyoken = null;
    String raceKyori = null;
    String raceTosu = null;
    String raceWin5 = null;

    // Mask 0x3 covers both the race bit and the invalidate bit.
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null race every field local stays null, and the views below are set from those
      // nulls.
      if (race != null) {
        // read race.trackKubun
        raceTrackKubun = race.getTrackKubun();
        // read race.raceNum
        raceRaceNum = race.getRaceNum();
        // read race.state
        raceState = race.getState();
        // read race.course
        raceCourse = race.getCourse();
        // read race.jyoken
        raceJyoken = race.getJyoken();
        // read race.kyori
        raceKyori = race.getKyori();
        // read race.tosu
        raceTosu = race.getTosu();
        // read race.win5
        raceWin5 = race.getWin5();
        // read race.raceName
        raceRaceName = race.getRaceName();
        // read race.start
        raceStart = race.getStart();
        // read race.gradeCd
        raceGradeCd = race.getGradeCd();
        // read race.startDatetime
        raceStartDatetime = race.getStartDatetime();
      }
      // Example: raceNum "11" gives "11R".
      raceRaceNumRAndRaceName = raceRaceNum + "R";
      courseKyori = StringUtils.concat(raceCourse, raceKyori);
      // The tosu value is followed by the head string resource, loaded through headText's
      // resources.
      javaLangStringTosuHeading = StringUtils.builderOf(raceTosu).append(headText.getResources().getString(StringIds.head)).toString();
      // The result of StringUtils.concat on course and kyori gets "m" appended.
      javaLangStringKyori1 = courseKyori + "m";
    }
    // Uses the same mask as above, so views update exactly when the strings were recomputed.
    if ((dirtyFlags & 0x3L) != 0) {
      // rootLayout and raceNumberText both receive the state and start datetime pair; titleView
      // takes gradeCd and jyoken, and raceNameText takes trackKubun and the distance text.
      f_2.a0(this.rootLayout, raceState, raceStartDatetime);
      f_2.m0(this.titleView, raceGradeCd);
      f_2.r0(this.titleView, raceJyoken);
      f_2.e0(this.detailImage, raceWin5);
      f_2.r0(this.headText, javaLangStringTosuHeading);
      TextViewBindingAdapter.setText(this.raceNumberText, raceRaceNumRAndRaceName);
      f_2.n0(this.raceNumberText, raceState, raceStartDatetime);
      f_2.o0(this.raceNameText, raceTrackKubun);
      f_2.r0(this.raceNameText, javaLangStringKyori1);
      f_2.r0(this.raceDateText, raceStart);
      // raceGradeText receives the race name, not the grade code, which goes to titleView instead.
      TextViewBindingAdapter.setText(this.raceGradeText, raceRaceName);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
