/*
 * Abstract binding for a race result row inflated from rv_race_horse_basic_information. It holds
 * three row layouts, eight text views and six bound values: odds, rank, badge and highlight flags,
 * race name and a RaceResult. The getters return the stored fields directly, and the setters are
 * abstract, so a concrete subclass decides how each value reaches the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import jp.co.welrefen.base.entity.RaceResult;
import jp.co.welrefen.base.ui.CustomEllipsizeTextView;

public abstract class RaceResultItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final CustomEllipsizeTextView nameView;

  public final TextView textBaba;

  public final TextView textChaku;

  public final TextView textCourse;

  public final CustomEllipsizeTextView commentView;

  public final TextView textGrade;

  public final TextView mTextBracketValue;

  public final CustomEllipsizeTextView remarkView;

  public Float mOddsValue;

  public Float mRankValue;

  public Boolean mShowBadge;

  public Boolean mHighlighted;

  public String mRaceName;

  public RaceResult mRaceResult;

  /**
   * Parameter names do not match the fields they fill: numberText goes to textBaba, gateText to
   * textChaku, weightText to textCourse, oddsText to textGrade and rankText to mTextBracketValue,
   * so callers must pass views by position.
   */
  public RaceResultItemBinding(Object _bindingComponent, View _root,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      CustomEllipsizeTextView nameView, TextView numberText, TextView gateText, TextView weightText,
      CustomEllipsizeTextView commentView, TextView oddsText, TextView rankText,
      CustomEllipsizeTextView remarkView) {
    // Zero local observers, because the bound values are plain fields rather than observables.
    super(_bindingComponent, _root, 0);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.nameView = nameView;
    this.textBaba = numberText;
    this.textChaku = gateText;
    this.textCourse = weightText;
    this.commentView = commentView;
    this.textGrade = oddsText;
    this.mTextBracketValue = rankText;
    this.remarkView = remarkView;
  }

  /**
   * The boxed fields start null, so each getter returns null until something assigns its field.
   */
  public Boolean getShowBadge() {
    return mShowBadge;
  }

  public Boolean getHighlighted() {
    return mHighlighted;
  }

  public String getRaceName() {
    return mRaceName;
  }

  public RaceResult getRaceResult() {
    return mRaceResult;
  }

  public Float getOddsValue() {
    return mOddsValue;
  }

  public Float getRankValue() {
    return mRankValue;
  }

  public static RaceResultItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Passes a null binding component, unlike AnnouncementBinding, which uses DataBindingUtil's
    // default.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.rv_race_horse_basic_information,
        root, attachToRoot, null);
  }

  public abstract void setShowBadge(Boolean showBadge);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setRaceName(String raceName);

  public abstract void setRaceResult(RaceResult raceResult);

  public abstract void setOddsValue(Float oddsValue);

  public abstract void setRankValue(Float rankValue);
}
