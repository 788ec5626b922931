package dim.barkinston.neopral

import androidx.recyclerview.widget.RecyclerView
import dim.barkinston.neopral.engine.vivsrtskllK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun launcherAndMainActivityStart() {
        val launcher = Robolectric.buildActivity(vivsrtskllK::class.java).setup().get()
        assertFalse(launcher.isFinishing)

        val main = Robolectric.buildActivity(zoozcasKilos::class.java).setup().get()
        val recycler = main.findViewById<RecyclerView>(R.id.recycler)
        for (i in 0..50) {
            if ((recycler.adapter?.itemCount ?: 0) >= 3) break
            Thread.sleep(100)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(3, recycler.adapter?.itemCount)
    }
}
