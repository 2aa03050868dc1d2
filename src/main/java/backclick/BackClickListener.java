package backclick;

// A screen told of the back press; true when it has handled it.
public interface BackClickListener {
    /**
     * Called on each back press while the screen is registered.
     */
    boolean onBackPressed();
}
