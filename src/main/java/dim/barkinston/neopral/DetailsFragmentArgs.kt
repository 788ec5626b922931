/*
 * Holds the details screen's mod id as navigation arguments. fromBundle reads the id from a bundle
 * under ARG_ID_KEY and throws IllegalArgumentException if the value is missing.
 */
package dim.barkinston.neopral

import android.os.Bundle
import androidx.navigation.NavArgs
import dim.barkinston.neopral.util.ARG_ID_KEY

data class DetailsFragmentArgs(val modId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DetailsFragmentArgs =
            DetailsFragmentArgs(requireNotNull(bundle.getString(ARG_ID_KEY)) { "Argument \"$ARG_ID_KEY\" is missing" })
    }
}
