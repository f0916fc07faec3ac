/*
 * Static helpers of three kinds: string building on StringBuilder, OK-only error dialogs, and
 * lookups of a fragment's activity-level view model factory and store. Most string methods reduce
 * to concat, so they share its rule that a null part prints as "null". joinNonEmpty is the only
 * one that drops nulls. The dialog and view model methods each funnel into one implementation:
 * showError, activityViewModelFactory or requireActivityViewModelStore. A change there reaches
 * every alias.
 */
package util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.error.ErrorCode;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's one string helper class (imported by the sources under several package names; this
 * is the one copy). Static, so Java and Kotlin callers use it alike.
 */
public final class StringUtils {

    /**
     * The private constructor keeps the class from being instantiated, since every member is
     * static.
     */
    private StringUtils() {
    }

    /** The parts one after another; a null part adds "null", as string concatenation does. */
    public static String concat(Object... parts) {
        // An empty parts array builds "". Each part goes through StringBuilder.append(Object),
        // which writes String.valueOf of it, so concat("R", null, 1) gives "Rnull1".
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /** Joins the parts without a separator: join(path, "?", query) gives "path?query". */
    public static String join(Object... parts) {
        return concat(parts);
    }

    /** The three parts one after another: concat3("(", "芝", ")") gives "(芝)". */
    public static String concat3(Object first, Object second, Object third) {
        return concat(first, second, third);
    }

    /** The two parts one after another: combine("芝", "1600") gives "芝1600". */
    public static String combine(Object first, Object second) {
        return concat(first, second);
    }

    /** [value] followed by [suffix]: append("(月", ")") gives "(月)". */
    public static String append(Object value, Object suffix) {
        return concat(value, suffix);
    }

    /** [value] followed by [suffix]; same as append. */
    public static String appendSuffix(Object value, Object suffix) {
        return concat(value, suffix);
    }

    /** [value] followed by its mark: addPrefix("11", "R") gives "11R" (the race number label). */
    public static String addPrefix(Object value, Object mark) {
        return concat(value, mark);
    }

    /** The parts one after another, leaving out null ones: joinNonEmpty("牡", "3") gives "牡3". */
    public static String joinNonEmpty(Object first, Object second) {
        StringBuilder builder = new StringBuilder();
        // Only null is skipped, not empty or blank values: joinNonEmpty(null, "3") gives "3", and
        // joinNonEmpty("", " ") gives " ".
        if (first != null) {
            builder.append(first);
        }
        if (second != null) {
            builder.append(second);
        }
        return builder.toString();
    }

    /** A builder that starts with [value] (a null value starts it with "null"). */
    public static StringBuilder newBuilder(Object value) {
        // The builder is new on each call, so the caller owns it and may keep appending, for
        // instance through appendAndBuild.
        return new StringBuilder().append(value);
    }

    /** A builder that starts with [value]; same as newBuilder. */
    public static StringBuilder builderOf(Object value) {
        return newBuilder(value);
    }

    /** Appends [value] and [suffix] to [builder] and returns the whole text. */
    public static String appendAndBuild(StringBuilder builder, Object value, String suffix) {
        // The caller's builder is changed in place and keeps both appends after return. A second
        // call on the same builder adds to the earlier text rather than starting over.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    // ---- error dialogs ----

    /** Shows the error dialog of [code]: its message with an OK button. */
    public static void showError(ErrorCode code, Context context) {
        // The message comes from the ErrorCode. The OK button has no listener, so pressing it only
        // dismisses the dialog, and nothing is reported back to the caller.
        new AlertDialog.Builder(context)
                .setMessage(code.getMessage())
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /** Shows the error dialog of [code]; same as showError. */
    public static void showErrorMessage(ErrorCode code, Context context) {
        showError(code, context);
    }

    /** Shows the error dialog of [code]; same as showError. */
    public static void showErrorDialog(ErrorCode code, Context context) {
        showError(code, context);
    }

    // ---- activity-scoped view models (what activityViewModels() reads) ----

    /**
     * The default view model factory of the fragment's activity; [expression] names it in the
     * NullPointerException thrown when it is missing.
     */
    public static ViewModelProvider.Factory activityViewModelFactory(Fragment fragment, String expression) {
        // requireActivity throws IllegalStateException while the fragment is not attached, so call
        // this only while it is attached.
        ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
        // Throws NullPointerException with [expression] in its message if the activity gives back
        // null, instead of handing null on.
        Intrinsics.checkNotNullExpressionValue(factory, expression);
        return factory;
    }

    /** Same as activityViewModelFactory. */
    public static ViewModelProvider.Factory activityFactory(Fragment fragment, String expression) {
        return activityViewModelFactory(fragment, expression);
    }

    /** Same as activityViewModelFactory. */
    public static ViewModelProvider.Factory requireActivityViewModelProviderFactory(Fragment fragment, String expression) {
        return activityViewModelFactory(fragment, expression);
    }

    /** Same as activityViewModelFactory. */
    public static ViewModelProvider.Factory requireActivityFactory(Fragment fragment, String expression) {
        return activityViewModelFactory(fragment, expression);
    }

    /** Same as activityViewModelFactory. */
    public static ViewModelProvider.Factory defaultFactory(Fragment fragment, String expression) {
        return activityViewModelFactory(fragment, expression);
    }

    /** The view model store of the fragment's activity; [expression] names it when missing. */
    public static ViewModelStore requireActivityViewModelStore(Fragment fragment, String expression) {
        // Every fragment of the same activity gets this one store, so view models kept in it are
        // shared among those fragments and outlive any single fragment.
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
