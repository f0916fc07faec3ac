package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.HeadlineDetail;

public abstract class HeadlineDetailBinding extends ViewDataBinding {

    public final TextView dataView;

    public final RelativeLayout container;

    public final ImageView thumbnail;

    public final TextView titleView;

    public final View divider;

    public HeadlineDetail headlineDetail;

    /**
     * Maps the layout's views by position: the goods image becomes thumbnail, the first name text
     * becomes titleView and the second becomes dataView.
     */
    public HeadlineDetailBinding(Object ignored, View view, ImageView ivGoodsImg, RelativeLayout goodsInfoContainer, TextView tvGoodsName, TextView tvGoodsName1, View divider) {
        // Zero means this binding registers no observable fields.
        super(ignored, view, 0);
        thumbnail = ivGoodsImg;
        container = goodsInfoContainer;
        titleView = tvGoodsName;
        dataView = tvGoodsName1;
        this.divider = divider;
    }

    public abstract void setHeadlineDetail(HeadlineDetail headlineDetail);
}
