/*
 * Reusable coroutine scope: detach cancels the SupervisorJob and its children, and a later attach
 * installs a fresh one, which the context joins with the dispatcher and a className name.
 */
package dim.barkinston.neopral.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CancelableCoroutineScope(val className: String, val context: CoroutineContext = Dispatchers.Main.immediate) : CoroutineUtils {

  private var job: CompletableJob = SupervisorJob()

  override val coroutineContext: CoroutineContext
    get() = context + job + CoroutineName(className)

  override fun attachCoroutineScope() {
    // Launches under a cancelled job would be cancelled at once.
    if (job.isCancelled) {
      job = SupervisorJob()
    }
  }

  override fun detachCoroutineScope() {
    if (!job.isCancelled) {
      job.cancel()
    }
  }
}
