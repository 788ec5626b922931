package dim.barkinston.neopral

import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf

// Runs the main looper (and its clock) until the condition holds: Room, Coil and the app's IO work run on other threads.
fun waitFor(condition: () -> Boolean) {
    // 300 rounds of a 20 ms sleep plus 20 ms of looper time give about 6 s real and 6 s simulated.
    repeat(300) {
        if (condition()) return
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    }
    throw AssertionError("condition not met in time")
}
