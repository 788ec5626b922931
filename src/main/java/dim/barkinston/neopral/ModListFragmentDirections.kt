/*
 * Builds navigation actions that leave the mod list screen. One puts the selected mod's id into a
 * bundle under ARG_ID_KEY; the other navigates with no arguments.
 */
package dim.barkinston.neopral

import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dim.barkinston.neopral.util.ARG_ID_KEY

/**
 * The private constructor leaves the companion factories as the only entry point.
 */
class ModListFragmentDirections private constructor() {
    /**
     * As a data class, two directions carrying the same id compare equal.
     */
    private data class ActionFirstFragmentToDetails(val modId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_FirstFragment_to_details

        override fun getArguments() = bundleOf(ARG_ID_KEY to modId)
    }

    companion object {
        fun actionFirstFragmentToDetails(modId: String): NavDirections = ActionFirstFragmentToDetails(modId)

        fun actionFirstFragmentToFavoritesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_FirstFragment_to_FavoritesFragment)
    }
}
