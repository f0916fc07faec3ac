/*
 * Declares a data binding base for the header_data_analyis layout with six views and five
 * variables. The variables are two Boolean flags, a SectionDataAnalysis, a BettingItem and a
 * title. The static inflate method creates the binding from that layout, and subclasses implement
 * the setters.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.analysis.BettingItem;
import app.resources2.LayoutIds;
import jp.co.welrefen.base.entity.SectionDataAnalysis;

public abstract class SectionAnalysisBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final ImageView arrowView;
    public final LinearLayout llBody;
    public final View divider;
    public final ImageView iconView;
    public final TextView labelView;
    public Boolean isExpanded;
    public Boolean isHighlighted;
    public SectionDataAnalysis sectionData;
    public BettingItem sectionStyle;
    public String title;
    /**
     * Argument names differ from the fields they fill: contentLayout goes to rootLayout, iconImage
     * to iconView, arrowImage to arrowView, contentView to llBody and titleText to labelView.
     */
    public SectionAnalysisBinding(Object _bindingComponent, View _root, RelativeLayout contentLayout, ImageView iconImage,
        ImageView arrowImage, LinearLayout contentView, TextView titleText, View divider) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = contentLayout;
        this.iconView = iconImage;
        this.arrowView = arrowImage;
        this.llBody = contentView;
        this.labelView = titleText;
        this.divider = divider;
    }
    public abstract void setExpanded(Boolean expanded);
    public abstract void setHighlighted(Boolean highlighted);
    public abstract void setSectionData(SectionDataAnalysis sectionData);
    public abstract void setSectionStyle(BettingItem sectionStyle);
    public abstract void setTitle(String title);
    public static final int layoutId=0;

    public static SectionAnalysisBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot) {
        // Passes a null binding component and the caller's parent. With attachToRoot true, the
        // inflated view is added to root.
        return ViewDataBinding.<SectionAnalysisBinding>inflateInternal(inflater,
            LayoutIds.header_data_analyis, root, attachToRoot, null);
    }
}
