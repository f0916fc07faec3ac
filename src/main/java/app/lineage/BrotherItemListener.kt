package app.lineage

/**
 * The owner of a BrotherAdapter. BrotherClickListener casts it back to LineageFragment to open a
 * brother's page, so it declares no members.
 */
interface BrotherItemListener
