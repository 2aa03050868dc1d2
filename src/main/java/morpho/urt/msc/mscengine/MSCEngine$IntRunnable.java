package morpho.urt.msc.mscengine;

/** A job of the engine that returns a status code (0 on success). */
public interface MSCEngine$IntRunnable {
	/**
	 * When run through MSCEngine$UIReturnJob, this status is what waitJob returns.
	 */
	int run();
}
