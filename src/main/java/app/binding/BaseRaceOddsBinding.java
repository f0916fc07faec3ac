/*
 * Holds the odds header's view references and bound values for the horse table, and leaves the
 * binding logic to a subclass. The subclass's constructor hands in each view once. Seven abstract
 * setters receive values whose parameter names match the protected fields, and the subclass
 * decides how those values reach the views. The setter names differ from the fields: setSortType
 * takes oddsValue and setIsLoading takes isFinal. When tracing a value, search by the field name,
 * not the setter name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.co.welrefen.base.entity.GalnoVel;

/**
 * Binding base of the odds header of the horse table: final odds (frame, number, name, odds,
 * time), the expected odds, the update button and the mode switch. RaceOddsBinding fills the
 * fields and binds them from the variables below.
 */
public abstract class BaseRaceOddsBinding extends ViewDataBinding {
    public final RelativeLayout lnFinalOdds;
    public final LinearLayout lnExpectedOdds;
    public final LinearLayout lnContentOdds;
    public final LinearLayout lnNameHorse;
    public final LinearLayout layoutOdds;
    public final LinearLayout lnUpdateOddsButton;
    public final LinearLayout layoutUpdateOddsCount;
    public final TextView tvSwitchMode;

    /**
     * These boxed fields have no initial value, so each stays null until its setter runs. Code
     * that reads one must handle null before unboxing it.
     */
    protected Boolean isFinal;
    protected Boolean isCompact;
    protected String oddsType;
    protected Integer oddsValue;
    protected List<GalnoVel> horses;
    protected Integer updateCount;
    protected Long lastUpdated;

    protected BaseRaceOddsBinding(Object _bindingComponent, View _root,
            RelativeLayout lnFinalOdds,
            LinearLayout lnExpectedOdds,
            LinearLayout lnContentOdds,
            LinearLayout lnNameHorse,
            LinearLayout layoutOdds,
            LinearLayout lnUpdateOddsButton,
            LinearLayout layoutUpdateOddsCount,
            TextView tvSwitchMode) {
        // A local field count of zero means this binding observes no source itself. The views
        // change only when a setter is called.
        super(_bindingComponent, _root, 0);
        this.lnFinalOdds = lnFinalOdds;
        this.lnExpectedOdds = lnExpectedOdds;
        this.lnContentOdds = lnContentOdds;
        this.lnNameHorse = lnNameHorse;
        this.layoutOdds = layoutOdds;
        this.lnUpdateOddsButton = lnUpdateOddsButton;
        this.layoutUpdateOddsCount = layoutUpdateOddsCount;
        this.tvSwitchMode = tvSwitchMode;
    }

    public abstract void setIsLoading(Boolean isFinal);

    public abstract void setIsScoreMode(Boolean isCompact);

    public abstract void setOddsType(String oddsType);

    public abstract void setSortType(Integer oddsValue);

    public abstract void setHorseList(List<GalnoVel> horses);

    public abstract void setUpdateOddsCount(Integer updateCount);

    public abstract void setUpdateTime(Long lastUpdated);
}
