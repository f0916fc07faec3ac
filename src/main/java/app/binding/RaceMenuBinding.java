/*
 * Abstract base binding for a large race menu screen: it holds seven bound values (two view
 * models, a Race, two other-item entries and two ItemMenu lists) and final references to the
 * layout's views, from header text views and navigation images to five included
 * ItemMenuDialogBinding rows, twelve MenuView entries, scroll, refresh and list containers and
 * eight CustomWebView panes. The constructor only copies its arguments into fields; a subclass
 * supplies the views positionally and implements the setters and whatever binding pass they
 * trigger.
 */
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

import jp.co.welrefen.base.entity.ItemMenu;
import jp.co.welrefen.base.entity.OtherDateItem;
import jp.co.welrefen.base.entity.OtherJyoItem;
import jp.co.welrefen.base.entity.Race;
import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.base.ui.widget.webview.SmartNestedScrollView;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;
import jp.co.welrefen.netkeiba.ui.main.fragment.racefooter.RaceTableViewModel;
import jp.co.welrefen.netkeiba.ui.widget.MenuView;

public abstract class RaceMenuBinding extends ViewDataBinding {

    /**
     * Bound values; each has an abstract setter below, and the fields hold whatever a subclass
     * setter stores.
     */
    public RaceTableViewModel raceTableViewModel;
    public MainViewModel mainViewModel;
    public Race race;
    public OtherDateItem otherDateItem;
    public OtherJyoItem otherJyoItem;
    /**
     * The race and date menu items; the implementation reads them by position.
     */
    public List<ItemMenu> raceList;
    /**
     * Filled through setDateList; like raceList it is null until something is stored.
     */
    public List<ItemMenu> dateList;

    /**
     * View references are final and set once in the constructor, so they stay the same for the
     * binding's lifetime; inflating the layout again yields a new binding with new references.
     */
    public final FrameLayout frameLayout1;
    public final FrameLayout frameLayout2;
    /**
     * tvRaceMenuItem6 is declared before tvRaceMenuItem5, and the constructor fills them from
     * textView1 and textView2 respectively.
     */
    public final TextView tvRaceMenuItem6;
    public final TextView tvRaceMenuItem5;
    public final TextView tvNextRace;
    public final TextView tvNextRaceNew;
    public final ImageView imageView1;
    public final RelativeLayout relativeLayout1;
    public final TextView tvPreviousRace;
    public final TextView tvPreviousRaceNew;
    public final ConstraintLayout constraintLayout1;
    public final TextView tvTabIpat;
    public final TextView tvTabBulletinBoard;
    public final FrameLayout frameLayout3;
    public final ImageView imgMenuTable;
    public final ImageView imgTableLoaded;
    public final ImageView imgCloud;
    public final ImageView imgDetail;
    public final ImageView imgDownUpRaceMenu;
    public final ImageView imgIconDownDateNew;
    public final ImageView imgIconDownRacetrackNew;
    public final ImageView imgNext;
    public final ImageView imgPrevious;
    public final LinearLayout lnRaceInfo;
    public final RelativeLayout relativeLayout2;
    /**
     * cardRaceStatus is the only CardView and receives the cardView parameter.
     */
    public final CardView cardRaceStatus;
    public final LinearLayout linearLayout2;
    public final LinearLayout linearLayout3;
    /**
     * Included layouts appear as their own ItemMenuDialogBinding objects rather than plain views,
     * so their children are reached through these bindings.
     */
    public final ItemMenuDialogBinding menuDialog1;
    public final ItemMenuDialogBinding menuDialog2;
    public final ItemMenuDialogBinding menuDialog3;
    public final ItemMenuDialogBinding menuDialog4;
    public final ItemMenuDialogBinding menuDialog5;
    public final LinearLayout lnNative;
    public final ConstraintLayout lnParent;
    public final LinearLayout lnParentScroll;
    public final LinearLayout lnRaceMenuItem3;
    public final RelativeLayout rlRaceMenuItem1;
    public final LinearLayout lnWebviewFooter;
    public final LinearLayout lnWebviewNewspaper;
    public final LinearLayout lnRaceMenuItem2;
    public final LinearLayout lnRaceMenuItem6;
    public final LinearLayout lnRaceMenuItem7;
    public final LinearLayout lnRaceMenuItem5;
    /**
     * Twelve MenuView fields filled one-to-one from menuView1 to menuView12.
     */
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
    /**
     * Scroll, refresh and list containers are passed under their own parameter names, so their
     * positions in the constructor are easy to check.
     */
    public final SmartNestedScrollView scrollView;
    public final SwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * From tvDate to tvHeadCount the constructor takes plain textView9 to textView21 and
     * relativeLayout4 to relativeLayout6, so a swapped argument compiles without error and shows
     * data in the wrong view.
     */
    public final TextView tvDate;
    public final RelativeLayout rlDateNew;
    public final TextView tvHeldRacetrack;
    public final RelativeLayout rlHeldRacetrackNew;
    public final RelativeLayout rlShowDetail;
    public final TextView tvDateNew;
    public final TextView tvGood;
    public final TextView tvRaceName;
    public final TextView tvStartTime;
    public final TextView tvRaceNumber;
    public final TextView tvWeather;
    public final TextView tvCourse;
    public final TextView tvHeldRacetrackNew;
    public final TextView tvRaceClass;
    public final TextView tvDistance;
    public final TextView tvHeadCount;
    /**
     * segment1 and segment2 are typed only as View, so any view class can be passed.
     */
    public final View segment1;
    public final View segment2;
    /**
     * The eight CustomWebView fields take webView1 to webView8 in declaration order, which is
     * alphabetical by field name.
     */
    public final CustomWebView webviewDataAnalysis;
    public final CustomWebView webviewExpected;
    public final CustomWebView webviewFooter;
    public final CustomWebView webviewNewspaper;
    public final CustomWebView webviewOddsBuy;
    public final CustomWebView webviewStableComment;
    public final CustomWebView webviewTimeIndex;
    public final CustomWebView webviewTraining;
    /**
     * Typed as View, so whatever the layout provides here is stored without a narrower cast.
     */
    public final View layoutRaceVideo;

