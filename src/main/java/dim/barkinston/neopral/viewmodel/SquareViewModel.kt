/*
 * Exposes repository squares and their favorites to the UI, emits clicked square ids, and saves
 * squares in viewModelScope coroutines.
 */
package dim.barkinston.neopral.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dim.barkinston.neopral.adapter.SingleEventLiveData
import dim.barkinston.neopral.data.SquareRepository
import dim.barkinston.neopral.model.SquareModel
import kotlinx.coroutines.launch

class SquareViewModel : ViewModel() {

    val allMods: LiveData<List<SquareModel>> = SquareRepository.data

    /**
     * Refiltered on each emission of allMods, keeping items whose favorite flag is set.
     */
    val favoritSquares: LiveData<List<SquareModel>> = Transformations.map(allMods) { mods -> mods.filter { it.favorite } }

    val squareClickEmitter = SingleEventLiveData<String>()

    fun onClicks(square: SquareModel) {
        squareClickEmitter.value = square.id
    }

    fun likIt(item: SquareModel) {
        // Runs before the launch so the saved item carries the updated state.
        item.updateFavorite()
        viewModelScope.launch { SquareRepository.saveMod(item) }
    }

    fun saveNewMod(square: SquareModel) {
        viewModelScope.launch {
            SquareRepository.saveMod(square)
        }
    }

    /**
     * Searches only the latest loaded list; null when nothing is loaded or no id matches.
     */
    fun getById(id: String):SquareModel? = allMods.value?.find { it.id == id }
}
