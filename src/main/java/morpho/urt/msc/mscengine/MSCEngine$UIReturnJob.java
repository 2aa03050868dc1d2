package morpho.urt.msc.mscengine;

/** Runs an engine job on another thread and lets the caller wait for its status code. */
class MSCEngine$UIReturnJob implements Runnable {
	public final MSCEngine engine;
	public final MSCEngine$IntRunnable job;
	private boolean done = false;
	private int result = 0;

	public MSCEngine$UIReturnJob(MSCEngine engine, MSCEngine$IntRunnable job) {
		this.engine = engine;
		this.job = job;
	}

	@Override
	public void run() {
		// The status when the job throws. The exception still propagates, but only after waiters
		// are woken.
		int ret = -1000;
		try {
			ret = this.job.run();
		} finally {
			synchronized (this) {
				this.result = ret;
				this.done = true;
				notifyAll();
			}
		}
	}

	public synchronized int waitJob() {
		// Loop, not a single wait, so a spurious wakeup cannot return before the job is done.
		while (!this.done) {
			try {
				wait();
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				// An interrupted waiter also gets -1000, and the thread's interrupt flag is
				// restored.
				return -1000;
			}
		}
		return this.result;
	}
}
