/*
 * Shows one mod's details, loading it by the navigation-argument id from the activity-scoped
 * SquareViewModel and binding it to the layout. Several buttons navigate back, and two close
 * buttons swap which of two button groups is visible. The download button is a two-step toggle.
 * The first press marks the mod downloaded, shows a two-second downloading label, copies the file
 * and saves the mod through the view model; later presses start installation through
 * SquareRepository.
 */
package dim.barkinston.neopral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import dim.barkinston.neopral.data.SquareRepository
import dim.barkinston.neopral.databinding.DetailsFragmentBinding
import dim.barkinston.neopral.model.SquareModel
import dim.barkinston.neopral.viewmodel.SquareViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DetailsFragment : Fragment() {

    private lateinit var binding: DetailsFragmentBinding
    private val viewModel: SquareViewModel by activityViewModels()
    private val args: DetailsFragmentArgs by navArgs()
    /**
     * Set once in onViewCreated; the download handlers read it with !!, so it must be non-null by
     * the time download is pressed.
     */
    private var square: SquareModel? = null
    private var repo: SquareRepository? = null

    companion object {
        fun create(modId: String): DetailsFragment {
            val fragment = DetailsFragment()
            val args = Bundle()
            args.putString("key_mod", modId)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.details_fragment,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backbackbutton.setOnClickListener {
           findNavController().navigateUp()
        }

        // setListeners later replaces this listener with one that also navigates up.
        binding.favorButton.setOnClickListener {
            findNavController().navigateUp()
        }

        // These two handlers are mirror images: each hides one group and shows the other, and
        // INVISIBLE keeps the hidden group's layout space.
        binding.krestDetail.setOnClickListener {
            binding.buttonGroupDetailHidden.setVisibility(View.INVISIBLE);
            binding.buttonGroupMainOpen.setVisibility(View.VISIBLE);
        }

        binding.krestDetailHideMain.setOnClickListener {
            binding.buttonGroupMainOpen.setVisibility(View.INVISIBLE);
            binding.buttonGroupDetailHidden.setVisibility(View.VISIBLE);
        }

        binding.baseButtonInMain.setOnClickListener {
            findNavController().navigateUp()
        }

        // Get the mod id from the navigation arguments
        val modId = args.modId
        // Retrieve the mod by its id
        val model = viewModel.getById(modId)
        square = model
        // Update the UI
        updateUI(model)
        // Set listeners for the buttons
        setListeners()
        // Update Download button text
        setDownloadButtonText()


    }

    private fun updateUI(sq: SquareModel?) {
        binding.model = sq
        // Applies the model to the views now rather than on the next frame.
        binding.executePendingBindings()
    }

    /**
     * This function sets the text of the Download button
     * depending on whether the mod has already been downloaded
     */
    private fun setDownloadButtonText() {
        // When square is null nothing changes and the button keeps its layout text.
        square?.let { if (it.downloaded) binding.download.setText(R.string.install) else binding.download.setText(R.string.download) }
    }

    private fun setListeners() {

        binding.favorButton.setOnClickListener { view: View ->

            findNavController().navigateUp()
        }

        binding.download.setOnClickListener { view: View ->
            if (square!!.downloaded) {
                installMod()
            } else {
                updateButton(view)
                square!!.downloaded = true
                downloadMod()
            }
        }
    }

    /**
     * Update the text of the button while "downloading"
     */
    private fun updateButton(view: View) {
        val button = view as Button
        // Tied to the fragment's lifecycle, so leaving the screen within two seconds cancels it
        // before the label is restored.
        lifecycleScope.launch {
            button.isEnabled = false
            button.setText(R.string.downloading)
            // wait 2 seconds before offering the install
            delay(2000)
            button.setText(R.string.install)
            button.isEnabled = true
        }
    }

    /**
     * Download the mod in the lifecycle scope
     */
    private fun downloadMod() {
        // Start downloading in the lifecycle scope
        lifecycleScope.launch {

            SquareRepository.copyModFile(requireActivity(), square!!)

        }
        // Runs right after the copy coroutine is launched, without waiting for the copy to finish.
        viewModel.saveNewMod(square!!)

    }

    /**
     * Launch installation intent
     */
    private fun installMod() {
        // Start installing in the lifecycle scope
        lifecycleScope.launch {

            // Uses the same square instance whose downloaded flag routed the click here.
            SquareRepository.loadSquareGame(requireActivity(), square!!)

        }
    }
}
