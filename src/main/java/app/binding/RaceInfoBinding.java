/*
 * Abstract base for race info rows that holds five text views and the current Race in mRace, with
 * no local observers. RaceHeaderBinding writes mRace in setVariable and reads it in
 * executeBindings.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.Race;

public abstract class RaceInfoBinding extends ViewDataBinding {
  public final TextView headText;
  public final TextView raceNumberText;
  public final TextView raceNameText;
  public final TextView raceDateText;
  public final TextView raceGradeText;
  public Race mRace;

  public RaceInfoBinding(Object _bindingComponent, View _root,
      TextView headText, TextView raceNumberText, TextView raceNameText, TextView raceDateText,
      TextView raceGradeText) {
    super(_bindingComponent, _root, 0);
    this.headText = headText;
    this.raceNumberText = raceNumberText;
    this.raceNameText = raceNameText;
    this.raceDateText = raceDateText;
    this.raceGradeText = raceGradeText;
  }
}
