/*
 * Abstract binding for a dated item row: a thumbnail ImageView, plus title and date TextViews
 * inside a RelativeLayout, along with the OtherDateItem shown, which subclasses set through
 * setOtherDateItem. The constructor maps views by position, so the first goods-name text becomes
 * titleView and the second becomes dateView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.OtherDateItem;

public abstract class OtherDateItemBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    public final TextView dateView;

    public final RelativeLayout container;

    public final ImageView thumbnail;

    public final TextView titleView;

    public OtherDateItem otherDateItem;

    static {
        DEFAULT_VALUE = 0;
    }

    public OtherDateItemBinding(Object ignored, View view, ImageView ivGoodsImg, RelativeLayout goodsInfoContainer, TextView tvGoodsName, TextView tvGoodsName1) {
        super(ignored, view, 0);
        thumbnail = ivGoodsImg;
        container = goodsInfoContainer;
        titleView = tvGoodsName;
        dateView = tvGoodsName1;
    }

    public abstract void setOtherDateItem(OtherDateItem otherDateItem);
}
