/*
 * Mirrors two views' styleable arrays and their attribute positions from R; each array field
 * refers to the same array object as R.
 */
package app.resources2;

import jp.co.welrefen.netkeiba.R;

/**
 * Styleable attribute sets of the app's own views (res/values/attrs.xml): each array holds the
 * attribute ids and each index names an attribute's place in that array. Attribute ids come from
 * aapt, so they are read from the generated R rather than pinned.
 */
public abstract class StyleableIds {
    public static int[] DataAnalysisCollapseView = R.styleable.DataAnalysisCollapseView;

    /**
     * A position within DataAnalysisCollapseView for reading a TypedArray obtained with that
     * array; it is not an attribute id.
     */
    public static int DataAnalysisCollapseView_cv_fist_color = R.styleable.DataAnalysisCollapseView_cv_fist_color;

    public static int DataAnalysisCollapseView_cv_last_item = R.styleable.DataAnalysisCollapseView_cv_last_item;

    public static int DataAnalysisCollapseView_cv_middle_item = R.styleable.DataAnalysisCollapseView_cv_middle_item;

    public static int DataAnalysisCollapseView_cv_title = R.styleable.DataAnalysisCollapseView_cv_title;

    /**
     * The MenuView positions below belong to this array alone; using them with another array reads
     * a different attribute.
     */
    public static int[] MenuView = R.styleable.MenuView;

    public static int MenuView_mv_is_news = R.styleable.MenuView_mv_is_news;

    public static int MenuView_mv_src = R.styleable.MenuView_mv_src;

    public static int MenuView_mv_text = R.styleable.MenuView_mv_text;

    public static int MenuView_mv_text_color = R.styleable.MenuView_mv_text_color;

    public static int MenuView_mv_type = R.styleable.MenuView_mv_type;
}
