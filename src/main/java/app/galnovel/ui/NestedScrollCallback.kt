package app.galnovel.ui

/**
 * Marks the parent of the race horse pages (GalnoVelModeFragment). A page keeps its parent under
 * this type when attached and casts it back to GalnoVelModeFragment to move the header and lock
 * the pager while its nested scroll view is dragged.
 */
interface NestedScrollCallback
