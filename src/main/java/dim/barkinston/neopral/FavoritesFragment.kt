/*
 * Shows the favourite mods in a RecyclerView and opens the details screen when one is clicked. The
 * fragment shares SquareViewModel with its activity and feeds the adapter from favoritSquares.
 * Each value from squareClickEmitter becomes a navigation to details, with that value passed under
 * ARG_ID_KEY.
 */
package dim.barkinston.neopral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dim.barkinston.neopral.adapter.SquareAdapter
import dim.barkinston.neopral.util.ARG_ID_KEY
import dim.barkinston.neopral.viewmodel.SquareViewModel

class FavoritesFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments in the same activity get this same view model
     * instance.
     */
    private val viewModel: SquareViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.favorites_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val squareAdapter = SquareAdapter(viewModel)
        (view as RecyclerView).adapter = squareAdapter
        // Both observers are tied to viewLifecycleOwner, so they stop when this view is destroyed,
        // even though the view model lives on.
        viewModel.favoritSquares.observe(viewLifecycleOwner) {
            squareAdapter.submitList(it)
        }
        // The fragment navigates with whatever value is emitted, so the emitted value must be a
        // mod id that DetailsFragmentArgs can read back.
        viewModel.squareClickEmitter.observe(viewLifecycleOwner) {
            findNavController().navigate(R.id.action_FavoritesFragment_to_details, bundleOf(ARG_ID_KEY to it))
        }
    }
}
