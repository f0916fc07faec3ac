package x6;

/**
 * Stands in for a library callback type under its shrunk name x6.TaskCallback. app.ui.ViewTask's
 * kind 2 (a folded library lambda) only casts its argument to it; no member is called.
 */
public interface TaskCallback {
}
