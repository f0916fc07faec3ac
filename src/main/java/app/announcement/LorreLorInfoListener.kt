package app.announcement

/**
 * Implemented by the screen that hosts the race top information list (AnnouncementAdapter
 * viewType 0); row clicks are handled by ItemClickListener kind 0.
 */
interface LorreLorInfoListener
