package app.lineage

/**
 * The owner of an UncleAdapter. UncleClickListener casts it back to LineageFragment to open a
 * relative's page, so it declares no members.
 */
interface UncleItemListener
