package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.RaceResult;
import jp.co.welrefen.base.ui.CustomEllipsizeTextView;

/**
 * Base for a race-result row. Each of the six bindable values has its own setter, implemented by a
 * subclass.
 */
public abstract class RaceResultItemBinding extends ViewDataBinding {
  public static final int NONE = 0;

  public final LinearLayout rowOne;

  public final LinearLayout rowTwo;

  public final LinearLayout rowThree;

  public final CustomEllipsizeTextView nameView;

  public final TextView numberText;

  public final TextView gateText;

  public final TextView weightText;

  public final CustomEllipsizeTextView commentView;

  public final TextView oddsText;

  public final TextView rankText;

  public final CustomEllipsizeTextView remarkView;

  /**
   * The boxed Float and Boolean types let these values stay null until their setters are called.
   */
  public Float mOddsValue;

  public Float mRankValue;

  public Boolean mShowBadge;

  public Boolean mHighlighted;

  public String mRaceName;

  public RaceResult mRaceResult;

  public RaceResultItemBinding(Object _bindingComponent, View _root,
      LinearLayout rowOne, LinearLayout rowTwo, LinearLayout rowThree,
      CustomEllipsizeTextView nameView, TextView numberText, TextView gateText, TextView weightText,
      CustomEllipsizeTextView commentView, TextView oddsText, TextView rankText,
      CustomEllipsizeTextView remarkView) {
    // The 0 means no observable fields are tracked, so values change only through the setters.
    super(_bindingComponent, _root, 0);
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.nameView = nameView;
    this.numberText = numberText;
    this.gateText = gateText;
    this.weightText = weightText;
    this.commentView = commentView;
    this.oddsText = oddsText;
    this.rankText = rankText;
    this.remarkView = remarkView;
  }

  public abstract void setShowBadge(Boolean showBadge);

  public abstract void setHighlighted(Boolean highlighted);

  public abstract void setRaceName(String raceName);

  public abstract void setRaceResult(RaceResult raceResult);

  public abstract void setOddsValue(Float oddsValue);

  public abstract void setRankValue(Float rankValue);
}
