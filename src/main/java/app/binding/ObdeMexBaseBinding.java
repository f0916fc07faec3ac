/*
 * Abstract binding base for a screen with previous and next buttons, two race recycler views,
 * three text links and a view pager. It also holds two bindable values. ObdeMexBindingImpl maps
 * these views, turns loading into a title and turns cymevoResult into arrow backgrounds and layout
 * visibility.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.entity.CymevoResult;
import jp.co.welrefen.base.ui.ViewPagerFixed;

/**
 * Base binding for the race-week screen. Subclasses implement the setters that store and bind
 * loading and cymevoResult.
 */
public abstract class ObdeMexBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton prevButton;

    @NonNull
    public final ImageButton nextButton;

    @NonNull
    public final RecyclerView raceListView;

    @NonNull
    public final RecyclerView raceTabView;

    @NonNull
    public final TextView myRaceView;

    @NonNull
    public final TextView lastWeekView;

    @NonNull
    public final TextView pdfRacingView;

    @NonNull
    public final ViewPagerFixed viewPager;


    /**
     * These fields are written by the subclass setters, which also call notifyPropertyChanged for
     * them. In ObdeMexBindingImpl a null loading is treated as false.
     */
    @Bindable
    public Boolean loading;

    @Bindable
    public CymevoResult cymevoResult;


    public abstract void setLoading(Boolean loading);

    public abstract void setCymevoResult(CymevoResult cymevoResult);


    public ObdeMexBaseBinding(Object _bindingComponent, View _root, ImageButton prevButton, ImageButton nextButton, RecyclerView raceListView, RecyclerView raceTabView, TextView myRaceView, TextView lastWeekView, TextView pdfRacingView, ViewPagerFixed viewPager) {
        // No observable field slots. Only the setters mark the binding dirty, not changes inside a
        // CymevoResult.
        super(_bindingComponent, _root, 0);
        this.prevButton = prevButton;
        this.nextButton = nextButton;
        this.raceListView = raceListView;
        this.raceTabView = raceTabView;
        this.myRaceView = myRaceView;
        this.lastWeekView = lastWeekView;
        this.pdfRacingView = pdfRacingView;
        this.viewPager = viewPager;
    }
}
