package racelive

/**
 * Marks the listener of the domestic race live list (ListItemAdapter viewType 3). The row click
 * itself is handled by app.announcement.ItemClickListener kind 6, which casts the listener to
 * RaceLiveFragment.
 */
interface RaceLiveClickCallback
