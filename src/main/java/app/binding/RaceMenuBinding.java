package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.List;

import jp.co.welrefen.base.entity.OtherDateItem;
import jp.co.welrefen.base.entity.OtherJyoItem;
import jp.co.welrefen.base.entity.Race;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel;
import jp.co.welrefen.netkeiba.ui.widget.MenuView;

/**
 * Holds the race menu's views and seven variables; an implementation supplies the setters and
 * binding logic.
 */
public abstract class RaceMenuBinding extends ViewDataBinding {

    /**
     * These fields hold whatever the last setter stored and may be null before the first set.
     */
    public RaceTableViewModel raceTableViewModel;
    public MainViewModel mainViewModel;
    public Race race;
    public OtherDateItem otherDateItem;
    public OtherJyoItem otherJyoItem;
    /**
     * Raw List: element types are not checked here, so readers must cast each item.
     */
    public List raceList;
    public List dateList;

    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final ImageView imageView1;
    public final RelativeLayout relativeLayout1;
    public final TextView textView5;
    public final TextView textView6;
    public final ConstraintLayout constraintLayout1;
    public final TextView textView7;
    public final TextView textView8;
    public final FrameLayout frameLayout3;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView imageView10;
    public final LinearLayout linearLayout1;
    public final RelativeLayout relativeLayout2;
    public final CardView cardView;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    /**
     * These are bindings of included layouts, not views; reach their views through their own
     * fields.
     */
    public final RaceMenuItemBinding menuItem1;
    public final RaceMenuItemBinding menuItem2;
    public final RaceMenuItemBinding menuItem3;
    public final RaceMenuItemBinding menuItem4;
    public final RaceMenuItemBinding menuItem5;
    public final LinearLayout linearLayout4;
    public final ConstraintLayout constraintLayout2;
    public final LinearLayout linearLayout5;
    public final LinearLayout linearLayout6;
    public final RelativeLayout relativeLayout3;
    public final LinearLayout linearLayout7;
    public final LinearLayout linearLayout8;
    public final LinearLayout linearLayout9;
    public final LinearLayout linearLayout10;
    public final LinearLayout linearLayout11;
    public final LinearLayout linearLayout12;
    public final MenuView menuView1;
    public final MenuView menuView2;
    public final MenuView menuView3;
    public final MenuView menuView4;
    public final MenuView menuView5;
    public final MenuView menuView6;
    public final MenuView menuView7;
    public final MenuView menuView8;
    public final MenuView menuView9;
    public final MenuView menuView10;
    public final MenuView menuView11;
    public final MenuView menuView12;
    public final SmartNestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final TextView textView9;
    public final RelativeLayout relativeLayout4;
    public final TextView textView10;
    public final RelativeLayout relativeLayout5;
    public final RelativeLayout relativeLayout6;
    public final TextView textView11;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;
    public final TextView textView21;
    /**
     * Plain View, so only generic view properties apply without a cast.
     */
    public final View segment1;
    public final View segment2;
    /**
     * Eight separate web views, each with its own load state.
     */
    public final CustomWebView webView1;
    public final CustomWebView webView2;
    public final CustomWebView webView3;
    public final CustomWebView webView4;
    public final CustomWebView webView5;
    public final CustomWebView webView6;
    public final CustomWebView webView7;
    public final CustomWebView webView8;

