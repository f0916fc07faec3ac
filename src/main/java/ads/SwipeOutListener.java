/*
 * For each swipe-out, the pager picks one of the two callbacks by touch length. Since both have
 * default bodies, an implementer writes code only for the case it cares about.
 */
package ads;

/**
 * Swipe-out callbacks of CustomViewPager (the home slide pager): a touch shorter than 400 ms
 * ends in onSwipeOutAtShortTouch, a longer one in onSwipeOutAtLongTouch. Both do nothing unless
 * an implementer overrides them; SlideTopCallbacks, the one implementer, keeps only its fragment.
 */
public interface SwipeOutListener {

    default void onSwipeOutAtShortTouch() {
    }

    default void onSwipeOutAtLongTouch() {
    }
}
