package app.binding

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.adapters.TextViewBindingAdapter
import app.model.enums.RaceTypeCodes
import jp.co.welrefen.base.entity.Cymevo

class CymevoInfoBinding(root: View, bindingComponent: DataBindingComponent?) :
    CymevoBinding2(bindingComponent, root) {
  /**
   * Bit 1 marks a cymevo change and bit 2 a full invalidate; executeBindings acts on either bit
   * (mask 3).
   */
  var dirtyFlags = -1L
  val nameText: TextView
  val raceText: TextView

  init {
    val bindings = mapBindings(bindingComponent, root, 3, null , null )
    (bindings[0] as LinearLayout).tag = null
    this.nameText = bindings[1] as TextView
    this.nameText.tag = null
    this.raceText = bindings[2] as TextView
    this.raceText.tag = null
    setRootTag(root)
    invalidateAll()
  }
  override fun setCymevo(cymevo: Cymevo?) {
    this.cymevo = cymevo
    synchronized(this) {
      dirtyFlags = dirtyFlags or 1L
    }
    notifyPropertyChanged(43)
    super.requestRebind()
  }
  protected override fun executeBindings() {
    var dirtyFlags: Long
    // Flags are read and cleared under the lock, so a setter that runs during a bind queues
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags
      this.dirtyFlags = 0
    }
    val cymevo = this.cymevo
    val flag = dirtyFlags and 3L
    // With no cymevo the name text is set to null.
    val jyo = if (flag != 0L && cymevo != null) cymevo.jyo else null
    if (flag != 0L) {
      TextViewBindingAdapter.setText(this.nameText, jyo)
      val them = cymevo?.race
      if (them != null) {
        var str = ""
        var raceNameB = ""
        var raceNameC = ""
        var raceNameD = ""
        // After the loop the label shows the highest grade seen, A before B before C before D. For
        // example, races graded C "x" then A "y" show "y". Within one grade the last race wins.
        // With no match, or no race, the view is GONE, and a null race list leaves raceText
        // untouched.
        them.forEach { race ->
          if (race.gradeCd.equals(RaceTypeCodes.A.value)) {
            str = race.raceName.toString()
          }

          if (race.gradeCd.equals(RaceTypeCodes.B.value)) {
            raceNameB = race.raceName.toString()
          }

          if (race.gradeCd.equals(RaceTypeCodes.C.value)) {
            raceNameC = race.raceName.toString()
          }

          if (race.gradeCd.equals(RaceTypeCodes.D.value)) {
            raceNameD = race.raceName.toString()
          }
        }
        val raceName = when {
          !TextUtils.isEmpty(str) -> str
          !TextUtils.isEmpty(raceNameB) -> raceNameB
          !TextUtils.isEmpty(raceNameC) -> raceNameC
          !TextUtils.isEmpty(raceNameD) -> raceNameD
          else -> ""
        }
        this.raceText.text = raceName
        if (raceName.isEmpty()) {
          this.raceText.visibility = View.GONE
        } else {
          this.raceText.visibility = View.VISIBLE
        }
      }
    }
  }
  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return dirtyFlags != 0L
    }
  }
  public override fun invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2L
    }
    requestRebind()
  }
  protected override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    // 43 is the same id that setCymevo passes to notifyPropertyChanged.
    if (43 == variableId) {
      setCymevo(variable as Cymevo?)
    } else {
      variableSet = false
    }
    return variableSet
  }
}
