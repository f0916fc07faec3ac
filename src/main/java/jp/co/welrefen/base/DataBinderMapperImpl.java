/*
 * Resolves data-binding layout tags and binding-resource ids for this module, and hands other
 * layouts to the base adapters mapper returned by collectDependencies. getLayoutId turns a view
 * tag into a layout id through LayoutIds.ids, and convertBrIdToString looks ids up in
 * RaceApi.brIds. Both getDataBinder overloads return null; they throw only when
 * layoutTagRequirements gives the layout a positive value and the view has no tag.
 */
package jp.co.welrefen.base;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.res.LayoutIds;
import app.res.RaceApi;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result =
                new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final String convertBrIdToString(int localId) {
        String localizedName = RaceApi.brIds.get(localId);
        return localizedName;
    }

    @Override
    public final ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View view, int layoutId) {
        {
            // SparseIntArray.get yields 0 for an absent key and the array starts empty, so a
            // layout needs a tag only once an entry above 0 is stored for it.
            if (layoutTagRequirements.get(layoutId) > 0) {
                final Object tag = view.getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag maps to 0, the same result as a null tag.
        Integer tmpVal = LayoutIds.ids.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public final ViewDataBinding getDataBinder(
            DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps views[0] from throwing.
        if(views == null || views.length == 0) {
            return null;
        }
        {
            if (layoutTagRequirements.get(layoutId) > 0) {
                final Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
        }
    }
}
