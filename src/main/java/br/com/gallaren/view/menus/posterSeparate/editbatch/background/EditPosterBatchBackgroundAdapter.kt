package br.com.gallaren.view.menus.posterSeparate.editbatch.background

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import br.com.gallaren.R
import br.com.gallaren.databinding.ItemEditPosterBackgroundBinding
import br.com.gallaren.model.menus.tags.getPremise.TodosTema

class EditPosterBatchBackgroundAdapter(
    val viewModel: EditPosterBatchBackgroundViewModel
) : ListAdapter<TodosTema, EditPosterBatchBackgroundAdapter.EditPosterFormatVH>(
    BatchPosterDiffCallback
) {

    companion object {
        /**
         * A changed item with the same id is rebound in place rather than treated as a new row.
         */
        private val BatchPosterDiffCallback = object : DiffUtil.ItemCallback<TodosTema>() {
            override fun areItemsTheSame(
                oldItem: TodosTema,
                newItem: TodosTema
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TodosTema,
                newItem: TodosTema
            ): Boolean = oldItem == newItem
        }
    }

    inner class EditPosterFormatVH(private val binding: ItemEditPosterBackgroundBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The observer from the last setup call, kept so the next bind can unregister it.
         */
        private var formatObserver: Observer<Any?>? = null

        fun setup(
            data: TodosTema,
            backgroundViewModel: EditPosterBatchBackgroundViewModel,
            context: Context
        ) {
            binding.data = data
            binding.viewModel = backgroundViewModel

            // Without this removal, a recycled holder would pile up observers, each recolouring
            // the row for an old data item.
            formatObserver?.let { backgroundViewModel.selectedFormat.removeObserver(it) }
            val observer = Observer<Any?> {
                val formatId = backgroundViewModel.todosFormato.value?.id
                if (data.id == formatId) {
                    binding.chooseFormatContainer.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.custom_border_10dp_light_green
                        )
                } else {
                    binding.chooseFormatContainer.background =
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.custom_border_10dp_grey
                        )
                }

            }
            formatObserver = observer
            // observeForever has no lifecycle owner, so this observer stays registered until a
            // later setup on this holder removes it.
            backgroundViewModel.selectedFormat.observeForever(observer)

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPosterFormatVH {
        return EditPosterFormatVH(
            ItemEditPosterBackgroundBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: EditPosterFormatVH, position: Int) {
        // The item view's context is used to load the border drawables.
        holder.setup(getItem(position), viewModel, holder.itemView.context)
    }

}