    /**
     * Parameters must arrive in exactly this order. Many neighbours share a type, such as
     * textView11 to textView21 or menuView1 to menuView12, so swapping two still compiles but
     * wires the wrong view to the field.
     */
    public RaceMenuBinding(Object _bindingComponent, View _root, FrameLayout frameLayout1, FrameLayout frameLayout2,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageView1,
            RelativeLayout relativeLayout1, TextView textView5, TextView textView6, ConstraintLayout constraintLayout1,
            TextView textView7, TextView textView8, FrameLayout frameLayout3, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            LinearLayout linearLayout1, RelativeLayout relativeLayout2, CardView cardView, LinearLayout linearLayout2,
            LinearLayout linearLayout3, RaceMenuItemBinding menuItem1, RaceMenuItemBinding menuItem2,
            RaceMenuItemBinding menuItem3, RaceMenuItemBinding menuItem4, RaceMenuItemBinding menuItem5,
            LinearLayout linearLayout4, ConstraintLayout constraintLayout2, LinearLayout linearLayout5,
            LinearLayout linearLayout6, RelativeLayout relativeLayout3, LinearLayout linearLayout7,
            LinearLayout linearLayout8, LinearLayout linearLayout9, LinearLayout linearLayout10,
            LinearLayout linearLayout11, LinearLayout linearLayout12, MenuView menuView1, MenuView menuView2,
            MenuView menuView3, MenuView menuView4, MenuView menuView5, MenuView menuView6, MenuView menuView7,
            MenuView menuView8, MenuView menuView9, MenuView menuView10, MenuView menuView11, MenuView menuView12,
            SmartNestedScrollView scrollView, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView,
            TextView textView9, RelativeLayout relativeLayout4, TextView textView10, RelativeLayout relativeLayout5,
            RelativeLayout relativeLayout6, TextView textView11, TextView textView12, TextView textView13,
            TextView textView14, TextView textView15, TextView textView16, TextView textView17, TextView textView18,
            TextView textView19, TextView textView20, TextView textView21, View segment1, View segment2,
            CustomWebView webView1, CustomWebView webView2, CustomWebView webView3, CustomWebView webView4,
            CustomWebView webView5, CustomWebView webView6, CustomWebView webView7, CustomWebView webView8) {
        // 14 sets how many observable field slots the implementation may register; every
        // updateRegistration id must be below 14.
        super(_bindingComponent, _root, 14);
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.imageView1 = imageView1;
        this.relativeLayout1 = relativeLayout1;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.constraintLayout1 = constraintLayout1;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.frameLayout3 = frameLayout3;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.linearLayout1 = linearLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.cardView = cardView;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.menuItem1 = menuItem1;
        this.menuItem2 = menuItem2;
        this.menuItem3 = menuItem3;
        this.menuItem4 = menuItem4;
        this.menuItem5 = menuItem5;
        this.linearLayout4 = linearLayout4;
        this.constraintLayout2 = constraintLayout2;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.relativeLayout3 = relativeLayout3;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.menuView1 = menuView1;
        this.menuView2 = menuView2;
        this.menuView3 = menuView3;
        this.menuView4 = menuView4;
        this.menuView5 = menuView5;
        this.menuView6 = menuView6;
        this.menuView7 = menuView7;
        this.menuView8 = menuView8;
        this.menuView9 = menuView9;
        this.menuView10 = menuView10;
        this.menuView11 = menuView11;
        this.menuView12 = menuView12;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.textView9 = textView9;
        this.relativeLayout4 = relativeLayout4;
        this.textView10 = textView10;
        this.relativeLayout5 = relativeLayout5;
        this.relativeLayout6 = relativeLayout6;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.segment1 = segment1;
        this.segment2 = segment2;
        this.webView1 = webView1;
        this.webView2 = webView2;
        this.webView3 = webView3;
        this.webView4 = webView4;
        this.webView5 = webView5;
        this.webView6 = webView6;
        this.webView7 = webView7;
        this.webView8 = webView8;
    }

    /**
     * Writing the public fields directly raises no dirty flag, so no rebind follows; change values
     * through these setters.
     */
    public abstract void setRaceList(List raceList);

    public abstract void setDateList(List dateList);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setOtherDateItem(OtherDateItem otherDateItem);

    public abstract void setOtherJyoItem(OtherJyoItem otherJyoItem);

    public abstract void setRace(Race race);

    public abstract void setRaceTableViewModel(RaceTableViewModel raceTableViewModel);
}
