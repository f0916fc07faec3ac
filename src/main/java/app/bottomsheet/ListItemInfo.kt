package app.bottomsheet

/**
 * An item of the date and race track sheets: an OtherDateItem in DateBottomSheet, an OtherJyoItem
 * in RaceBottomSheet. The race table keeps both lists as MutableList<Any>, and ListItemAdapter
 * takes List<Any> and picks the row layout from its listener.
 */
typealias ListItemInfo = Any
