/*
 * Hands log messages from any caller to a background writer. enqueue adds to an unbounded deque,
 * and start launches a coroutine on the IO dispatcher. That coroutine opens the FileSaver, polls
 * the deque while the running flag is set, writes each message, then closes the saver. stop clears
 * the flag. Messages still queued when the loop notices the flag stay in the deque unwritten.
 * Calling start after stop opens and closes the saver with no writes.
 */
package com.dramevik.capture.document.wrapper.util.diagnostic;

import java.util.concurrent.LinkedBlockingDeque;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class LogsToFile implements CoroutineScope {
 private final FileSaver fileSaver;
 private final CoroutineContext coroutineContext;
 

   
    /**
     * Starts true and is only ever cleared, by stop.
     */
    private boolean running;

    private final LinkedBlockingDeque<String> messageQueue;
    

public final void start() {
      // Each call launches another loop over the same saver and queue. The coroutine runs on
      // Dispatchers.IO, the scope's own context.
      BuildersKt.launch(this, this.coroutineContext, CoroutineStart.DEFAULT, new WriteLoop(null));
   }
   
   @Override
   public CoroutineContext getCoroutineContext() {
      return this.coroutineContext;
   }
   public LogsToFile(FileSaver fileUtils) {
      super();
      this.fileSaver = fileUtils;
      this.coroutineContext = Dispatchers.getIO();
      this.running = true;
      this.messageQueue = new LinkedBlockingDeque<>();
   }
   @DebugMetadata(
      c = "com.dramevik.capture.document.wrapper.util.diagnostic.LogsToFile$run$1",
      f = "LogsToFile.kt",
      l = {},
      m = "invokeSuspend"
   )
   final class WriteLoop extends SuspendLambda implements Function2<Object, Object, Object> {

      @Override
      public final Object invokeSuspend(Object result) {
         ResultKt.throwOnFailure(result);
         LogsToFile.access$getFileSaver$p(LogsToFile.this).open();

         // Drains the queue until stop() is called.
         while(LogsToFile.access$isRunning$p(LogsToFile.this)) {
            // poll does not wait; on an empty deque it returns null and the loop re-checks the
            // flag at once.
            String msg = (String)LogsToFile.access$getMessageQueue$p(LogsToFile.this).poll();
            if (msg != null) {
               LogsToFile.access$getFileSaver$p(LogsToFile.this).write(msg);
            }
         }

         // Reached only after stop, so the saver is closed by the same coroutine that opened it.
         LogsToFile.access$getFileSaver$p(LogsToFile.this).close();
         return Unit.INSTANCE;
      }

      @Override
      public final Continuation<Unit> create(Object value, Continuation<?> completion) {
         WriteLoop loop = new WriteLoop(completion);
         return (Continuation) loop;
      }

      @Override
      public final Object invoke(Object value, Object completion) {
         // Builds a fresh loop for the given continuation and runs its body directly.
         return new WriteLoop((Continuation) completion).invokeSuspend(Unit.INSTANCE);
      }

      WriteLoop(Continuation completion) {
         super(2, completion);
      }
   }

  

public static final LinkedBlockingDeque access$getMessageQueue$p(LogsToFile logsToFile) {
      return logsToFile.messageQueue;
   }

public static final FileSaver access$getFileSaver$p(LogsToFile logsToFile) {
      return logsToFile.fileSaver;
   }

public static final boolean access$isRunning$p(LogsToFile logsToFile) {
      return logsToFile.running;
   }
  

   /**
    * Never blocks, since the deque has no capacity limit; it is safe to call from any thread.
    */
   public final void enqueue(String message) {
      this.messageQueue.add(message);
   }

   public final void stop() {
      this.running = false;
   }
}
