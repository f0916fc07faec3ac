/*
 * Holds the views of one race row and the Race it shows. setRace is abstract, so storing the race
 * and updating the views belong to the subclass, and getRace returns mRace as the subclass left
 * it. Rows are created through inflate, which inflates item_race and returns the binding the data
 * binding runtime maps to that layout. Constructor parameters are positional and follow the field
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;
import jp.co.welrefen.base.entity.Race;

/**
 * Binding base of one race row of a race list (item_race). RaceDetailBindingImpl fills the fields in
 * this order and binds them from the race.
 */
public abstract class RaceRowBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final ImageView myRaceIcon;
    public final ImageView menuButton;
    public final ImageView win5View;
    public final LinearLayout gradeView;
    public final TextView dateView;
    public final TextView distanceView;
    public final TextView jyokenView;
    public final TextView raceNameView;
    public final TextView raceNumView;
    public final TextView startView;

    /**
     * Null until the subclass's setRace stores a race.
     */
    protected Race mRace;

    protected RaceRowBinding(Object _bindingComponent, View _root, FrameLayout container,
            ImageView myRaceIcon, ImageView menuButton, ImageView win5View, LinearLayout gradeView,
            TextView dateView, TextView distanceView, TextView jyokenView, TextView raceNameView,
            TextView raceNumView, TextView startView) {
        // Zero observed sources: the Race object is not watched for changes, so a row shows new
        // data only when a race is pushed through setRace again.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.myRaceIcon = myRaceIcon;
        this.menuButton = menuButton;
        this.win5View = win5View;
        this.gradeView = gradeView;
        this.dateView = dateView;
        this.distanceView = distanceView;
        this.jyokenView = jyokenView;
        this.raceNameView = raceNameView;
        this.raceNumView = raceNumView;
        this.startView = startView;
    }

    public Race getRace() {
        return mRace;
    }

    public abstract void setRace(Race race);

    public static RaceRowBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // Passes null as the binding component, so the row's binding gets no DataBindingComponent.
        // With attachToRoot true, the inflated row is added to root at once.
        return ViewDataBinding.<RaceRowBinding>inflateInternal(inflater, LayoutIds.item_race, root,
                attachToRoot, null);
    }
}
