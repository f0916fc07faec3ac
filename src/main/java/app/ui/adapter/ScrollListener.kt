package app.ui.adapter

/**
 * What SubMenuAdapter keeps as its listener: the helper that scrolls the sub menu list
 * (RaceTableScrollHelper, which the adapter casts back to for scrollToPosition).
 */
interface ScrollListener
