/*
 * Holds one mutable flag for the pedigree layout; it starts false until a caller sets it.
 */
package viewmodel

import androidx.lifecycle.ViewModel

/**
 * View model of the lineage (pedigree) tab, bound to its layout. isShared picks the pedigree
 * container the layout shows; while it is false (also with no view model) damContainer shows.
 */
class PedigreeVariable : ViewModel() {
    var isShared: Boolean = false
}
