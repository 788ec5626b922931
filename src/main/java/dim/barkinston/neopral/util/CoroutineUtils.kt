package dim.barkinston.neopral.util

import kotlinx.coroutines.CoroutineScope

interface CoroutineUtils : CoroutineScope {
  fun attachCoroutineScope()
  fun detachCoroutineScope()
}
