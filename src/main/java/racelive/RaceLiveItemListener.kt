package racelive

/**
 * Marks the listener of the abroad race live list (ListItemAdapter viewType 2). The row click
 * itself is handled by app.announcement.ItemClickListener kind 5, which casts the listener to
 * RaceLiveFragment.
 */
interface RaceLiveItemListener
