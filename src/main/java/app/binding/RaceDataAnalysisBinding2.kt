/*
 * Binds a race data-analysis section. Six setters each store a value, set one bit in dirtyFlags
 * and request a rebind. executeBindings later reads the stored values and updates only the views
 * whose bits are set. An included item binding (lastItemBinding) receives the race item and the
 * favorite flag, and this class passes its own pending checks, invalidation and lifecycle owner on
 * to it. The analysis list goes into a DataAnalysisAdapter placed on recyclerView2, and two flags
 * switch layoutRoot and titleView between visible and gone. The constructor maps the views and
 * clears their tags before invalidateAll schedules the first pass.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingAccess
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.analysis.DataAnalysisAdapter
import app.resources2.LayoutIds
import app.resources2.ViewIds
import app.binding.RaceItemBinding2 as LastItemDataAnalysisBinding
import jp.co.welrefen.base.entity.DataList
import jp.co.welrefen.base.entity.DataRaceItem
import jp.co.welrefen.base.entity.SectionDataAnalysis

class RaceDataAnalysisBinding2 :
    RaceDataAnalysisBinding {
    /**
     * Bit mask of what needs rebinding: 1 is the included binding, 2 isFavorite, 4 isShowAll, 8
     * raceItem, 16 isExpanded, 32 isNotified, 64 analysis and 128 a full rebind. Starting at -1
     * sets every bit.
     */
    var dirtyFlags: Long = -1
    /**
     * Plain view taken from binding slot 3. It is hidden whenever isFavorite is true.
     */
    val layoutRoot: View
    /**
     * Every setter follows the same order: store the value, OR its bit under the lock shared with
     * executeBindings, notify its property id, then request a rebind. Here the bit is 2, which the
     * 0x82 mask in executeBindings picks up.
     */
    public override fun setIsFavorite(isFavorite: Boolean?) {
        this.isFavorite = isFavorite
        synchronized(this) {
            dirtyFlags = dirtyFlags or 2
        }
        notifyPropertyChanged(28)
        super.requestRebind()
    }
    public override fun setIsShowAll(isShowAll: Boolean?) {
        this.isShowAll = isShowAll
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4
        }
        notifyPropertyChanged(34)
        super.requestRebind()
    }
    /**
     * raceItem only reaches the included binding, through the 0x88 mask.
     */
    public override fun setRaceItem(raceItem: DataRaceItem?) {
        this.raceItem = raceItem
        synchronized(this) {
            dirtyFlags = dirtyFlags or 8
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }
    public override fun setIsExpanded(isExpanded: Boolean?) {
        this.isExpanded = isExpanded
        synchronized(this) {
            dirtyFlags = dirtyFlags or 16
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
    public override fun setIsNotified(isNotified: Boolean?) {
        this.isNotified = isNotified
        synchronized(this) {
            dirtyFlags = dirtyFlags or 32
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }
    /**
     * Bit 64 is inside the 0xD4 mask, so a new analysis builds a whole new adapter rather than
     * updating the old one.
     */
    public override fun setAnalysis(analysis: SectionDataAnalysis?) {
        this.analysis = analysis
        synchronized(this) {
            dirtyFlags = dirtyFlags or 64
        }
        notifyPropertyChanged(64)
        super.requestRebind()
    }
    /**
     * Reports pending work if any bit is still set here or if the included binding has work of its
     * own, so both layouts are covered by one check.
     */
    public override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (lastItemBinding!!.hasPendingBindings()) {
            return true
        }
        return false
    }
    /**
     * Writing 128 replaces any partial bits with a bit that every mask in executeBindings
     * contains, so the next pass rebinds all views. The included binding is invalidated as well,
     * because executeBindings only forwards two values to it.
     */
    public override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 128
        }
        lastItemBinding!!.invalidateAll()
        requestRebind()
    }
    /**
     * Local field 0 is the included binding, registered through setContainedBinding in the
     * constructor. Any other id is ignored and returns false.
     */
    public override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        when (localFieldId) {
          0 -> return onChangeLastItemBinding(`object` as LastItemDataAnalysisBinding?, fieldId)
        }
        return false
    }
    /**
     * Only field id 0 from the included binding counts. It sets bit 1, which no view mask reads
     * but which keeps hasPendingBindings true until the next pass clears it.
     */
    private fun onChangeLastItemBinding(LastItemBinding: LastItemDataAnalysisBinding?, fieldId: Int):
            Boolean {
        when (fieldId) {
          0 -> {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1
            }
            return true
          }
        }
        return false
    }
    /**
     * The owner is passed on so the included binding follows the same lifecycle as this one.
     */
    public override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        lastItemBinding!!.setLifecycleOwner(lifecycleOwner)
    }
    /**
     * Maps a variable id to its setter. A value of the wrong type makes the cast throw, and
     * unknown ids return false.
     */
    public override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (28 == variableId) {
            setIsFavorite(variable as Boolean?)
        }
        else if (34 == variableId) {
            setIsShowAll(variable as Boolean?)
        }
        else if (5 == variableId) {
            setRaceItem(variable as DataRaceItem?)
        }
        else if (20 == variableId) {
            setIsExpanded(variable as Boolean?)
        }
        else if (29 == variableId) {
            setIsNotified(variable as Boolean?)
        }
        else if (64 == variableId) {
            setAnalysis(variable as SectionDataAnalysis?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }
    public override fun executeBindings() {
        // Snapshot and clear under the lock: a setter that runs during this pass sets bits in the
        // cleared field and triggers another pass, so its change is not lost.
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val isFavorite = this.isFavorite
        val isShowAll= this.isShowAll
        var androidxDatabindingViewDataBindingSafeUnboxIsShowAll: Boolean = false
        val raceItem = this.raceItem
        val isExpanded= this.isExpanded
        var androidxDatabindingViewDataBindingSafeUnboxIsExpanded = false
        var androidxDatabindingViewDataBindingSafeUnboxIsFavorite: Boolean = false
        var RecyclerViewAdapterBooleanIsShowAllIntegerThree: Boolean? = isShowAll
        var int0: Int = 0
        var int1: Int = 0
        var androidxDatabindingViewDataBindingSafeUnboxIsNotified: Boolean = false
        val isNotified= this.isNotified
        val Analysis = this.analysis
        var RecyclerViewAdapterBooleanIsExpanded: Boolean? = isExpanded
        var analysisList: List<DataList>? = null
        // 0x82 means isFavorite or a full rebind. safeUnbox turns null into false, so int1 becomes
        // 8 (View.GONE) only for true and stays 0 (View.VISIBLE) otherwise.
        if ((dirtyFlags and 0x82L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxIsFavorite =
                ViewDataBinding.safeUnbox(isFavorite)
            if (androidxDatabindingViewDataBindingSafeUnboxIsFavorite) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            else {
                dirtyFlags = dirtyFlags or 0x100L
            }
            int1 = if (androidxDatabindingViewDataBindingSafeUnboxIsFavorite) 8 else 0
        }
        // Mask 0xD4 covers isShowAll, isExpanded, analysis and a full rebind, because the adapter
        // built below depends on all three. A null analysis leaves analysisList null, which
        // orEmpty turns into an empty list.
        if ((dirtyFlags and 0xD4L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxIsShowAll =
                    ViewDataBinding.safeUnbox(RecyclerViewAdapterBooleanIsShowAllIntegerThree)
            androidxDatabindingViewDataBindingSafeUnboxIsExpanded =
                    ViewDataBinding.safeUnbox(RecyclerViewAdapterBooleanIsExpanded)
            if (Analysis != null) {
                analysisList = Analysis.list
            }
        }
        // 0xA0 covers isNotified and a full rebind. int0 stays 0 (visible) only when isNotified is
        // true, so null or false gives 8 and hides titleView.
        if ((dirtyFlags and 0xA0L) != 0L) {
            androidxDatabindingViewDataBindingSafeUnboxIsNotified =
                    ViewDataBinding.safeUnbox(isNotified)
            if (androidxDatabindingViewDataBindingSafeUnboxIsNotified) {
                dirtyFlags = dirtyFlags or 0x800L
            }
            else {
                dirtyFlags = dirtyFlags or 0x400L
            }
            if (!androidxDatabindingViewDataBindingSafeUnboxIsNotified) {
                int0 = 8
            }
        }
        if ((0x88L and dirtyFlags) != 0L) {
            this.lastItemBinding!!.setRaceItem(raceItem)
        }
        if ((0x82L and dirtyFlags) != 0L) {
            // The included binding receives isFavorite as its loading value without unboxing, so
            // null is passed on as null.
            this.lastItemBinding!!.setLoading(isFavorite)
            this.layoutRoot.setVisibility(int1)
        }
        if ((0xD4L and dirtyFlags) != 0L) {
            val itemList = analysisList.orEmpty()
            // A new adapter is built and attached on each pass, so an empty list replaces the
            // adapter the RecyclerView already had.
            val adapter = DataAnalysisAdapter()
            adapter.boldFirst = androidxDatabindingViewDataBindingSafeUnboxIsExpanded
            this.recyclerView2.setAdapter(adapter)
            // The adapter is filled only when there is something to show
            if (!itemList.isNullOrEmpty()) {
                // With isShowAll true only the first three entries are shown, so five entries
                // become three. With false or null every entry is kept, and take(3) on a shorter
                // list returns all of it.
                val itemListBooleanUmabanListNumberThree = if (androidxDatabindingViewDataBindingSafeUnboxIsShowAll) {
                    itemList.take(3)
                } else {
                    itemList
                }
                val adapterItems = adapter.items
                adapterItems.clear()
                adapterItems.addAll(itemListBooleanUmabanListNumberThree)
                adapter.notifyDataSetChanged()
            }
        }
        if ((0xA0L and dirtyFlags) != 0L) {
            this.titleView.setVisibility(int0)
        }
        // Runs the included binding's pending work last on every pass, even when no bit was set
        // here, so the values handed to it above are applied within this same call.
        ViewDataBinding.executeBindingsOn(lastItemBinding!!)
    }

    /**
     * Maps the layout into 11 slots: slot 0 is the root LinearLayout, slot 4 is the included
     * layout, slots 5 to 10 are views found by id and the rest are tagged views.
     */
    constructor(root: View, bindingComponent: DataBindingComponent?): this(bindingComponent, root, ViewDataBindingAccess.mapBindings(bindingComponent, root, 11, sIncludes,
            sViewsWithIds)) {
    }
    /**
     * Slot order matters. super receives the included binding, the RecyclerView, the TextView and
     * two plain views, and each cast fails if the layout holds another type in that slot.
     */
    private constructor(bindingComponent: DataBindingComponent?, root_: View, bindings: Array<Any>) : super(bindingComponent,
            root_,
            bindings[4] as LastItemDataAnalysisBinding,
            bindings[1] as RecyclerView,
            bindings[2] as TextView,
            bindings[5] as View,
            bindings[10] as View
     ) {
        // The contained binding is registered before invalidateAll, so its changes reach
        // onFieldChange as local field 0.
        setContainedBinding(this.lastItemBinding)
        (bindings[0] as LinearLayout).setTag(null)
        this.layoutRoot = bindings[3] as View
        // The mapping tags are no longer needed once the views are held in fields, so they are
        // cleared.
        this.layoutRoot.setTag(null)
        this.recyclerView2.setTag(null)
        this.titleView.setTag(null)
        setRootTag(root_)
        invalidateAll()
    }
    companion object {
        private val sIncludes: ViewDataBindingAccess.Includes?
        val sViewsWithIds: SparseIntArray?
        init {
            // The include table has the same size, 11, as the slot array. setIncludes at index 0
            // places the included layout, given by its layout id, in slot 4 inside the root.
            sIncludes = ViewDataBindingAccess.Includes(11)
            sIncludes!!.setIncludes(0,
                    arrayOf( "last_item_data_analysis"),
                    intArrayOf( 4 ),
                    intArrayOf( LayoutIds.last_item_data_analysis ))
            // Views that have ids but no expressions go into slots 5 to 10 so mapBindings can find
            // them. Of these, only slots 5 and 10 are handed to super.
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(ViewIds.view, 5)
            sViewsWithIds!!.put(ViewIds.textViewUnknown, 6)
            sViewsWithIds!!.put(ViewIds.textView2, 7)
            sViewsWithIds!!.put(ViewIds.textView8, 8)
            sViewsWithIds!!.put(ViewIds.textView9, 9)
            sViewsWithIds!!.put(ViewIds.view2, 10)
        }
    }
}
