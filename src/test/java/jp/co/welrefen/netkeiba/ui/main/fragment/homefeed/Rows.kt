/*
 * Test helpers that find views on screen: rows a RecyclerView shows, the texts under a view, a row
 * by its text and a resumed fragment of a type. Each builds on onScreen, so hidden or unsized
 * views never count.
 */
package jp.co.welrefen.netkeiba.ui.main.fragment.homefeed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

/** The rows a RecyclerView has laid out on screen (shown, with a size). */
fun RecyclerView.shownRows(): List<View> =
    (0 until childCount).map { getChildAt(it) }.filter { it.onScreen() }

/**
 * A view attached and visible but still 0 wide or high counts as off screen.
 */
fun View.onScreen() = isShown && width > 0 && height > 0

/** The texts of the views on screen under this view. */
fun View.texts(): List<String> = when {
    // A hidden view gives no texts, nor do any of its children, so rowWith never matches text that
    // is not shown.
    !onScreen() -> emptyList()
    this is TextView -> listOf(text.toString())
    this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The fragment of type [T] the activity shows, resumed. */
inline fun <reified T : Fragment> FragmentActivity.opened(): T? =
    supportFragmentManager.fragments.firstOrNull { it is T && it.isResumed } as T?

/** The row on screen showing [text]. */
fun RecyclerView.rowWith(text: String): View? = shownRows().firstOrNull { text in it.texts() }
