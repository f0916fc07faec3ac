/*
 * Abstract binding for a layout with a LinearLayout container, a RecyclerView list and a title
 * TextView, together with the Cymevo entity it shows, which subclasses set through setCymevo. The
 * constructor reports zero observed fields and stores the title view under both titleView and
 * tvInfo, so the two fields always refer to the same TextView.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.entity.Cymevo;

public abstract class CymevoBinding extends ViewDataBinding {

    public final LinearLayout container;

    public final RecyclerView list;

    public final TextView titleView;

    /** tv_race_info, the scrolling info line (titleView's view) that RaceCallback fills. */
    public final TextView tvInfo;

    public Cymevo cymevo;

    public CymevoBinding(Object ignored, View view, LinearLayout cymevoContentContainer, RecyclerView cymevoRecyclerView, TextView tvCymevoTitle) {
        super(ignored, view, 0);
        container = cymevoContentContainer;
        list = cymevoRecyclerView;
        titleView = tvCymevoTitle;
        tvInfo = tvCymevoTitle;
    }

    public abstract void setCymevo(Cymevo cymevo);
}
