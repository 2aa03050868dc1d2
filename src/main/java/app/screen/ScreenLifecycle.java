/*
 * Hooks for when a screen is entered, left or refreshed.
 */
package app.screen;

public interface ScreenLifecycle {
    void onEnter();
    void onExit();
    void onRefresh();
}
