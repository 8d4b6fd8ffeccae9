package app.concurrent;

import i.g_2;

import java.util.concurrent.Callable;

/**
 * Lets a block run through an ExecutorService. The result is always g_2.a.
 */
public final class BlockCallable implements Callable {
   public final i.l.a.a block;

   @Override
   public final Object call() throws InterruptedException {
      i.l.a.a block = this.block;
      block.a();
      return g_2.a;
   }

   public BlockCallable(i.l.a.a block) {
      this.block = block;
   }
}
