/*
 * Scrolls the race table's RecyclerView so a given item lands centred across the list's width,
 * reading the fragment's current binding on each call.
 */
package app.racetable;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ScrollListener;
import jp.co.welrefen.netkeiba.ui.main.fragment.racetable.RaceTableFragment;

public final class RaceTableScrollHelper implements ScrollListener {
   public final RaceTableFragment fragment;

   public RaceTableScrollHelper(RaceTableFragment fragment) {
      this.fragment = fragment;
   }

   // Scrolls so that the item at the position sits in the middle of the list
   public final void scrollToPosition(int position) {
      RaceTableFragment target = this.fragment;
      // Without a context or a binding the fragment has no usable view, so nothing scrolls.
      if (target.getContext() != null && target.get_binding() != null) {
         RecyclerView recyclerView = target.getBinding().recyclerView;
         RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
         Object manager = null;
         if (layoutManager instanceof LinearLayoutManager) {
            manager = (LinearLayoutManager)layoutManager;
         } else {
            manager = null;
         }

         if (manager != null) {
            // Example: a list 1080 wide and an item 300 wide give 540 - 150 = 390, so the item
            // spans 390 to 690 around the centre at 540.
            int halfWidth = recyclerView.getWidth() / 2;
            View view = ((LinearLayoutManager)manager).findViewByPosition(position);
            int halfViewWidth;
            // An item not laid out yet has no view, so the offset is the full half width and the
            // item's start edge lands on the centre.
            if (view != null) {
               halfViewWidth = view.getWidth() / 2;
            } else {
               halfViewWidth = 0;
            }

            ((LinearLayoutManager)manager).scrollToPositionWithOffset(position, halfWidth - halfViewWidth);
         }
      }

   }
}
