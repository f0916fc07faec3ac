/*
 * Abstract binding for a headline row: an image, a title text, an article text and a divider
 * inside a RelativeLayout, plus the HeadlineDetail being shown, which subclasses set through
 * setHeadlineDetail. The constructor only stores the views and reports zero observed fields to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.welrefen.base.entity.HeadlineDetail;

public abstract class HeadlineDetailBinding extends ViewDataBinding {

    public final TextView tvHeadlinerArticle;

    public final RelativeLayout containerHeadlineArticle;

    public final ImageView imageviewHeadlineArticle;

    public final TextView tvTitleItemHeadliner;

    public final View divider;

    public HeadlineDetail mHeadlineDetail;

    /**
     * Maps the layout's views by position: the goods image becomes imageviewHeadlineArticle, the first
     * name text becomes tvTitleItemHeadliner and the second becomes tvHeadlinerArticle.
     */
    public HeadlineDetailBinding(Object ignored, View view, ImageView ivGoodsImg, RelativeLayout goodsInfoContainer, TextView tvGoodsName, TextView tvGoodsName1, View divider) {
        super(ignored, view, 0);
        imageviewHeadlineArticle = ivGoodsImg;
        containerHeadlineArticle = goodsInfoContainer;
        tvTitleItemHeadliner = tvGoodsName;
        tvHeadlinerArticle = tvGoodsName1;
        // The divider parameter shares the field's name, so the field is reached through this.
        this.divider = divider;
    }

    public abstract void setHeadlineDetail(HeadlineDetail headlineDetail);
}
