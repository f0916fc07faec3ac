/*
 * Binds the main screen's bottom tab bar, and an included footer binding, to a main view model.
 * Seven Boolean or String LiveData values on the model set each tab's icon, label colour and label
 * visibility, plus the menu badge. Observers registered in executeBindings report changes through
 * onFieldChange, which only sets bits in mDirtyFlags. executeBindings takes and clears those bits,
 * recomputes each group whose mask they hit and applies just those views. It then runs the
 * footer's own pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner also
 * forward to the footer so both bindings stay in step.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ads.SingleEventLiveData;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.resources2.ColorIds;
import app.resources2.DrawableIds;
import app.resources2.LayoutIds;
import app.resources2.ViewIds;
import jp.co.welrefen.netkeiba.ui.main.MainViewModel;

public final class MainActivityBindingImpl extends MainBinding {

    /**
     * Declares that the view in slot 1 contains an included layout, whose binding goes into slot
     * 15 of the 23 slots.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps view IDs to slots 16 to 22; the other slots are found by tag or through includes.
     */
    public static final SparseIntArray viewsWithIds;

    /**
     * Bit set of pending work. Bits 1, 2, 4, 8, 16, 32, 64 and 128 match local field ids 0 to 7
     * (show-menu, race, footer, navigation event, top, dialog, logged-in, premium). 256 means a
     * new view model and 512 a full rebind. Bits from 1024 up are only set inside executeBindings,
     * on its local copy, to record which branch a value took.
     */
    public long mDirtyFlags = -1L;

    static {
        includes = new ViewDataBinding.IncludedLayouts(23);
        includes.setIncludes(1, new String[]{"layout_footer_id5"}, new int[]{15},
                new int[]{LayoutIds.layout_footer_id5});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.main_container, 16);
        viewsWithIds.put(ViewIds.ad_view_container, 17);
        viewsWithIds.put(ViewIds.main_bottom_nav_view, 18);
        viewsWithIds.put(ViewIds.ll_home, 19);
        viewsWithIds.put(ViewIds.ll_live_tv, 20);
        viewsWithIds.put(ViewIds.ll_live, 21);
        viewsWithIds.put(ViewIds.ll_menu, 22);
    }

    public MainActivityBindingImpl(View view, DataBindingComponent component) {
        this(view, component, mapBindings(component, view));
    }

    private MainActivityBindingImpl(View view, DataBindingComponent component, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's view parameters;
        // bindings[15] holds the footer binding built from the include.
        super(component, view, (FrameLayout) bindings[17],
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[2],
                (ImageView) bindings[8],
                (ImageView) bindings[5],
                (ImageView) bindings[11],
                (ImageView) bindings[12],
                (IncludeTabBarBinding) bindings[15],
                (LinearLayout) bindings[19],
                (LinearLayout) bindings[21],
                (LinearLayout) bindings[20],
                (LinearLayout) bindings[22],
                (LinearLayout) bindings[18],
                (FrameLayout) bindings[16],
                (LinearLayout) bindings[1],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[14],
                (TextView) bindings[13]);


        // Views located by tag get their tags cleared once bound; the footer is a binding rather
        // than a view, so it is registered as a contained binding instead.
        this.rootLayout.setTag(null);
        this.imgHome.setTag(null);
        this.imgLive.setTag(null);
        this.imgLiveTv.setTag(null);
        this.imgMenu.setTag(null);
        this.imgMenuBadge.setTag(null);
        // Makes the footer a child of this binding so its rebind requests go through this binding.
        setContainedBinding(this.vRaceFooter);
        this.footerContainer.setTag(null);
        this.tvHome.setTag(null);
        this.tvHomeAlt.setTag(null);
        this.tvLive.setTag(null);
        this.tvLiveAlt.setTag(null);
        this.tvLiveTv.setTag(null);
        this.tvLiveTvAlt.setTag(null);
        this.tvMenu.setTag(null);
        this.tvMenuAlt.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 512 is part of every group mask used in executeBindings (771, 770, 776, 784, 800,
            // 832, 896), so the next pass recomputes every view. The footer is invalidated
            // separately because these flags do not cover it.
            mDirtyFlags = 512L;
        }
        this.vRaceFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Reached only when this binding has no bits set, so a pending footer rebind alone still
        // counts.
        return this.vRaceFooter.hasPendingBindings();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableIsSet = true;
        // Variable 75 is the only one accepted; a value of another type throws ClassCastException.
        if (75 == variableId) {
            this.setViewModel((MainViewModel) variable);
        } else {
            variableIsSet = false;
        }
        return variableIsSet;
    }

    @Override
    public final void setViewModel(MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 256L;
        }
        // Notifies listeners of variable 75, then schedules a pass; 256 lies in every group mask,
        // so all seven LiveData values are re-read from the new model.
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0, 1 and 3 to 7 match the ids executeBindings passes to updateLiveDataRegistration;
        // id 2 is the footer binding. fieldId 0 means the whole value changed, and a true result
        // asks the base binding to rebind.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelShowMenuLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return this.onChangeViewModelIsRaceLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return this.onChangeFooter((IncludeTabBarBinding) object, fieldId);
            case 3:
                return this.onChangeViewModelNavigationEvent((SingleEventLiveData) object, fieldId);
            case 4:
                return this.onChangeViewModelIsTopLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 5:
                return this.onChangeViewModelDialogLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 6:
                return this.onChangeViewModelIsLoggedInLiveData((MutableLiveData<Boolean>) object, fieldId);
            case 7:
                return this.onChangeViewModelIsPremiumLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelShowMenuLiveData(MutableLiveData<Boolean> showMenuLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRaceLiveData(MutableLiveData<Boolean> isRaceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooter(IncludeTabBarBinding footer, int fieldId) {
        // Bit 4 lies outside 1019 and every group mask, so a footer change recomputes nothing in
        // this binding. The footer's own bindings still run through executeBindingsOn at the end
        // of executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelNavigationEvent(SingleEventLiveData navEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsTopLiveData(MutableLiveData<Boolean> isTopLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDialogLiveData(MutableLiveData<Boolean> dialogLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsLoggedInLiveData(MutableLiveData<Boolean> isLoggedInLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsPremiumLiveData(MutableLiveData<Boolean> isPremiumLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer gets the same lifecycle owner, so its LiveData observers follow the same
        // lifecycle as this binding's.
        this.vRaceFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized(this) {
            // Taking and zeroing the flags under the lock lets a change that arrives mid-pass set
            // fresh bits for the next pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel viewModel = this.mViewModel;
        int liveTvTextColor;
        int liveTextColor;
        Drawable menuDrawable;
        int liveAltTextColor;
        Drawable homeDrawable;
        int homeTextColor;
        int menuTextColor;
        boolean isRace;
        int menuAltTextColor;
        Drawable liveTvDrawable;
        int liveTvAltTextColor;
        int homeAltTextColor;
        int badgeVisibility;
        int primaryLabelVisibility;
        int secondaryLabelVisibility;
        // 1019 covers every bit except the footer's 4. Example: only the dialog value changed, so
        // the flags are 32. The race, badge, menu, home and live TV groups are skipped, and only
        // the label visibility block near the end is applied.
        if ((mDirtyFlags & 1019L) != 0L) {
            // 771 is race (2), show-menu (1), view model (256) and full rebind (512). A show-menu
            // change alone still re-reads the race value here, because the race result decides
            // which live icon the show-menu block builds.
            if ((mDirtyFlags & 771L) != 0L) {
                LiveData isRaceLiveData = viewModel != null ? viewModel.isRaceLiveData() : null;
                // Observes the current model's race LiveData under local id 1, replacing any
                // earlier registration; a null model gives null, and safeUnbox makes the missing
                // value false.
                this.updateLiveDataRegistration(1, isRaceLiveData);
                isRace = ViewDataBinding.safeUnbox(isRaceLiveData != null ? (Boolean) isRaceLiveData.getValue() : null);
                if ((mDirtyFlags & 771L) != 0L) {
                    if (isRace) {
                        // The show-menu block tests these two bits: 131072 for race, 65536
                        // otherwise. Exactly one is set whenever this block runs.
                        mDirtyFlags |= 131072L;
                    } else {
                        mDirtyFlags |= 65536L;
                    }
                }
                if ((mDirtyFlags & 770L) != 0L) {
                    if (isRace) {
                        mDirtyFlags |= 524288L;
                        mDirtyFlags |= 549755813888L;
                    } else {
                        mDirtyFlags |= 262144L;
                        mDirtyFlags |= 274877906944L;
                    }
                }
                // 770 leaves out show-menu, so a show-menu change alone keeps the live label
                // colours. Race true gives white and anything else gives colorSuvaGreySecond,
                // resolved against each label.
                if ((mDirtyFlags & 770L) != 0L) {
                    TextView r = this.tvLive;
                    if (isRace) {
                        liveTextColor = ViewDataBinding.getColorFromResource(r, android.R.color.white);
                    } else {
                        liveTextColor = ViewDataBinding.getColorFromResource(r, ColorIds.colorSuvaGreySecond);
                    }

                    TextView s = this.tvLiveAlt;
                    if (isRace) {
                        liveAltTextColor = ViewDataBinding.getColorFromResource(s, android.R.color.white);
                    } else {
                        liveAltTextColor = ViewDataBinding.getColorFromResource(s, ColorIds.colorSuvaGreySecond);
                    }
                } else {
                    liveTextColor = 0;
                    liveAltTextColor = 0;
                }
            } else {
                liveTextColor = 0;
                isRace = false;
                liveAltTextColor = 0;
            }

            if ((mDirtyFlags & 776L) != 0L) {
                LiveData navigationEvent;
                if (viewModel != null) {
                    navigationEvent = viewModel.getNavigationEvent();
                } else {
                    navigationEvent = null;
                }
                this.updateLiveDataRegistration(3, navigationEvent);
                String a;
                if (navigationEvent != null) {
                    a = (String) navigationEvent.getValue();
                } else {
                    a = null;
                }

                boolean equals;
                if (a != null) {
                    // The badge is VISIBLE only for the exact string "1"; any other string, null
                    // or a missing view model gives GONE.
                    equals = a.equals("1");
                } else {
                    equals = false;
                }

                if ((mDirtyFlags & 776L) != 0L) {
                    long l3;
                    if (equals) {
                        l3 = 8192L;
                    } else {
                        l3 = 4096L;
                    }
                    mDirtyFlags |= l3;
                }

                if (equals) {
                    badgeVisibility = View.VISIBLE;
                } else {
                    badgeVisibility = View.GONE;
                }
            } else {
                badgeVisibility = 0;
            }

            if ((mDirtyFlags & 784L) != 0L) {
                LiveData isTopLiveData;
                if (viewModel != null) {
                    isTopLiveData = viewModel.isTopLiveData();
                } else {
                    isTopLiveData = null;
                }
                this.updateLiveDataRegistration(4, isTopLiveData);
                boolean unbox = ViewDataBinding.safeUnbox(isTopLiveData != null ? (Boolean) isTopLiveData.getValue() : null);
                if ((mDirtyFlags & 784L) != 0L) {
                    mDirtyFlags |= (unbox ? 2097152L | 134217728L : 1048576L | 67108864L);
                    if (unbox) {
                        mDirtyFlags |= 536870912L;
                    } else {
                        mDirtyFlags |= 268435456L;
                    }
                }

                // Top true selects ic_menu_active and colorCerulean for both menu labels;
                // otherwise ic_menu and colorSuvaGreySecond.
                ImageView f = this.imgMenu;
                int icMenuActive;
                if (unbox) {
                    icMenuActive = DrawableIds.ic_menu_active;
                } else {
                    icMenuActive = DrawableIds.ic_menu;
                }
                menuDrawable = AppCompatResources.getDrawable(f.getContext(), icMenuActive);

                TextView v = this.tvMenu;
                int colorFromResource4;
                if (unbox) {
                    colorFromResource4 = ColorIds.colorCerulean;
                } else {
                    colorFromResource4 = ColorIds.colorSuvaGreySecond;
                }

                menuTextColor = ViewDataBinding.getColorFromResource(v, colorFromResource4);
                int colorFromResource6;
                TextView w;
                if (unbox) {
                    w = this.tvMenuAlt;
                    colorFromResource6 = ColorIds.colorCerulean;
                } else {
                    w = this.tvMenuAlt;
                    colorFromResource6 = ColorIds.colorSuvaGreySecond;
                }

                menuAltTextColor = ViewDataBinding.getColorFromResource(w, colorFromResource6);
            } else {
                menuAltTextColor = 0;
                menuDrawable = null;
                menuTextColor = 0;
            }
            if ((mDirtyFlags & 800L) != 0L) {
                LiveData dialogLiveData;
                if (viewModel != null) {
                    dialogLiveData = viewModel.getDialogLiveData();
                } else {
                    dialogLiveData = null;
                }
                this.updateLiveDataRegistration(5, dialogLiveData);
                // Dialog state is observed under local id 5; with no value it reads as false, so
                // the primary labels show.
                boolean unbox2 = ViewDataBinding.safeUnbox(dialogLiveData != null ? (Boolean) dialogLiveData.getValue() : null);
                if ((mDirtyFlags & 800L) != 0L) {
                    mDirtyFlags |= (unbox2 ? 8796093022208L | 2147483648L : 4398046511104L | 1073741824L);
                }

                // While the dialog is shown the secondary labels replace the primary ones
                if (unbox2) {
                    primaryLabelVisibility = View.GONE;
                    secondaryLabelVisibility = View.VISIBLE;
                } else {
                    primaryLabelVisibility = View.VISIBLE;
                    secondaryLabelVisibility = View.GONE;
                }
            } else {
                primaryLabelVisibility = 0;
                secondaryLabelVisibility = 0;
            }

            if ((mDirtyFlags & 832L) != 0L) {
                LiveData isLoggedInLiveData;
                if (viewModel != null) {
                    isLoggedInLiveData = viewModel.isLoggedInLiveData();
                } else {
                    isLoggedInLiveData = null;
                }
                this.updateLiveDataRegistration(6, isLoggedInLiveData);
                boolean unbox3 = ViewDataBinding.safeUnbox(isLoggedInLiveData != null ? (Boolean) isLoggedInLiveData.getValue() : null);
                if ((mDirtyFlags & 832L) != 0L) {
                    mDirtyFlags |= ((unbox3 ? 2199023255552L | 2048L | 34359738368L : 1099511627776L | 1024L | 17179869184L));
                }

                // Logged-in true colours both home labels colorCerulean and selects
                // ic_home_active; false or a missing model gives colorSuvaGreySecond and ic_home.
                TextView q = this.tvHomeAlt;
                int colorFromResource10;
                if (unbox3) {
                    colorFromResource10 = ColorIds.colorCerulean;
                } else {
                    colorFromResource10 = ColorIds.colorSuvaGreySecond;
                }
                homeAltTextColor = ViewDataBinding.getColorFromResource(q, colorFromResource10);

                TextView p22 = this.tvHome;
                int colorFromResource12;
                if (unbox3) {
                    colorFromResource12 = ColorIds.colorCerulean;
                } else {
                    colorFromResource12 = ColorIds.colorSuvaGreySecond;
                }
                homeTextColor = ViewDataBinding.getColorFromResource(p22, colorFromResource12);

                int icHomeActive;
                if (unbox3) {
                    icHomeActive = DrawableIds.ic_home_active;
                } else {
                    icHomeActive = DrawableIds.ic_home;
                }
                homeDrawable = AppCompatResources.getDrawable(this.imgHome.getContext(), icHomeActive);
            } else {
                homeDrawable = null;
                homeAltTextColor = 0;
                homeTextColor = 0;
            }

            if ((mDirtyFlags & 896L) != 0L) {
                LiveData isPremiumLiveData;
                if (viewModel != null) {
                    isPremiumLiveData = viewModel.isPremiumLiveData();
                } else {
                    isPremiumLiveData = null;
                }
                this.updateLiveDataRegistration(7, isPremiumLiveData);
                boolean unbox4 = ViewDataBinding.safeUnbox(isPremiumLiveData != null ? (Boolean) isPremiumLiveData.getValue() : null);
                if ((mDirtyFlags & 896L) != 0L) {
                    mDirtyFlags |= (unbox4 ? 8388608L | 137438953472L | 8589934592L : 4194304L | 68719476736L | 4294967296L);
                }

                // Premium true selects ic_tv_white and white labels; otherwise ic_tv_grey and
                // colorSuvaGreySecond.
                ImageView e = this.imgLiveTv;
                int icTvWhite;
                if (unbox4) {
                    icTvWhite = DrawableIds.ic_tv_white;
                } else {
                    icTvWhite = DrawableIds.ic_tv_grey;
                }
                liveTvDrawable = AppCompatResources.getDrawable(e.getContext(), icTvWhite);

                TextView u = this.tvLiveTvAlt;
                int colorFromResource14;
                if (unbox4) {
                    colorFromResource14 = android.R.color.white;
                } else {
                    colorFromResource14 = ColorIds.colorSuvaGreySecond;
                }
                liveTvAltTextColor = ViewDataBinding.getColorFromResource(u, colorFromResource14);
                TextView t = this.tvLiveTv;
                int tvTextColorId;
                if (unbox4) {
                    tvTextColorId = android.R.color.white;
                } else {
                    tvTextColorId = ColorIds.colorSuvaGreySecond;
                }
                liveTvTextColor = ViewDataBinding.getColorFromResource(t, tvTextColorId);
            } else {
                liveTvTextColor = 0;
                liveTvAltTextColor = 0;
                liveTvDrawable = null;
            }
        } else {
            // The zero and null defaults in skipped branches are never applied, because each view
            // is written only under the same mask that guards its computation.
            liveTvTextColor = 0;
            liveTvAltTextColor = 0;
            homeDrawable = null;
            homeAltTextColor = 0;
            liveTvDrawable = null;
            menuTextColor = 0;
            isRace = false;
            badgeVisibility = 0;
            homeTextColor = 0;
            primaryLabelVisibility = 0;
            menuAltTextColor = 0;
            menuDrawable = null;
            liveTextColor = 0;
            liveAltTextColor = 0;
            secondaryLabelVisibility = 0;
        }

        Drawable liveGreyDrawable;
        Drawable liveWhiteDrawable;
        // 196608 is 131072 | 65536, so this block runs only when the race block ran. That is how a
        // show-menu change (bit 1) reaches it through mask 771. Show-menu is observed under local
        // id 0.
        if ((mDirtyFlags & 196608L) != 0L) {
            LiveData showMenuLiveData;
            if (viewModel != null) {
                showMenuLiveData = viewModel.getShowMenuLiveData();
            } else {
                showMenuLiveData = null;
            }
            this.updateLiveDataRegistration(0, showMenuLiveData);
            boolean unbox5 = ViewDataBinding.safeUnbox(showMenuLiveData != null ? (Boolean) showMenuLiveData.getValue() : null);
            // Only the icon variant for the current race case is built: grey-off when not racing
            // and white-off when racing, with ic_live_status_on for both when show-menu is true.
            if ((mDirtyFlags & 65536L) != 0L) {
                long mDirtyFlags10;
                if (unbox5) {
                    mDirtyFlags10 = 32768L;
                } else {
                    mDirtyFlags10 = 16384L;
                }
                mDirtyFlags |= mDirtyFlags10;
            }
            if ((mDirtyFlags & 131072L) != 0L) {
                if (unbox5) {
                    mDirtyFlags |= 33554432L;
                } else {
                    mDirtyFlags |= 16777216L;
                }
            }
            if ((mDirtyFlags & 65536L) != 0L) {
                int liveStatusIcon;
                if (unbox5) {
                    liveStatusIcon = DrawableIds.ic_live_status_on;
                } else {
                    liveStatusIcon = DrawableIds.ic_live_status_off_grey;
                }
                liveGreyDrawable = AppCompatResources.getDrawable(this.imgLive.getContext(), liveStatusIcon);
            } else {
                liveGreyDrawable = null;
            }
            if ((mDirtyFlags & 131072L) != 0L) {
                int liveStatusIcon;
                if (unbox5) {
                    liveStatusIcon = DrawableIds.ic_live_status_on;
                } else {
                    liveStatusIcon = DrawableIds.ic_live_status_off_white;
                }
                liveWhiteDrawable = AppCompatResources.getDrawable(this.imgLive.getContext(), liveStatusIcon);
            } else {
                liveWhiteDrawable = null;
            }
        } else {
            liveWhiteDrawable = null;
            liveGreyDrawable = null;
        }

        // Example: race false and show-menu false give ic_live_status_off_grey through
        // liveGreyDrawable. Race true and show-menu false give ic_live_status_off_white. Show-menu
        // true gives ic_live_status_on either way. If 771 did not match, the live icon is left as
        // it was.
        long liveFlags = mDirtyFlags & 771L;
        if (liveFlags != 0L) {
            if (!isRace) {
                liveWhiteDrawable = liveGreyDrawable;
            }
        } else {
            liveWhiteDrawable = null;
        }
        if ((mDirtyFlags & 832L) != 0L) {
            // Tab icons are applied as view backgrounds, not as image content.
            ViewBindingAdapter.setBackground(this.imgHome, homeDrawable);
            this.tvHome.setTextColor(homeTextColor);
            this.tvHomeAlt.setTextColor(homeAltTextColor);
        }
        if (liveFlags != 0L) {
            ViewBindingAdapter.setBackground(this.imgLive, liveWhiteDrawable);
        }
        if ((mDirtyFlags & 896L) != 0L) {
            ViewBindingAdapter.setBackground(this.imgLiveTv, liveTvDrawable);
            this.tvLiveTv.setTextColor(liveTvTextColor);
            this.tvLiveTvAlt.setTextColor(liveTvAltTextColor);
        }
        if ((mDirtyFlags & 784L) != 0L) {
            ViewBindingAdapter.setBackground(this.imgMenu, menuDrawable);
            this.tvMenu.setTextColor(menuTextColor);
            this.tvMenuAlt.setTextColor(menuAltTextColor);
        }
        if ((mDirtyFlags & 776L) != 0L) {
            this.imgMenuBadge.setVisibility(badgeVisibility);
        }
        if ((mDirtyFlags & 800L) != 0L) {
            // Each primary label and its alt twin always get opposite visibilities, since both
            // values come from the same dialog flag.
            this.tvHome.setVisibility(primaryLabelVisibility);
            this.tvHomeAlt.setVisibility(secondaryLabelVisibility);
            this.tvLive.setVisibility(primaryLabelVisibility);
            this.tvLiveAlt.setVisibility(secondaryLabelVisibility);
            this.tvLiveTv.setVisibility(primaryLabelVisibility);
            this.tvLiveTvAlt.setVisibility(secondaryLabelVisibility);
            this.tvMenu.setVisibility(primaryLabelVisibility);
            this.tvMenuAlt.setVisibility(secondaryLabelVisibility);
        }
        if ((mDirtyFlags & 770L) != 0L) {
            this.tvLive.setTextColor(liveTextColor);
            this.tvLiveAlt.setTextColor(liveAltTextColor);
        }

        // Runs the footer's pending bindings on every pass, whether or not any of this binding's
        // own bits were set.
        ViewDataBinding.executeBindingsOn(this.vRaceFooter);
    }

    private static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 23 slots, with the footer include taken from includes.
        return ViewDataBinding.mapBindings(bindingComponent, root, 23, includes, viewsWithIds);
    }
}
