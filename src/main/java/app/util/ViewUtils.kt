package app.util

import app.concurrent.BackgroundExecutor

/** Shared helpers of the screens. */
object ViewUtils {

    /** Runs the block on the background executor. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        BackgroundExecutor.EXECUTOR.execute(block)
    }
}
