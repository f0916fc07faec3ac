/*
 * A click listener that holds an adapter, an item, a row position and a kind code, and on a tap
 * casts them to the types that kind implies. Kind 0 turns a feature tab tap into a pager page and
 * posts it to the loader, kind 1 passes an Info to onInfoSelected, kind 2 switches the week while
 * trying to keep the same race id (jyo) selected, and any other kind switches the day. The tab
 * branches end by writing the tapped position into the adapter's selectedPosition and calling
 * notifyDataSetChanged, so TabAdapter.bindItem redraws the highlight.
 */
package app.pelsatra

import android.view.View
import app.race.RaceInfoAdapter
import app.obdemex.support.CymevoClickListener
import app.obdemex.support.CymevoInfoClickListener
import app.obdemex.support.CymevoListClickListener
import jp.co.welrefen.base.entity.Info
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.CymevoList
import jp.co.welrefen.base.entity.Race
import solvoto.RaceItemActionHandler
import ui.binding.IndexedBindingAdapter

// kind: 0 = feature tab, 1 = info item, 2 = cymevo list tab, otherwise = cymevo tab
internal class TabClickHandler (val adapter :IndexedBindingAdapter, val item: Any, val position :Int, val kind :Int) :View.OnClickListener{
    override fun onClick(v: View?) {
      when (kind) {
          0 -> {
              val _adapter = (adapter as TabAdapter)
              val _item = (item as Race)
              val _handler = (_adapter.listener as RaceItemActionHandler)
              val currentItem = _handler.fragment.binding.viewPager.currentItem
              // Moves the pager by the distance between tabs: currentPage 1, tapped position 4 and
              // currentItem 10 give 4 - 1 + 10 = 13.
              val newPage = position - _handler.fragment.currentPage + currentItem
              _handler.fragment.viewModel.loader.postValue(newPage)
              // currentPage has to follow the tapped tab, or the next tap would measure its offset
              // from the old tab.
              _handler.fragment.currentPage = position
              if( _adapter.selectedPosition != position) {
                  _adapter.selectedPosition = position
              }
              // The adapter is redrawn even when the tapped tab was already selected.
              _adapter.notifyDataSetChanged()
          }
          1 -> {
              // This kind needs a RaceInfoAdapter, not a TabAdapter, and its listener must be a
              // CymevoInfoClickListener.
              val _adapter = (adapter as RaceInfoAdapter)
              val _item = (item as Info)
              val _position = position
              val _handler = (_adapter.listener as CymevoInfoClickListener)
              _handler.onInfoSelected(_item, _position)
          }
          2 -> {
              val _adapter = (adapter as TabAdapter)
              val _item = (item as CymevoList)
              val _handler = (_adapter.listener as CymevoListClickListener)
              val obdeMexViewModel = _handler.fragment.obdeMexViewModel
              // The week switch only runs when no week is stored yet or a different week is
              // tapped; tapping the current week only refreshes the highlight below.
              if( obdeMexViewModel.weekSelection.value == null || position != obdeMexViewModel.weekSelection.value){
                  obdeMexViewModel.isLoaded = true
                  obdeMexViewModel.selectedCymevoId = _item.cymevoDate
                  // With no selected race id, the id is read from cymevoResult at the stored week
                  // and day instead.
                  var regetList : Boolean = obdeMexViewModel.selectedRaceId.isNullOrEmpty()
                  val cymevoAdapter = _handler.fragment.cymevoAdapter
                  val dayPosition = obdeMexViewModel.daySelection
                  val weekPosition = obdeMexViewModel.weekSelection
                  var match :Boolean = false
                  if (!regetList){
                      // Each index whose jyo equals the stored race id is applied to daySelection,
                      // the pager and the day tabs in turn, so if several match, the last one
                      // stays selected.
                      _item.cymevo?.forEachIndexed { index, cymevoInfo ->
                          when (cymevoInfo.jyo == obdeMexViewModel.selectedRaceId) {
                              true -> {
                                  match = true
                                  _handler.fragment.obdeMexViewModel.daySelection.value = index
                                  _handler.fragment.binding.viewPager.currentItem = index
                                  cymevoAdapter.selectPosition(index)
                              }
                              false -> {

                              }
                          }
                      }
                  }else{
                      if (weekPosition.value != null && dayPosition.value != null) {
                          // weekSelection still holds the previous week here, because it is only
                          // updated at the end, so week 1 and day 2 read
                          // cymevoList[1].cymevo[2].jyo; a null anywhere in the chain gives the
                          // string "null".
                          val selectedRaceId = _handler.fragment.cymevoResult.cymevoList?.get(weekPosition.value!!)?.cymevo?.get(dayPosition.value!!)?.jyo.toString()
                          _item.cymevo?.let {
                              it.forEachIndexed { index, cymevoInfo ->
                                  when (cymevoInfo.jyo == selectedRaceId) {
                                      true -> {
                                          match = true
                                          if (obdeMexViewModel.isLoaded) {
                                              obdeMexViewModel.selectedRaceId = cymevoInfo.jyo
                                          }
                                          _handler.fragment.obdeMexViewModel.daySelection.value = index
                                          _handler.fragment.binding.viewPager.currentItem = index
                                          cymevoAdapter.selectPosition(index)
                                      }
                                      false -> {
                                      }
                                  }
                              }
                          }
                      }
                  }
                  // With no match, the first day is used: pager page 0, daySelection 0 and the
                  // race id of cymevo[0], which is null when cymevo is null.
                  if (!match){
                      _handler.fragment.binding.viewPager.currentItem = 0
                      dayPosition.value = 0
                      val firstRaceId = _item.cymevo?.get(0)?.jyo
                      if (obdeMexViewModel.isLoaded) {
                          obdeMexViewModel.selectedRaceId = firstRaceId
                      }
                  }
                  // The week is stored last so that the lookups above still saw the previous week.
                  weekPosition.value = position
              }
              if( _adapter.selectedPosition != position) {
                  _adapter.selectedPosition = position
              }
              _adapter.notifyDataSetChanged()
          }
          else -> {
              // TabAdapter sends kind 3 here, so the item is a Cymevo and position is its day
              // index.
              val _adapter = (adapter as TabAdapter)
              val _item = (item as Cymevo)
              val _handler = (_adapter.listener as CymevoClickListener)
              // Scrolls the pager with animation to the tapped day before daySelection and
              // selectedRaceId are updated to match it.
              _handler.fragment.binding.viewPager.setCurrentItem(position, true)
              _handler.fragment.obdeMexViewModel.isLoaded = true
              _handler.fragment.obdeMexViewModel.daySelection.value = position
              if (_handler.fragment.obdeMexViewModel.isLoaded){
                  _handler.fragment.obdeMexViewModel.selectedRaceId = _item.jyo
              }
              if( _adapter.selectedPosition != position) {
                  _adapter.selectedPosition = position
              }
              _adapter.notifyDataSetChanged()
          }
      }
    }
}
