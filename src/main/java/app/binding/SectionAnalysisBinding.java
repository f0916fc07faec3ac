package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.analysis.BettingItem;
import jp.co.welrefen.base.entity.SectionDataAnalysis;

/**
 * Declares the views and the five variables of an analysis section. The setters are abstract, so
 * the concrete binding marks its own dirty bits and schedules its rebind.
 */
public abstract class SectionAnalysisBinding extends ViewDataBinding {

    public final RelativeLayout contentLayout;
    public final ImageView arrowImage;
    public final LinearLayout contentView;
    public final View divider;
    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * The flags are boxed, so they stay null until set.
     */
    public Boolean expandFlag;
    public Boolean highlightFlag;
    public SectionDataAnalysis sectionData;
    public BettingItem sectionStyle;
    public String sectionTitle;
    /**
     * The parameter order differs from the field order. Callers must pass content layout, icon,
     * arrow, content view, title and divider, in that order.
     */
    public SectionAnalysisBinding(Object _bindingComponent, View _root, RelativeLayout contentLayout, ImageView iconImage,
        ImageView arrowImage, LinearLayout contentView, TextView titleText, View divider) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.contentView = contentView;
        this.titleText = titleText;
        this.divider = divider;
    }
    public abstract void setExpandFlag(Boolean expandFlag);
    public abstract void setHighlightFlag(Boolean highlightFlag);
    public abstract void setSectionData(SectionDataAnalysis sectionData);
    public abstract void setSectionStyle(BettingItem sectionStyle);
    public abstract void setSectionTitle(String sectionTitle);
    public static final int layoutId=0;
}
