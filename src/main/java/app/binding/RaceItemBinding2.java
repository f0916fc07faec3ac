/*
 * Abstract binding base for a race item with title, subtitle and detail text views and two
 * bindable values, raceItem and loading, whose setters subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.DataRaceItem;

public abstract class RaceItemBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView detailText;


    @Bindable
    public Boolean loading;

    @Bindable
    public DataRaceItem raceItem;


    public abstract void setRaceItem(DataRaceItem raceItem);

    public abstract void setLoading(Boolean loading);


    public RaceItemBinding2(Object _bindingComponent, View _root, TextView titleView, TextView subtitleView, TextView detailView) {
        // Reserves no observable-field slots. Constructor parameters named ...View are stored in
        // fields named ...Text.
        super(_bindingComponent, _root, 0);
        this.titleText = titleView;
        this.subtitleText = subtitleView;
        this.detailText = detailView;
    }
}
