/*
 * Shows the mod list from the activity-scoped SquareViewModel in a RecyclerView and navigates to a
 * mod's details or to favorites. The binding is inflated in onCreateView, the adapter is created
 * in onViewCreated and attached in onResume. uiListener connects the view model's LiveData to the
 * adapter and to navigation, and swaps two button groups to open or close the menu bar.
 */
package dim.barkinston.neopral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import dim.barkinston.neopral.adapter.SquareAdapter
import dim.barkinston.neopral.databinding.ModListFragmentBinding
import dim.barkinston.neopral.viewmodel.SquareViewModel

class ModListFragment : Fragment() {
    /**
     * Scoped to the activity, so other fragments that use activityViewModels share this instance
     * and its data.
     */
    private val viewModel: SquareViewModel by activityViewModels()
    private lateinit var squareAdapter: SquareAdapter
    private lateinit var binding: ModListFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.mod_list_fragment, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before uiListener runs, because the allMods observer submits lists to this
        // adapter.
        squareAdapter = SquareAdapter(viewModel)
        uiListener()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the adapter is attached again after returning from another
        // screen. It relies on the adapter already existing from onViewCreated.
        binding.recycler.adapter = squareAdapter
    }

    private fun uiListener() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, so a
        // fragment coming back from the back stack does not add duplicate observers.
        viewModel.allMods.observe(viewLifecycleOwner) {
            squareAdapter.submitList(it)
        }
        viewModel.squareClickEmitter.observe(viewLifecycleOwner) {
            openDetails(it)
        }

        binding.favorButton.setOnClickListener {
            val action = ModListFragmentDirections.actionFirstFragmentToFavoritesFragment()
            findNavController().navigate(action)
        }

        binding.openMenuBar.setOnClickListener {
            binding.apply {
                // INVISIBLE hides the open button but keeps its layout space while the menu group
                // is shown.
                openBarGroup.visibility = View.INVISIBLE
                buttonGroupMainOpen.visibility = View.VISIBLE
            }
        }

        // Reverses the openMenuBar swap.
        binding.krestDetailHideMain.setOnClickListener {
            binding.apply {
                buttonGroupMainOpen.visibility = View.INVISIBLE
                openBarGroup.visibility = View.VISIBLE
            }
        }
    }

    private fun openDetails(modId: String) {
        // The mod id travels as the navigation argument to the details destination.
        val action = ModListFragmentDirections.actionFirstFragmentToDetails(modId)
        findNavController().navigate(action)
    }
}
