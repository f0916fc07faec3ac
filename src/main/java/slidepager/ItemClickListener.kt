package slidepager

/**
 * Implemented by the screen whose headline pages (HeadlineViewHolder) are clicked; the click itself
 * is handled by app.announcement.ItemClickListener kind 8.
 */
interface ItemClickListener
