/*
 * RecyclerView list adapter that shows SquareModel rows through the item_list data-binding layout.
 * Each holder gets the shared SquareViewModel once, when it is created, and its row's model on
 * every bind. Lists handed to the adapter are compared with the diff callback, so only changed
 * rows rebind.
 */
package dim.barkinston.neopral.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dim.barkinston.neopral.R
import dim.barkinston.neopral.databinding.ItemListBinding
import dim.barkinston.neopral.model.SquareModel
import dim.barkinston.neopral.viewmodel.SquareViewModel

class SquareAdapter(val viewModel: SquareViewModel):ListAdapter<SquareModel, SquareAdapter.SquareViewHolder>(diff) {
    class SquareViewHolder(val binding: ItemListBinding, viewModel: SquareViewModel) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once in init because every row uses the same view model, so a rebind only swaps the
         * model.
         */
        init {
            binding.viewModel = viewModel
        }
        fun bind(square: SquareModel) {
            binding.model = square
            // Applies the new model now rather than on the next frame, so a recycled row does not
            // briefly show its old item.
            binding.executePendingBindings()
        }
    }

    companion object {
        val diff: DiffUtil.ItemCallback<SquareModel> = object : DiffUtil.ItemCallback<SquareModel>() {
            override fun areItemsTheSame(oldItem: SquareModel, newItem: SquareModel): Boolean {
                // Rows with the same id count as one item, so it can be moved or updated rather
                // than removed and inserted.
                return oldItem.id == newItem.id
            }

            // Only title, description and file are compared, so a change in any other field does
            // not rebind the row.
            override fun areContentsTheSame(oldItem: SquareModel, newItem: SquareModel): Boolean {
                return oldItem.title == newItem.title &&
                        oldItem.description == newItem.description &&
                        oldItem.file == newItem.file
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareViewHolder = SquareViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_list, parent, false),
        viewModel
    )

   override fun onBindViewHolder(holder: SquareViewHolder, position: Int) {
       with(holder){
           with(position) {
           getItem(this)?.let { holder.bind(it) }
       }
       }
    }
}
