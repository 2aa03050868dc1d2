/*
 * Logging front gated by a LogState. With ENABLE, the constructor wraps the FileSaver in a
 * LogsToFile. flush, log and close then forward to start, enqueue and stop. With any other state
 * every call does nothing and logsToFile stays null. Because flush is what starts the writer loop,
 * messages logged before it are held in the queue until it runs.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LowLevelLogger {
  
 private final FileSaver fileSaver;
   
   private final LogState logEnable;
   /**
    * Set only when logging is enabled. Every method that reads it uses the same gate, so the null
    * is never dereferenced.
    */
   private LogsToFile logsToFile;

  
    /**
     * Only the constructor uses this; the other methods repeat the same check inline.
     */
    private final void runIfEnabled(Function0<Unit> logAction) {
        if (this.logEnable == LogState.ENABLE) {
            logAction.invoke();
        }   
    }
   public final void flush() { 
      final class Flush extends Lambda implements Function0 {
         @Override
         public Object invoke() {
           // Each flush launches a further write loop, so calling it more than once runs parallel
           // loops.
           LowLevelLogger.getLogsToFile(LowLevelLogger.this).start();
            return Unit.INSTANCE;
         }   

         Flush() {
            super(0);
         }
      }

      Function0<Unit> action = new Flush();
      if (this.logEnable == LogState.ENABLE) {
         action.invoke();
      }
   }

   public final void close() {
      final class Close extends Lambda implements Function0 {
         @Override
         public Object invoke() {
               // Only clears the running flag. The saver is closed later by the loop itself.
               LowLevelLogger.getLogsToFile(LowLevelLogger.this).stop();
            return Unit.INSTANCE;
         }

         Close() {
            super(0);
         }
      }

      Function0<Unit> action = new Close();
      if (this.logEnable == LogState.ENABLE) {
         action.invoke();
      }
   }

   public final void log(final String message) {
      final class Log extends Lambda implements Function0 {
         @Override
         public Object invoke() {
             LowLevelLogger.getLogsToFile(LowLevelLogger.this).enqueue(message);
            return Unit.INSTANCE;
         }

         Log() {
            super(0);
         }
      }

      Function0<Unit> action = new Log();
      if (this.logEnable == LogState.ENABLE) {
         action.invoke();
      }
   }

  
  
 public LowLevelLogger(FileSaver fileSaver, LogState logEnable) {
        super();
        this.fileSaver = fileSaver;
        this.logEnable = logEnable;
          final class InitAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
               // The logger and its LogsToFile share the same FileSaver instance.
               LowLevelLogger.setLogsToFile(LowLevelLogger.this, new LogsToFile(LowLevelLogger.getFileSaver(LowLevelLogger.this)));
                return Unit.INSTANCE;
            }

            InitAction() {
               super(0);
            }
         }
        runIfEnabled(new InitAction());
    }
   public static final FileSaver getFileSaver(LowLevelLogger logger) {
      return logger.fileSaver;
   }

   public static final void setLogsToFile(LowLevelLogger logger, LogsToFile logsToFile) {
      logger.logsToFile = logsToFile;
   }  
    

    
    public static final LogsToFile getLogsToFile(LowLevelLogger logger) {
        LogsToFile logsToFile = logger.logsToFile;
        return logsToFile;
    }
  
}
