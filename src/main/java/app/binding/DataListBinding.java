/*
 * Abstract binding base that holds a title text view and nullable loading and dataList values,
 * whose setters subclasses implement. inflate creates a binding from the item_view_data_analysis
 * layout.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.resources2.LayoutIds;

import jp.co.welrefen.base.entity.DataList;

public abstract class DataListBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    @NonNull
    public final TextView titleView;

    @Nullable
    public Boolean loading;

    @Nullable
    public DataList dataList;

    public abstract void setDataList(@Nullable DataList dataList);

    public abstract void setLoading(@Nullable Boolean loading);


    static {
        DEFAULT_STATE = 0;
    }

    /**
     * This constructor need to be accessed from subclasses so that subclasses can be created.
     */
    public DataListBinding(Object _bindingComponent, View _root, TextView titleView) {
        super(_bindingComponent, _root, 0);
        this.titleView = titleView;
    }

    /**
     * Delegates to inflateInternal with the item layout id and a null binding component. When
     * attachToRoot is false the new view is not added to root, which then only supplies layout
     * parameters.
     */
    public static DataListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<DataListBinding>inflateInternal(inflater, LayoutIds.item_view_data_analysis, root,
                attachToRoot, null);
    }
}
