package app.binding

import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.Robolectric
import androidx.appcompat.app.AppCompatActivity
import app.resources2.BindingVariables
import app.resources2.LayoutIds
import jp.co.welrefen.base.entity.Cymevo
import jp.co.welrefen.base.entity.OtherDateItem
import jp.co.welrefen.base.entity.OtherJyoItem
import jp.co.welrefen.netkeiba.DataBinderMapperImpl
import jp.co.welrefen.netkeiba.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Every layout that the app's DataBinderMapperImpl maps inflates through DataBindingUtil,
 * as the app inflates its screens, to the binding class the mapper names, and takes a variable.
 */
@RunWith(RobolectricTestRunner::class)
class BindingLayoutsTest {
    // Inflated in an activity, as the app does: activity layouts hold fragment containers.
    private val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
    private val inflater = context.layoutInflater
    private val otherInflater = Robolectric.buildActivity(AppCompatActivity::class.java).create().get().layoutInflater

    private val hostedByTheirScreens = setOf(
        "activity_splash", "fragment_top", "fragment_race_top", "fragment_main_race_list",
        "fragment_race_table", "fragment_race_local",
    )

    @Test
    fun everyMappedLayoutInflatesToItsBinding() {
        val failures = mutableListOf<String>()
        val layoutIds = DataBinderMapperImpl.layoutIds
        assertEquals(104, layoutIds.size())
        for (i in 0 until layoutIds.size()) {
            val layoutId = layoutIds.keyAt(i)
            val name = context.resources.getResourceEntryName(layoutId)
            // These layouts host child fragments that need their own screen (the splash nav
            // graph's Hilt fragment; MainActivity's view models): the screen tests inflate them.
            if (name in hostedByTheirScreens) continue
            try {
                val binding: ViewDataBinding? =
                    DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)
                assertNotNull(name, binding)
                // The class the app's own mapper builds for this layout's root tag (inflated in a
                // second activity, so a fragment container is not declared twice in one).
                val root = otherInflater.inflate(layoutId, FrameLayout(context), false)
                val expected = DataBinderMapperImpl().getDataBinder(null, root, layoutId)!!.javaClass
                assertEquals(name, expected, binding!!.javaClass)
                // Each variable id the app declares, set to null as a cleared screen does; the
                // binding takes the ones its layout declares and answers false for the others.
                for (k in 0 until BindingVariables.variableIds.size()) {
                    binding.setVariable(BindingVariables.variableIds.keyAt(k), null)
                }
                binding.lifecycleOwner = null
            } catch (t: Throwable) {
                failures += "$name: $t"
            }
        }
        assertTrue(failures.joinToString("\n"), failures.isEmpty())
    }

    /** The binding of [layoutId], inflated through DataBindingUtil as the app's lists do. */
    private fun inflate(layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate(inflater, layoutId, FrameLayout(context), false)!!

    /** The racetrack row (popup_sort_race_track) shows the item its executeBindings writes. */
    @Test
    fun racetrackRowShowsItsItem() {
        val binding = inflate(LayoutIds.popup_sort_race_track) as OtherJyoItemBinding
        // Variable id 42 is "item".
        assertTrue(binding.setVariable(42, OtherJyoItem("東京", "05", "202505020811", isSelected = true)))
        binding.executePendingBindings()
        assertEquals("東京", binding.textView.text.toString())
        assertEquals(View.VISIBLE, binding.imageView.visibility)

        binding.setItem(OtherJyoItem("中山", "06", "202506020811"))
        binding.executePendingBindings()
        assertEquals("中山", binding.textView.text.toString())
        assertEquals(View.GONE, binding.imageView.visibility)
    }

    /** A week's meeting row (rv_item_held_of_week_race), bound again with another meeting, shows that meeting's graded race or none. */
    @Test
    fun meetingRowShowsOnlyItsOwnGradedRace() {
        val binding = inflate(LayoutIds.rv_item_held_of_week_race) as CymevoInfoBinding
        val meetings = com.squareup.moshi.Moshi.Builder().build().adapter(Cymevo::class.java)
        binding.setCymevo(meetings.fromJson("""{"jyo": "Tokyo", "race": [{"race_name": "Kanto Cup", "grade_cd": "3"}]}"""))
        binding.executePendingBindings()
        assertEquals("Kanto Cup", binding.raceText.text.toString())
        assertEquals(View.VISIBLE, binding.raceText.visibility)

        binding.setCymevo(meetings.fromJson("""{"jyo": "Hanshin", "race": []}"""))
        binding.executePendingBindings()
        assertEquals("Hanshin", binding.nameText.text.toString())
        assertEquals(View.GONE, binding.raceText.visibility)
    }

    /** A date row (popup_sort_date) bound again with a weekday loses the Sunday's red. */
    @Test
    fun dateRowColoursOnlyTheWeekend() {
        val binding = inflate(LayoutIds.popup_sort_date) as OtherDateItemBinding
        binding.setOtherDateItem(OtherDateItem("20261213", "日", "0", "202606050411"))
        binding.executePendingBindings()
        assertEquals(android.graphics.Color.RED, binding.dateView.currentTextColor)

        binding.setOtherDateItem(OtherDateItem("20261214", "月", "1", "202606050511"))
        binding.executePendingBindings()
        assertTrue(binding.dateView.currentTextColor != android.graphics.Color.RED)
    }
}
