/*
 * Shared base whose three View fields and one Object field are filled by three constructors. Each
 * constructor takes a different set of view types, so several layouts can share one binding class.
 * Subclasses cast the fields back to the concrete types they passed in.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBinding extends ViewDataBinding {

    public final View imvMenuIcon;
    public final View imvNew;
    public final View tvMenuLabel;
    /**
     * Not final: the first and third constructors store a root layout here, the second leaves it
     * null, and RaceMenuItemBindingImpl later stores a RaceMenuItem in it.
     */
    public Object dataItem;
    public ItemBinding(Object _bindingComponent, View _root, TextView textView,
        ConstraintLayout dataItem, ImageView plusImage, TextView stationText) {
        super(_bindingComponent, _root, 0);
        this.tvMenuLabel = textView;
        this.dataItem = dataItem;
        this.imvMenuIcon = plusImage;
        this.imvNew = stationText;
    }
    public ItemBinding(View _root, ImageView imvMenuIcon, ImageView imvNew, TextView tvMenuLabel,
        Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        this.imvMenuIcon = imvMenuIcon;
        this.imvNew = imvNew;
        this.tvMenuLabel = tvMenuLabel;
    }
    public ItemBinding(Object _bindingComponent, View _root, AppCompatImageView imvDefaultImage,
        AppCompatImageView imvNew, ScrollView root, LinearLayout tabHeaderCymevo) {
        super(_bindingComponent, _root, 0);
        this.tvMenuLabel = imvDefaultImage;
        this.imvNew = imvNew;
        this.dataItem = root;
        this.imvMenuIcon = tabHeaderCymevo;
    }
}
