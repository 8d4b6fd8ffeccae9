/*
 * One shared pool of two threads for background work, created when the class is first used.
 */
package app.concurrent;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackgroundExecutor {
   public static final ExecutorService EXECUTOR;

   static {
      ExecutorService service = Executors.newFixedThreadPool(2);
      EXECUTOR = service;
   }
}
