/*
 * Holds the views of the live race screen and keeps a RaceLiveViewModel reference without binding
 * anything from it. Here setViewModel is concrete and only assigns the field. With zero observed
 * sources, changing it schedules no rebinding, and getViewModel returns whatever was last set, or
 * null.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.netkeiba.ui.modules.racelive.RaceLiveViewModel;

/**
 * Binding base of fragment_race_live: the live race list and the abroad live list, each with its
 * heading and "more" link. Nothing is bound from the view model; RaceLiveFragment fills the lists
 * through their adapters.
 */
public abstract class RaceLiveBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final RecyclerView abroadRecycler;
    public final RecyclerView liveRecycler;
    /**
     * Typed as a LinearLayout although named like a text view, so casting it to TextView would
     * fail at run time.
     */
    public final LinearLayout tvRaceLive;
    public final TextView tvRaceLiveAbroad;
    public final TextView more;
    public final TextView moreCentral;

    protected RaceLiveViewModel mViewModel;

    protected RaceLiveBinding(Object _bindingComponent, View _root, LinearLayout rootLayout,
            RecyclerView abroadRecycler, RecyclerView liveRecycler, LinearLayout tvRaceLive,
            TextView tvRaceLiveAbroad, TextView more, TextView moreCentral) {
        // Zero observed sources, so no listeners are registered and the views never refresh from
        // data on their own.
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.abroadRecycler = abroadRecycler;
        this.liveRecycler = liveRecycler;
        this.tvRaceLive = tvRaceLive;
        this.tvRaceLiveAbroad = tvRaceLiveAbroad;
        this.more = more;
        this.moreCentral = moreCentral;
    }

    public RaceLiveViewModel getViewModel() {
        return mViewModel;
    }

    /** The layout binds no expression from the view model; it is only kept. */
    public void setViewModel(RaceLiveViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
