package backclick;

// The activity that hands the back press to the screens registered with it.
public interface BackClickRegistry {
    void addBackClickListener(BackClickListener listener);

    /**
     * Call this when the screen goes, so it is no longer asked.
     */
    void removeBackClickListener(BackClickListener listener);
}
