/*
 * Binds a race-training guide screen. Six setters and a LiveData observer each set a bit in
 * mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and updates
 * only the views whose inputs changed. Bits 0x8 to 0x100 belong to guideShown, trainingActive,
 * trainingSelected, completed, raceEmptyFlag and raceViewModel. Bit 0x1 belongs to the view
 * model's completeFlag, bits 0x2 and 0x4 to the two included headers, and 0x200 means refresh
 * everything. Lifecycle, invalidation, pending checks and execution are all passed on to the two
 * headers.
 */
package app.binding

import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ColorIds
import app.resources2.DrawableIds
import app.resources2.StringIds
import app.resources2.LayoutIds
import app.resources2.ViewIds
import kotlinx.coroutines.internal.f_2
import trainingtime.listeners.RaceTrainingViewModel

/**
 * Receives the slots filled by mapBindings. Slots 8 and 9 hold the included header layouts, and
 * every other index must match the positions registered in includes and viewsWithIds, or the casts
 * fail.
 */
class RaceTrainingGuideBinding private constructor(
	component: DataBindingComponent?,
	view: View,
	bindings: Array<Any?>
) : TrainingTimeBinding(component, view, bindings[8] as FavoriteHeaderBinding, bindings[9] as FavoriteHeaderBinding, bindings[6] as ImageView, bindings[7] as ImageView, bindings[2] as RecyclerView, bindings[3] as RecyclerView, bindings[11] as RelativeLayout, bindings[10] as TextView, bindings[5] as TextView, bindings[1] as TextView, bindings[18] as TextView, bindings[30] as TextView, bindings[16] as TextView, bindings[28] as TextView, bindings[23] as View, bindings[35] as View, bindings[36] as View, bindings[12] as View, bindings[24] as View, bindings[4] as View) {
	/**
	 * Starts with every bit set, so a check before the first invalidateAll still reports pending
	 * work. Every read and write of it is synchronized on this binding.
	 */
	var mDirtyFlags :Long=-1

	/**
	 * Scans the inflated view tree into 37 slots using the two tables in the companion object,
	 * then hands them to the primary constructor.
	 */
	constructor(
		view: View,
		component: DataBindingComponent?
	) : this(component, view, mapBindings(component, view, 37, includes, viewsWithIds))

	init{
		// Ties each included header to this binding so that their rebind requests are routed
		// through it.
		setContainedBinding(headerBinding)
		setContainedBinding(headerBinding2)
		// Clears the tags on the views this binding writes to, once mapBindings has placed them;
		// the root tag is set separately below.
		iconView.tag=null
		divider.tag=null
		(bindings[0] as RelativeLayout).tag=null
		overlay.tag=null
		favorite.tag=null
		guideHeader.tag=null
		showDetail.tag=null
		viewTitle.tag=null
		setRootTag(view)
		// Sets the full-refresh bit so the first executeBindings fills every view.
		invalidateAll()
	}

	/**
	 * Every setter keeps the same order: store the value, set its dirty bit under the lock, notify
	 * with the id that setVariable also uses, then request a rebind. Bit 0x80 is part of mask
	 * 0x2b0, so this setter rebuilds the showDetail text.
	 */
	override fun setRaceEmptyFlag(raceEmptyFlag :Boolean?){
		this.raceEmptyFlag=raceEmptyFlag
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 0x80L
		}
		notifyPropertyChanged(9)
		requestRebind()
	}

	override fun setTrainingActive(trainingActive :Boolean?){
		this.trainingActive=trainingActive
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 16L
		}
		notifyPropertyChanged(17)
		requestRebind()
	}

	override fun setTrainingSelected(trainingSelected :Boolean?){
		this.trainingSelected=trainingSelected
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 32L
		}
		notifyPropertyChanged(18)
		requestRebind()
	}

	override fun setCompleted(completed :Boolean?){
		this.completed=completed
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 64L
		}
		notifyPropertyChanged(30)
		requestRebind()
	}

	override fun setGuideShown(guideShown :Boolean?){
		this.guideShown=guideShown
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 8L
		}
		notifyPropertyChanged(19)
		requestRebind()
	}

	/**
	 * Bit 0x100 makes executeBindings move the LiveData observer to this model's completeFlag.
	 */
	override fun setRaceViewModel(raceViewModel :RaceTrainingViewModel?){
		this.raceViewModel=raceViewModel
		synchronized(this){
			mDirtyFlags=mDirtyFlags or 0x100L
		}
		notifyPropertyChanged(75)
		requestRebind()
	}

	/**
	 * Replaces the flags instead of OR-ing them, because 0x200 is contained in every mask that
	 * executeBindings tests on the stored bits.
	 */
	override fun invalidateAll(){
		synchronized(this){
			mDirtyFlags=0x200L
		}
		headerBinding.invalidateAll()
		headerBinding2.invalidateAll()
		requestRebind()
	}

	/**
	 * Reports work if this binding has any dirty bit set or either header still has pending
	 * bindings.
	 */
	override fun hasPendingBindings():Boolean{
		synchronized(this){
			if(mDirtyFlags!=0L){
				return true
			}
		}
		if(headerBinding.hasPendingBindings()){
			return true
		}
		if(headerBinding2.hasPendingBindings()){
			return true
		}
		return false
	}

	/**
	 * Only field id 0 sets bit 0x1; any other id returns false, so the change is not treated as a
	 * binding change.
	 */
	private fun onChangeRaceViewModelCompleteFlag(
		raceViewModelCompleteFlag :MutableLiveData<Boolean>?,
		fieldId :Int
	):Boolean{
		if(fieldId==0){
			synchronized(this){
				mDirtyFlags=mDirtyFlags or 1L
			}
			return true
		}
		return false
	}

	/**
	 * Sets bit 0x2 for field id 0. No mask in executeBindings contains 0x2, so this only schedules
	 * a pass that the header then runs itself.
	 */
	private fun onChangeGuideShown2(
		binding :FavoriteHeaderBinding?,
		fieldId :Int
	):Boolean{
		if(fieldId==0){
			synchronized(this){
				mDirtyFlags=mDirtyFlags or 2L
			}
			return true
		}
		return false
	}

	/**
	 * Same as above, with bit 0x4.
	 */
	private fun onChangeGuideShown(
		binding :FavoriteHeaderBinding?,
		fieldId :Int
	):Boolean{
		if(fieldId==0){
			synchronized(this){
				mDirtyFlags=mDirtyFlags or 4L
			}
			return true
		}
		return false
	}

	@Suppress("UNCHECKED_CAST")
	override fun onFieldChange(
		localFieldId :Int,
		`object` :Any?,
		fieldId :Int
	):Boolean{
		// Local id 0 is the completeFlag registered in executeBindings, and ids 1 and 2 are the
		// headers. Any other id returns false.
		when(localFieldId){
			0->{
				return onChangeRaceViewModelCompleteFlag(`object` as MutableLiveData<Boolean>?,fieldId
				)
			}
			1->{
				return onChangeGuideShown2(`object` as FavoriteHeaderBinding?,fieldId
				)
			}
			2->{
				return onChangeGuideShown(`object` as FavoriteHeaderBinding?,fieldId
				)
			}
		}
		return false
	}

	/**
	 * Gives the included headers the same lifecycle owner, so their observers follow this
	 * binding's lifecycle.
	 */
	override fun setLifecycleOwner(lifecycleOwner :LifecycleOwner?){
		super.setLifecycleOwner(lifecycleOwner)
		headerBinding.setLifecycleOwner(lifecycleOwner)
		headerBinding2.setLifecycleOwner(lifecycleOwner)
	}

	/**
	 * Routes a variable id to its setter. A value of the wrong type throws ClassCastException, and
	 * an unknown id returns false without changing any state.
	 */
	override fun setVariable(
		variableId :Int,
		variable :Any?
	):Boolean{
		if(19==variableId){
			setGuideShown(variable as Boolean?)
		}else if(17==variableId){
			setTrainingActive(variable as Boolean?)
		}else if(18==variableId){
			setTrainingSelected(variable as Boolean?)
		}else if(30==variableId){
			setCompleted(variable as Boolean?)
		}else if(9==variableId){
			setRaceEmptyFlag(variable as Boolean?)
		}else if(75==variableId){
			setRaceViewModel(variable as RaceTrainingViewModel?)
		}else{
			return false
		}
		return true
	}

	/**
	 * Takes the dirty bits and clears them under the lock, so a change made during this pass sets
	 * new bits and triggers a later pass. Each local starts at VISIBLE (0) or false and is filled
	 * only when its mask matches.
	 */
	override fun executeBindings(){
		var dirtyFlags:Long
		synchronized(this){
			dirtyFlags=mDirtyFlags
			mDirtyFlags=0
		}
		var guideShown=this.guideShown
		var trainingActive=this.trainingActive
		var trainingSelected=this.trainingSelected
		var completed=this.completed
		var raceEmptyFlag=this.raceEmptyFlag
		var raceViewModel=this.raceViewModel
		// View.GONE (8).
		val numRACE0TRAINING020000000=8
		var androidxDatabindingViewDataBindingSafeUnboxGuideShownInt=0
		var viewGONEViewVISIBLEViewVISIBLE=0
		var numNONCEVALUE=0
		var detailVisibility=0
		var overlayVisibility=0
		var guideShown2=false
		var trainingActive2=false
		var completed2=false
		var boolean=false
		var emptyFlag=false
		var guideS3AccumulateRaceDistanceNONCEVALUE=false
		// A null guideShown unboxes to false. The value sets the favorite icon's visibility: true
		// gives 8 (GONE).
		if((dirtyFlags and 0x208L)!=0L){
			guideShown2=ViewDataBinding.safeUnbox(guideShown)
			if((dirtyFlags and 0x208L)!=0L){
				if(guideShown2){
					dirtyFlags=dirtyFlags or 0x8000L
				}else{
					dirtyFlags=dirtyFlags or 0x4000L
				}
			}
			androidxDatabindingViewDataBindingSafeUnboxGuideShownInt=if(guideShown2)8 else 0
		}
		// trainingActive drives showDetail and overlay in opposite ways. True gives
		// detailVisibility 0 and overlayVisibility 8, and false gives the reverse.
		if((dirtyFlags and 0x210L)!=0L){
			trainingActive2=ViewDataBinding.safeUnbox(trainingActive)
			if((dirtyFlags and 0x210L)!=0L){
				if(trainingActive2){
					dirtyFlags=dirtyFlags or 0x20000L
					dirtyFlags=dirtyFlags or 0x2000000L
				}else{
					dirtyFlags=dirtyFlags or 0x10000L
					dirtyFlags=dirtyFlags or 0x1000000L
				}
			}
			if((dirtyFlags and 0x40000L)!=0L){
				if(trainingActive2){
					dirtyFlags=dirtyFlags or 0x800000L
				}else{
					dirtyFlags=dirtyFlags or 0x400000L
				}
			}
			detailVisibility=if(trainingActive2)0 else 8
			overlayVisibility=if(trainingActive2)8 else 0
		}
		// The trainingSelected value goes into completed2. True sets 0x80000, so the raceEmptyFlag
		// text is built; false sets 0x40000, so the trainingActive text is built instead.
		if((dirtyFlags and 0x2b0L)!=0L){
			completed2=ViewDataBinding.safeUnbox(trainingSelected)
			if((dirtyFlags and 0x2b0L)!=0L){
				if(completed2){
					dirtyFlags=dirtyFlags or 0x80000L
				}else{
					dirtyFlags=dirtyFlags or 0x40000L
				}
			}
		}
		// When completed is false, bits 0x400 and 0x1000 are set. These force trainingActive and
		// guideShown to be unboxed later, even if they did not change.
		if((dirtyFlags and 0x258L)!=0L){
			boolean=ViewDataBinding.safeUnbox(completed)
			if((dirtyFlags and 0x250L)!=0L){
				if(boolean){
					dirtyFlags=dirtyFlags or 0x800L
				}else{
					dirtyFlags=dirtyFlags or 0x400L
				}
			}
			if((dirtyFlags and 0x248L)!=0L){
				if(boolean){
					dirtyFlags=dirtyFlags or 0x2000L
				}else{
					dirtyFlags=dirtyFlags or 0x1000L
				}
			}
		}
		// Registers the observer under local id 0 on the current completeFlag, or drops it when
		// the model is null. A null value counts as false.
		if((dirtyFlags and 0x301L)!=0L){
			var raceViewModelCompleteFlag:LiveData<Boolean>?=null
			if(raceViewModel!=null){
				raceViewModelCompleteFlag=raceViewModel.completeFlag
			}
			updateLiveDataRegistration(0,raceViewModelCompleteFlag)
			emptyFlag=ViewDataBinding.safeUnbox(raceViewModelCompleteFlag?.value)
			guideS3AccumulateRaceDistanceNONCEVALUE=!emptyFlag
		}
		if((dirtyFlags and 0x1000L)!=0L){
			guideShown2=ViewDataBinding.safeUnbox(guideShown)
			if((dirtyFlags and 0x208L)!=0L){
				if(guideShown2){
					dirtyFlags=dirtyFlags or 0x8000L
				}else{
					dirtyFlags=dirtyFlags or 0x4000L
				}
			}
		}
		var s3AccumulateRaceDistance:String?=null
		// Used when trainingSelected is false: trainingActive true loads
		// text_current_race_empty_training_3, and otherwise the text is set to the empty string.
		if((dirtyFlags and 0x40400L)!=0L){
			trainingActive2=ViewDataBinding.safeUnbox(trainingActive)
			if((dirtyFlags and 0x210L)!=0L){
				if(trainingActive2){
					dirtyFlags=dirtyFlags or 0x20000L
					dirtyFlags=dirtyFlags or 0x2000000L
				}else{
					dirtyFlags=dirtyFlags or 0x10000L
					dirtyFlags=dirtyFlags or 0x1000000L
				}
			}
			if((dirtyFlags and 0x40000L)!=0L){
				if(trainingActive2){
					dirtyFlags=dirtyFlags or 0x800000L
				}else{
					dirtyFlags=dirtyFlags or 0x400000L
				}
			}
			if((dirtyFlags and 0x40000L)!=0L){
				if(trainingActive2){
					s3AccumulateRaceDistance=showDetail.resources.getString(StringIds.text_current_race_empty_training_3)
				}else{
					s3AccumulateRaceDistance=""
				}
			}
		}
		var s3AccumulateRaceDistanceNONCEVALUE:String?=null
		// Used when trainingSelected is true: raceEmptyFlag true picks
		// text_current_race_empty_training_2, and false picks text_current_race_empty_training.
		if((524288L and dirtyFlags)!=0L){
			val empty:Boolean=ViewDataBinding.safeUnbox(raceEmptyFlag)
			if((524288L and dirtyFlags)!=0L){
				if(empty){
					dirtyFlags=dirtyFlags or 134217728L
				}else{
					dirtyFlags=dirtyFlags or 67108864L
				}
			}
			s3AccumulateRaceDistanceNONCEVALUE=showDetail.resources.getString(if(empty)StringIds.text_current_race_empty_training_2 else StringIds.text_current_race_empty_training)
		}
		// The first header is GONE (8) when completed or trainingActive is true. It is VISIBLE (0)
		// only when both are false, because completed true forces the flag.
		if((dirtyFlags and 0x250L)!=0L){
			if(boolean){
				trainingActive2=true
			}
			if((dirtyFlags and 0x250L)!=0L){
				if(trainingActive2){
					dirtyFlags=dirtyFlags or 0x200000L
				}else{
					dirtyFlags=dirtyFlags or 0x100000L
				}
			}
			viewGONEViewVISIBLEViewVISIBLE=if(trainingActive2)8 else 0
		}
		// The second header is GONE when completed or guideShown is true. For example, completed
		// false with guideShown true gives 8.
		if((dirtyFlags and 0x248L)!=0L){
			if(boolean){
				guideShown2=true
			}
			if((dirtyFlags and 0x248L)!=0L){
				if(guideShown2){
					dirtyFlags=dirtyFlags or 0x20000000L
				}else{
					dirtyFlags=dirtyFlags or 0x10000000L
				}
			}
			numNONCEVALUE=if(!guideShown2)0 else numRACE0TRAINING020000000
		}
		// When trainingSelected is true, the raceEmptyFlag text replaces the text built from
		// trainingActive.
		if((dirtyFlags and 0x2b0L)!=0L){
			if(completed2){
				s3AccumulateRaceDistance=s3AccumulateRaceDistanceNONCEVALUE
			}
		}else{
			s3AccumulateRaceDistance=null
		}
		if((dirtyFlags and 0x250L)!=0L){
			headerBinding.root.visibility=viewGONEViewVISIBLEViewVISIBLE
		}
		if((dirtyFlags and 0x248L)!=0L){
			headerBinding2.root.visibility=numNONCEVALUE
		}
		// The two drawables depend on no variable, so they are applied through f_2.g0 only on a
		// full refresh.
		if((dirtyFlags and 0x200L)!=0L){
			f_2.g0(iconView,AppCompatResources.getDrawable(iconView.context,DrawableIds.ic_betting_ticket_one_id6))
			f_2.g0(divider,AppCompatResources.getDrawable(divider.context,DrawableIds.ic_betting_ticket_one_id6_2))
		}
		if((dirtyFlags and 0x210L)!=0L){
			overlay.visibility=overlayVisibility
			showDetail.visibility=detailVisibility
		}
		// Sets the overlay's top margin to 4. The bottom margin comes from f_2.r(context, 58) when
		// completed is true and is 0 otherwise. Layout params that are not
		// RelativeLayout.LayoutParams are left unchanged.
		if((dirtyFlags and 0x240L)!=0L){
			val layoutParamsONTIMERUNNERUNIT=overlay.layoutParams
			var layoutParams:ViewGroup.MarginLayoutParams?=null
			if(layoutParamsONTIMERUNNERUNIT is RelativeLayout.LayoutParams){
				layoutParams=layoutParamsONTIMERUNNERUNIT
			}
			if(layoutParams!=null){
				var marginsBottom=0
				if(boolean){
					marginsBottom=f_2.r(overlay.context,58)
				}
				layoutParams.setMargins(0,4,0,marginsBottom)
				overlay.layoutParams=layoutParams
			}
		}
		if((dirtyFlags and 0x208L)!=0L){
			favorite.visibility=androidxDatabindingViewDataBindingSafeUnboxGuideShownInt
		}
		// When completeFlag is false, guideHeader gets the info background and the drop-down arrow
		// on its right. When it is true, the arrow points up and the info background moves to
		// viewTitle.
		if((dirtyFlags and 0x301L)!=0L){
			guideHeader.setBackgroundResource(if(guideS3AccumulateRaceDistanceNONCEVALUE)DrawableIds.background_text_infomation_race_top else ColorIds.transparent)
			guideHeader.setCompoundDrawablesWithIntrinsicBounds(DrawableIds.ic_question,0,if(emptyFlag)DrawableIds.ic_img_drop_up_race_training else DrawableIds.ic_img_drop_down_race_training,0)
			viewTitle.setBackgroundResource(if(emptyFlag)DrawableIds.background_text_infomation_race_top else ColorIds.transparent)
		}
		if((dirtyFlags and 0x2b0L)!=0L){
			TextViewBindingAdapter.setText(showDetail,s3AccumulateRaceDistance)
		}
		// Runs the headers last, so their pending changes are applied in the same pass.
		ViewDataBinding.executeBindingsOn(headerBinding)
		ViewDataBinding.executeBindingsOn(headerBinding2)
	}

	companion object{
		/**
		 * The root layout (index 0) includes the same layout twice, into slots 8 and 9, which the
		 * constructor casts to FavoriteHeaderBinding.
		 */
		private val includes :ViewDataBinding.IncludedLayouts=ViewDataBinding.IncludedLayouts(37)

		@JvmField
		val viewsWithIds :SparseIntArray=SparseIntArray()

		init{
			includes.setIncludes(0,arrayOf("item_dialog_user_free_training","item_dialog_user_free_training"),intArrayOf(8,9),intArrayOf(LayoutIds.item_dialog_user_free_training,LayoutIds.item_dialog_user_free_training))
			viewsWithIds.put(ViewIds.showOldTimeTraining,10)
			viewsWithIds.put(ViewIds.relativeGuide,11)
			viewsWithIds.put(ViewIds.viewBound1,12)
			viewsWithIds.put(ViewIds.textTitleGuide1,13)
			viewsWithIds.put(ViewIds.textContent1,14)
			viewsWithIds.put(ViewIds.imageContent2,15)
			viewsWithIds.put(ViewIds.textTrainingNumberTwo,16)
			viewsWithIds.put(ViewIds.imageContent3,17)
			viewsWithIds.put(ViewIds.textTrainingNumberThree,18)
			viewsWithIds.put(ViewIds.imageContent4,19)
			viewsWithIds.put(ViewIds.textContent4,20)
			viewsWithIds.put(ViewIds.textContent5,21)
			viewsWithIds.put(ViewIds.textContent6,22)
			viewsWithIds.put(ViewIds.viewBlock1,23)
			viewsWithIds.put(ViewIds.viewBound2,24)
			viewsWithIds.put(ViewIds.textTitleGuide2,25)
			viewsWithIds.put(ViewIds.textContentGuide1,26)
			viewsWithIds.put(ViewIds.imageContentGuide2,27)
			viewsWithIds.put(ViewIds.textTrainingNumberTwoNew,28)
			viewsWithIds.put(ViewIds.imageContentGuide3,29)
			viewsWithIds.put(ViewIds.textTrainingNumberThreeNew,30)
			viewsWithIds.put(ViewIds.imageContentGuide4,31)
			viewsWithIds.put(ViewIds.textContentGuide4,32)
			viewsWithIds.put(ViewIds.textContentGuide5,33)
			viewsWithIds.put(ViewIds.textContentGuide6,34)
			viewsWithIds.put(ViewIds.viewBlock2,35)
			viewsWithIds.put(ViewIds.viewBlock3,36)
		}
	}
}