    /**
     * Takes the root plus every view positionally; the parameter names are generic, so the only
     * record of which argument lands in which field is the assignment list below. Adding or
     * removing a view means changing this signature and every subclass call in the same order.
     */
    public RaceMenuBinding(Object _bindingComponent, View _root, FrameLayout frameLayout1, FrameLayout frameLayout2,
            TextView textView1, TextView textView2, TextView textView3, TextView textView4, ImageView imageView1,
            RelativeLayout relativeLayout1, TextView textView5, TextView textView6, ConstraintLayout constraintLayout1,
            TextView textView7, TextView textView8, FrameLayout frameLayout3, ImageView imageView2,
            ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
            ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10,
            LinearLayout linearLayout1, RelativeLayout relativeLayout2, CardView cardView, LinearLayout linearLayout2,
            LinearLayout linearLayout3, ItemMenuDialogBinding menuItem1, ItemMenuDialogBinding menuItem2,
            ItemMenuDialogBinding menuItem3, ItemMenuDialogBinding menuItem4, ItemMenuDialogBinding menuItem5,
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
            CustomWebView webView5, CustomWebView webView6, CustomWebView webView7, CustomWebView webView8,
            View layoutRaceVideo) {
        // The third argument tells ViewDataBinding that up to 14 observable local fields may be
        // registered, so a subclass can use local field IDs 0 to 13 with updateRegistration.
        super(_bindingComponent, _root, 14);
        this.frameLayout1 = frameLayout1;
        this.frameLayout2 = frameLayout2;
        this.tvRaceMenuItem6 = textView1;
        this.tvRaceMenuItem5 = textView2;
        this.tvNextRace = textView3;
        this.tvNextRaceNew = textView4;
        // imageView1 keeps its name; the other images start at imageView2, which becomes
        // imgMenuTable.
        this.imageView1 = imageView1;
        this.relativeLayout1 = relativeLayout1;
        this.tvPreviousRace = textView5;
        this.tvPreviousRaceNew = textView6;
        this.constraintLayout1 = constraintLayout1;
        this.tvTabIpat = textView7;
        this.tvTabBulletinBoard = textView8;
        this.frameLayout3 = frameLayout3;
        this.imgMenuTable = imageView2;
        this.imgTableLoaded = imageView3;
        this.imgCloud = imageView4;
        this.imgDetail = imageView5;
        this.imgDownUpRaceMenu = imageView6;
        this.imgIconDownDateNew = imageView7;
        this.imgIconDownRacetrackNew = imageView8;
        this.imgNext = imageView9;
        this.imgPrevious = imageView10;
        // linearLayout1 becomes lnRaceInfo while linearLayout2 and linearLayout3 keep matching
        // names, and linearLayout4 onward maps to the ln and rl container fields below.
        this.lnRaceInfo = linearLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.cardRaceStatus = cardView;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        // menuItem1 to menuItem5 are stored as menuDialog1 to menuDialog5.
        this.menuDialog1 = menuItem1;
        this.menuDialog2 = menuItem2;
        this.menuDialog3 = menuItem3;
        this.menuDialog4 = menuItem4;
        this.menuDialog5 = menuItem5;
        this.lnNative = linearLayout4;
        this.lnParent = constraintLayout2;
        this.lnParentScroll = linearLayout5;
        this.lnRaceMenuItem3 = linearLayout6;
        // relativeLayout3 sits between linearLayout6 and linearLayout7 in the parameter list and
        // lands in rlRaceMenuItem1.
        this.rlRaceMenuItem1 = relativeLayout3;
        this.lnWebviewFooter = linearLayout7;
        this.lnWebviewNewspaper = linearLayout8;
        // linearLayout9 to linearLayout12 become lnRaceMenuItem2, 6, 7 and 5, in that order.
        this.lnRaceMenuItem2 = linearLayout9;
        this.lnRaceMenuItem6 = linearLayout10;
        this.lnRaceMenuItem7 = linearLayout11;
        this.lnRaceMenuItem5 = linearLayout12;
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
        this.tvDate = textView9;
        this.rlDateNew = relativeLayout4;
        this.tvHeldRacetrack = textView10;
        this.rlHeldRacetrackNew = relativeLayout5;
        this.rlShowDetail = relativeLayout6;
        // textView11 to textView21 fill tvDateNew through tvHeadCount in the order shown.
        this.tvDateNew = textView11;
        this.tvGood = textView12;
        this.tvRaceName = textView13;
        this.tvStartTime = textView14;
        this.tvRaceNumber = textView15;
        this.tvWeather = textView16;
        this.tvCourse = textView17;
        this.tvHeldRacetrackNew = textView18;
        this.tvRaceClass = textView19;
        this.tvDistance = textView20;
        this.tvHeadCount = textView21;
        this.segment1 = segment1;
        this.segment2 = segment2;
        this.webviewDataAnalysis = webView1;
        this.webviewExpected = webView2;
        this.webviewFooter = webView3;
        this.webviewNewspaper = webView4;
        this.webviewOddsBuy = webView5;
        this.webviewStableComment = webView6;
        this.webviewTimeIndex = webView7;
        this.webviewTraining = webView8;
        this.layoutRaceVideo = layoutRaceVideo;
    }

    /**
     * The setters are abstract so each subclass decides how a new value marks its views dirty and
     * requests a rebind.
     */
    public abstract void setRaceList(List<ItemMenu> raceList);

    public abstract void setDateList(List<ItemMenu> dateList);

    public abstract void setMainViewModel(MainViewModel mainViewModel);

    public abstract void setOtherDateItem(OtherDateItem otherDateItem);

    public abstract void setOtherJyoItem(OtherJyoItem otherJyoItem);

    public abstract void setRace(Race race);

    public abstract void setRaceTableViewModel(RaceTableViewModel raceTableViewModel);
}
