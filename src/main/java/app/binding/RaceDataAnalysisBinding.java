/*
 * Abstract binding for a data-analysis section. It holds a title, two divider views, a list view
 * and an included last-row binding, plus the public variables that a concrete binding reads.
 * Callers set the section, the race item and the expanded, notified, show-all and favourite flags
 * through the abstract setters. inflate builds the concrete binding from the body_data_analyis
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.LayoutIds;
import jp.co.welrefen.base.entity.DataRaceItem;
import jp.co.welrefen.base.entity.SectionDataAnalysis;

public abstract class RaceDataAnalysisBinding extends ViewDataBinding {

    /**
     * Each variable stays null until its setter runs; the flags are boxed Booleans, so null is a
     * possible state separate from false.
     */
    public SectionDataAnalysis analysis;

    public Boolean isExpanded;

    public Boolean isNotified;

    public Boolean isShowAll;

    public Boolean isFavorite;

    public DataRaceItem raceItem;

    /**
     * The included last row (last_item_data_analysis). The list view is recyclerView2.
     */
    public final RaceItemBinding2 lastItemBinding;

    public final RecyclerView recyclerView2;

    public final TextView titleView;

    public final View dividerTop;

    public final View dividerBottom;

    public static final int DEFAULT_FLAGS = 0;

    public RaceDataAnalysisBinding(Object _bindingComponent, View _root, RaceItemBinding2 recyclerView,
                                   RecyclerView recyclerView2, TextView titleView, View dividerTop, View dividerBottom) {
        // Reserves one observable field slot for the concrete binding to register.
        super(_bindingComponent, _root, 1);
        this.lastItemBinding = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.titleView = titleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setRaceItem(DataRaceItem RaceItem);

    public abstract void setIsExpanded(Boolean Expanded);

    public abstract void setIsFavorite(Boolean Favorite);

    public abstract void setIsNotified(Boolean Notified);

    public abstract void setIsShowAll(Boolean ShowAll);

    public abstract void setAnalysis(SectionDataAnalysis Analysis);

    /** Inflates body_data_analyis, whose binding the mapper builds (RaceDataAnalysisBinding2). */
    public static RaceDataAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // The generic type gives the caller the binding without a cast, and attachToRoot decides
        // whether the inflated view is added to root.
        return ViewDataBinding.<RaceDataAnalysisBinding>inflateInternal(inflater,
                LayoutIds.body_data_analyis, root, attachToRoot, null);
    }

}
