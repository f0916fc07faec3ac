package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.entity.DataRaceItem;
import jp.co.welrefen.base.entity.SectionDataAnalysis;

/**
 * Base binding for a data analysis section. Its Boolean variables are nullable wrappers.
 */
public abstract class RaceDataAnalysisBinding extends ViewDataBinding {

    public SectionDataAnalysis analysis;

    public Boolean isExpanded;

    public Boolean isNotified;

    public Boolean isShowAll;

    public Boolean isFavorite;

    public DataRaceItem raceItem;

    /**
     * Holds a RaceItemBinding2, not a RecyclerView. The list view is recyclerView2.
     */
    public final RaceItemBinding2 recyclerView;

    public final RecyclerView recyclerView2;

    public final TextView titleView;

    public final View dividerTop;

    public final View dividerBottom;

    public static final int DEFAULT_FLAGS = 0;

    public RaceDataAnalysisBinding(Object _bindingComponent, View _root, RaceItemBinding2 recyclerView,
                                   RecyclerView recyclerView2, TextView titleView, View dividerTop, View dividerBottom) {
        // One locally observed field is reserved for subclasses.
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.recyclerView2 = recyclerView2;
        this.titleView = titleView;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }

    public abstract void setRaceItem(DataRaceItem RaceItem);

    public abstract void setExpanded(Boolean Expanded);

    public abstract void setFavorite(Boolean Favorite);

    public abstract void setNotified(Boolean Notified);

    public abstract void setShowAll(Boolean ShowAll);

    public abstract void setAnalysis(SectionDataAnalysis Analysis);

}
