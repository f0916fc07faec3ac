package app.slidetop

/**
 * Implemented by the screen that hosts the announcement list (AnnouncementAdapter viewType 1);
 * row clicks are handled by app.announcement.ItemClickListener kind 7.
 */
interface AnnouncementListener
