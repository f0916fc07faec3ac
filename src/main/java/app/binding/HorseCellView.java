/*
 * Holds the views of one horse row and its seven bound values, and leaves the binding logic to a
 * subclass. Views arrive once through the constructor and stay fixed. Values come through seven
 * abstract setters whose names differ from the fields that hold them. The comment above the fields
 * gives the variable behind each field, in field order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.co.welrefen.base.entity.GalnoVel;

/**
 * Binding base of one horse row of the horse table (rv_item_race_horse). HorseItemBinding fills
 * the fields in this order and binds them from the variables below; GalnoVelTableAdapter sets the
 * variables and the click listeners of the mark views.
 */
public abstract class HorseCellView extends ViewDataBinding {
    public final LinearLayout tickOptionImage;
    public final ImageView checkImage;
    public final ImageView favouriteImage;
    public final ImageView ivMark;
    /**
     * The eight mark option images are numbered 0 to 5, 98 and 99. They are separate fields, so
     * code that walks them must name each one.
     */
    public final ImageView ivMarkOption0;
    public final ImageView ivMarkOption1;
    public final ImageView ivMarkOption2;
    public final ImageView ivMarkOption3;
    public final ImageView ivMarkOption4;
    public final ImageView ivMarkOption5;
    public final ImageView ivMarkOption98;
    public final ImageView ivMarkOption99;
    public final AppCompatImageView favouriteMark;
    public final ImageView ivMinarai;
    public final LinearLayout checkLayout;
    public final LinearLayout layoutRow;
    public final LinearLayout itemView;
    public final RelativeLayout layoutMarkButton;
    public final TextView tvCancel;
    public final AppCompatCheckedTextView nameCheckBox;
    public final TextView jockeyText;
    public final TextView oddsText;
    public final TextView umabanText;

    // Variable values: oddsType (id 53), isVisibleUpdateOdds (35), state (67), listGalnoVel (49),
    // isHorseCancel (26), horseSymbolResId (12), itemGalnoVel (39).
    protected String raceStatus;
    /**
     * Mapped in order to the variables in the comment above: wideMode holds isVisibleUpdateOdds
     * and horseAge holds state, whatever the names say.
     */
    protected Boolean wideMode;
    protected Integer horseAge;
    /**
     * A wildcard list accepts any element type, and its elements come back as Object, so reading a
     * horse out of it needs a cast.
     */
    protected List<?> horseList;
    protected Boolean disabled;
    protected Integer iconResId;
    protected GalnoVel galnoVel;

    /**
     * Takes twenty-three views in field order. The many ImageView parameters can be swapped
     * without a compile error, so the call site must keep this order.
     */
    protected HorseCellView(Object _bindingComponent, View _root,
            LinearLayout tickOptionImage, ImageView checkImage, ImageView favouriteImage,
            ImageView ivMark, ImageView ivMarkOption0, ImageView ivMarkOption1,
            ImageView ivMarkOption2, ImageView ivMarkOption3, ImageView ivMarkOption4,
            ImageView ivMarkOption5, ImageView ivMarkOption98, ImageView ivMarkOption99,
            AppCompatImageView favouriteMark, ImageView ivMinarai, LinearLayout checkLayout,
            LinearLayout layoutRow, LinearLayout itemView, RelativeLayout layoutMarkButton,
            TextView tvCancel, AppCompatCheckedTextView nameCheckBox, TextView jockeyText,
            TextView oddsText, TextView umabanText) {
        // No observed sources are registered, so values reach the row only through the setters. An
        // adapter that reuses a row must call them again for the new horse.
        super(_bindingComponent, _root, 0);
        this.tickOptionImage = tickOptionImage;
        this.checkImage = checkImage;
        this.favouriteImage = favouriteImage;
        this.ivMark = ivMark;
        this.ivMarkOption0 = ivMarkOption0;
        this.ivMarkOption1 = ivMarkOption1;
        this.ivMarkOption2 = ivMarkOption2;
        this.ivMarkOption3 = ivMarkOption3;
        this.ivMarkOption4 = ivMarkOption4;
        this.ivMarkOption5 = ivMarkOption5;
        this.ivMarkOption98 = ivMarkOption98;
        this.ivMarkOption99 = ivMarkOption99;
        this.favouriteMark = favouriteMark;
        this.ivMinarai = ivMinarai;
        this.checkLayout = checkLayout;
        this.layoutRow = layoutRow;
        this.itemView = itemView;
        this.layoutMarkButton = layoutMarkButton;
        this.tvCancel = tvCancel;
        this.nameCheckBox = nameCheckBox;
        this.jockeyText = jockeyText;
        this.oddsText = oddsText;
        this.umabanText = umabanText;
    }

    public abstract void setOddsType(String oddsType);

    /**
     * Second in order, so it pairs with the wideMode field and the isVisibleUpdateOdds variable,
     * not with a loading state.
     */
    public abstract void setIsLoading(Boolean isLoading);

    /**
     * Third in order, so it pairs with the horseAge field and the state variable.
     */
    public abstract void setSortType(Integer sortType);

    public abstract void setHorseList(List<?> horseList);

    public abstract void setIsCancel(Boolean isCancel);

    public abstract void setHorseSymbolRes(Integer horseSymbolRes);

    public abstract void setHorse(GalnoVel horse);
}
