package app.concurrent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.concurrent.Callable;

/**
 * Lets a block run through an ExecutorService. The result is always Unit.
 */
public final class BlockCallable implements Callable {
   public final Function0 block;

   @Override
   public final Object call() throws InterruptedException {
      this.block.invoke();
      return Unit.INSTANCE;
   }

   public BlockCallable(Function0 block) {
      this.block = block;
   }
}
