/*
 * Follows ViewPager2 swipes for GalnoVelModeFragment and pushes page indexes into the fragment's
 * view model. During a drag it reports the incoming page to scrolledPosition only once, because
 * fragmentScrollState is rearmed only when the pager goes idle again. On selection it notifies the
 * fragment and posts the item index to selectedPosition. It then schedules a
 * HorseModeStartRunnable 200 ms later on a fresh Handler. Positions are reduced modulo the
 * adapter's item count, so that list must not be empty.
 */
package app.galnovel.ui;

import android.os.Handler;

import androidx.viewpager2.widget.ViewPager2;

import jp.co.welrefen.netkeiba.ui.main.fragment.racehorsemode.GalnoVelModeFragment;
import galnovel.ui.GalnoVelPagerAdapter;

public final class GalnoVelPageChangeListener extends ViewPager2.OnPageChangeCallback {
    /**
     * These are internal markers for fragmentScrollState, not ViewPager2 constants. idleState (2)
     * means a report is still due; 0 or draggingState (1) means this drag was already reported.
     */
    public final int draggingState = 1;
    public final GalnoVelModeFragment fragment;
    public int fragmentScrollState;
    public final int idleState = 2;

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Once per drag, report the page that is coming into view.
        if (this.fragmentScrollState == this.idleState) {
            double remaining = 1 - positionOffset;
            GalnoVelModeFragment galnoVelModeFragment = this.fragment;
            Number number;
            // Example: at position 3 with offset 0.2 and 5 items, the next page is approaching, so
            // this reports (3 + 1) % 5 = 4. Dragging back from page 3 gives position 2 with offset
            // 0.9, so the branch below reports 2 % 5 = 2.
            if (remaining >= 0.5) {
                this.fragmentScrollState = 0;
                GalnoVelPagerAdapter galnoVelPagerAdapter = galnoVelModeFragment.pagerAdapter;
                if (galnoVelPagerAdapter != null) {
                    number = (position + 1) % galnoVelPagerAdapter.items.size();
                } else {
                    number = null;
                }
            } else if (remaining <= 0.5) {
                this.fragmentScrollState = this.draggingState;
                GalnoVelPagerAdapter galnoVelPagerAdapter = galnoVelModeFragment.pagerAdapter;
                if (galnoVelPagerAdapter != null) {
                    number = position % galnoVelPagerAdapter.items.size();
                } else {
                    number = null;
                }
            } else {
                number = null;
            }
            if (number != null) {
                int targetPosition = number.intValue();
                int classInit = GalnoVelModeFragment.initMarker;
                galnoVelModeFragment.getViewModel().scrolledPosition.postValue(targetPosition);
            }
        }
    }

    public GalnoVelPageChangeListener(GalnoVelModeFragment galnoVelModeFragment) {
        this.fragment = galnoVelModeFragment;
        this.fragmentScrollState = this.idleState;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // 0 is ViewPager2's SCROLL_STATE_IDLE. Rearming here lets the next drag report once more.
        if (state == 0) {
            this.fragmentScrollState = this.idleState;
        }
    }

    @Override
    public final void onPageSelected(int position) {
        int classInit = GalnoVelModeFragment.initMarker;
        GalnoVelModeFragment galnoVelModeFragment = this.fragment;
        galnoVelModeFragment.onPageChanged();
        galnoVelModeFragment.resetPageState();
        GalnoVelPagerAdapter galnoVelPagerAdapter = galnoVelModeFragment.pagerAdapter;
        if (galnoVelPagerAdapter != null) {
            int itemCount = galnoVelPagerAdapter.items.size();
            galnoVelModeFragment.getViewModel().selectedPosition.postValue(Integer.valueOf(position % itemCount));
        }
        Handler handler = galnoVelModeFragment.pageHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages((Object) null);
        }
        // Clearing the old handler and starting a new one means that rapid selections within 200
        // ms leave only the last run pending.
        Handler handler2 = new Handler();
        galnoVelModeFragment.pageHandler = handler2;
        handler2.postDelayed(new HorseModeStartRunnable(galnoVelModeFragment, 1), 200);
    }
}
