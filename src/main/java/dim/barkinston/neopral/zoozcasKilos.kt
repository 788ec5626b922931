/*
 * Hosts the main layout, sets up SquareBase with the application context, then loads the
 * repository in a coroutine that is cancelled with the activity's lifecycle.
 */
package dim.barkinston.neopral

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import dim.barkinston.neopral.data.SquareBase
import dim.barkinston.neopral.data.SquareRepository

import kotlinx.coroutines.launch

class zoozcasKilos : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // Runs before the launch below, so SquareBase is initialized first.
        SquareBase.initialization(applicationContext)

        lifecycleScope.launch {
            SquareRepository.loading(application)
        }
    }
}
