package dim.barkinston.neopral.util

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

interface CoroutineUtils : CoroutineScope {
  fun attachCoroutineScope()
  fun detachCoroutineScope()
}

// Runs the block once in its own CancelableCoroutineScope and detaches the scope when the block is done.
fun oneTimeCoroutineScope(context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) {
  val scope = CancelableCoroutineScope("oneTimeCoroutineScope", context)
  scope.launch {
    try {
      block()
    } finally {
      // Runs even when the block throws or is cancelled, and also cancels any coroutines the block
      // launched here.
      scope.detachCoroutineScope()
    }
  }
}
