/*
 * Holds the horse table screen's views and three binding variables: the auto update flag, the race
 * time text and the table view model. The constructor takes the views in order and leaves
 * sortAButton and sortBButton unset. These two are the only non-final view fields, so they read
 * null until the subclass assigns them after calling super. The three setters are abstract, so
 * storing each value and scheduling a rebind happen in the subclass; the protected fields only
 * hold the latest values. One observed slot is reserved for the view model's selection.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.welrefen.base.ui.widget.webview.CustomWebView;
import jp.co.welrefen.netkeiba.ui.modules.racetable.GalnoVelTableViewModel;

/**
 * Binding base of fragment_race_horse_table, the horse table of a race: the sort buttons above
 * it, the auto-update switch, the table itself, the premium notice and the yoso mark share
 * button. RaceTableBinding fills the fields (the two sort buttons sortAButton and sortBButton
 * as well) and binds autoUpdate, raceTime and the table view model's selection. The comment on
 * a field names the view id when the name differs.
 */
public abstract class RaceTableBaseBinding extends ViewDataBinding {
    /**
     * Typed as a plain View, so code needing a specific widget API must cast it first.
     */
    public final View btnShowMore;
    /** cb_auto_update_odd */
    public final CheckBox tableModeSwitch;
    public final ConstraintLayout clRegisterPremium;
    public final ImageView ivShowMore;
    /** layoutMemo */
    public final FrameLayout noticeView;
    /** layoutShareYosoMark */
    public final LinearLayout footerButton;
    public final LinearLayout goneUnlessSelectedLayout;
    public final LinearLayout invisibleUnlessSelectedLayout;
    public final LinearLayout rootLayout;
    /** rc_race_horse_table */
    public final RecyclerView horseList;
    public final RelativeLayout rlLinkMyOdds;
    public final CustomWebView syncUserOddsKeyWebView;
    public final TextView tvMemo;
    /** tv_newspaper */
    public final TextView sortCButton;
    public final TextView tvPremiumFirstMessage;
    /** tv_premium_user_login */
    public final TextView sortEButton;
    public final TextView tvSeeMore;
    /** tv_time_index */
    public final TextView sortDButton;
    /** The update odds button (tagged view 3). */
    public final TextView refreshButton;
    /** tv_normal, set by the subclass. */
    public TextView sortAButton;
    /** tv_one, set by the subclass. */
    public TextView sortBButton;

    /**
     * A Boolean object rather than boolean, so it is null until setAutoUpdate runs; unboxing it
     * before then throws NullPointerException.
     */
    protected Boolean autoUpdate;
    /**
     * Null until setRaceTime is called; code reading it must allow for that.
     */
    protected String raceTime;
    /**
     * Its selected field is the one source watched through the slot reserved in the constructor,
     * so a change there can trigger a rebind without another setter call.
     */
    protected GalnoVelTableViewModel horseTableViewModel;

    protected RaceTableBaseBinding(Object _bindingComponent, View _root, View btnShowMore,
            CheckBox tableModeSwitch, ConstraintLayout clRegisterPremium, ImageView ivShowMore,
            FrameLayout noticeView, LinearLayout footerButton,
            LinearLayout goneUnlessSelectedLayout, LinearLayout invisibleUnlessSelectedLayout,
            LinearLayout rootLayout, RecyclerView horseList, RelativeLayout rlLinkMyOdds,
            CustomWebView syncUserOddsKeyWebView, TextView tvMemo, TextView sortCButton,
            TextView tvPremiumFirstMessage, TextView sortEButton, TextView tvSeeMore,
            TextView sortDButton, TextView refreshButton) {
        // One observed source: the table view model's selected field.
        super(_bindingComponent, _root, 1);
        this.btnShowMore = btnShowMore;
        this.tableModeSwitch = tableModeSwitch;
        this.clRegisterPremium = clRegisterPremium;
        this.ivShowMore = ivShowMore;
        this.noticeView = noticeView;
        this.footerButton = footerButton;
        this.goneUnlessSelectedLayout = goneUnlessSelectedLayout;
        this.invisibleUnlessSelectedLayout = invisibleUnlessSelectedLayout;
        this.rootLayout = rootLayout;
        this.horseList = horseList;
        this.rlLinkMyOdds = rlLinkMyOdds;
        this.syncUserOddsKeyWebView = syncUserOddsKeyWebView;
        this.tvMemo = tvMemo;
        this.sortCButton = sortCButton;
        this.tvPremiumFirstMessage = tvPremiumFirstMessage;
        this.sortEButton = sortEButton;
        this.tvSeeMore = tvSeeMore;
        this.sortDButton = sortDButton;
        this.refreshButton = refreshButton;
    }

    /**
     * The subclass implements this and the two setters below; each is expected to store its value
     * in the matching protected field, which is the only place this class keeps it.
     */
    public abstract void setAutoUpdate(Boolean autoUpdate);

    public abstract void setRaceTime(String raceTime);

    public abstract void setHorseTableViewModel(GalnoVelTableViewModel horseTableViewModel);
}
