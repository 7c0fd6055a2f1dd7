/*
 * Single callback the activity's generated component receives once the context is ready.
 */
package app.todaylist;

public interface ContextReadyCallback {
    void onContextReady();
}
