/*
 * Fans logging calls out to a set of LogTree sinks: the static methods forward to broadcaster,
 * which calls the same method on each tree in the shared trees array, in array order. Trees are
 * registered by assigning a new array to trees. With the default empty array, every call does
 * nothing.
 */
package log;

import java.util.ArrayList;

public final class Log2 {
	public static abstract class LogTree {
		public LogTree() {
			new ThreadLocal<String>();
		}

		public abstract void logMessage(final String message, final Object... args);
		public abstract void logThrowable(final Throwable throwable);

		public abstract void logFormatted(final String message, final Object... args);
		public abstract void logWithPriority(final int priority, final String message, final Object... args);
	}

	public static final LogTree broadcaster = new LogTree() {

		@Override public void logMessage(String message, Object... args) {
			// Reads the volatile array once per call, so if another thread replaces trees, the
			// loop still visits only the trees it started with; all four methods follow this
			// pattern.
			LogTree[] forest = trees;

			for (LogTree tree : forest) {
				tree.logMessage(message, args);
			}
		}

		@Override public void logThrowable(Throwable throwable) {
			LogTree[] forest = trees;

			for (LogTree tree : forest) {
				tree.logThrowable(throwable);
			}
		}

		@Override public void logFormatted(String message, Object... args) {
			LogTree[] forest = trees;

			for (LogTree tree : forest) {
				tree.logFormatted(message, args);
			}
		}

		@Override public void logWithPriority(int priority, String message, Object... args) {
			LogTree[] forest = trees;

			for (LogTree tree : forest) {
				tree.logWithPriority(priority, message, args);
			}
		}
	};

	static {
		new ArrayList<LogTree>();
	}

	/**
	 * Volatile, so an array assigned by one thread is seen by broadcaster calls on other threads.
	 */
	public static volatile LogTree[] trees = new LogTree[0];


	public static void logMessage(final String message, final Object... args) {
		broadcaster.logMessage(message, args);
	}

	public static void logThrowable(final Throwable throwable) {
		broadcaster.logThrowable(throwable);
	}

	public static void logFormatted(final String message, final Object... args) {
		broadcaster.logFormatted(message, args);
	}

}
