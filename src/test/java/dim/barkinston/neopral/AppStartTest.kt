/*
 * Robolectric smoke test for app start. Launching vivsrtskllK must not leave it finishing, and
 * launching zoozcasKilos must give a view hierarchy that holds the recycler list.
 */
package dim.barkinston.neopral

import androidx.recyclerview.widget.RecyclerView
import dim.barkinston.neopral.engine.vivsrtskllK
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherAndMainActivityStart() {
        // isFinishing would be true if the activity ended itself during create, start or resume.
        assertFalse(Robolectric.buildActivity(vivsrtskllK::class.java).setup().get().isFinishing)
        val main = Robolectric.buildActivity(zoozcasKilos::class.java).setup().get()
        assertNotNull(main.findViewById<RecyclerView>(R.id.recycler))
    }
}
