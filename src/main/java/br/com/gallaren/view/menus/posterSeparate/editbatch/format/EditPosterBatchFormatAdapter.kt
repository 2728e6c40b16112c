package br.com.gallaren.view.menus.posterSeparate.editbatch.format

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import br.com.gallaren.R
import br.com.gallaren.databinding.ItemEditPosterBatchBinding
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato

class EditPosterBatchFormatAdapter(val viewModel: EditPosterBatchFormatViewModel) : ListAdapter<TodosFormato, EditPosterBatchFormatAdapter.EditPosterFormatVH>(BatchPosterDiffCallback) {

    inner class EditPosterFormatVH(private val binding: ItemEditPosterBatchBinding) : RecyclerView.ViewHolder(binding.root) {
        private var selectionObserver: Observer<Any?>? = null

        fun setup(data: TodosFormato, editViewModel: EditPosterBatchFormatViewModel, context: Context) {
            // Drops the observer from this holder's previous bind so old items stop repainting
            // this row.
            selectionObserver?.let { editViewModel.selectedFormat.removeObserver(it) }
            binding.data = data
            binding.viewModel = editViewModel

            val observer = Observer<Any?> {
                if (data.id == editViewModel.todosFormato.value?.id) {
                    binding.chooseFormatContainer.background = ContextCompat.getDrawable(context, R.drawable.custom_border_10dp_light_green)
                } else {
                    binding.chooseFormatContainer.background = ContextCompat.getDrawable(context, R.drawable.custom_border_10dp_grey)
                }
            }
            selectionObserver = observer
            // observeForever runs the observer at once only if selectedFormat already holds a
            // value. Before the first pick, the row keeps the layout's own background.
            editViewModel.selectedFormat.observeForever(observer)
        }
    }

    companion object {
        private val BatchPosterDiffCallback = object: DiffUtil.ItemCallback<TodosFormato>() {
            override fun areItemsTheSame(oldItem: TodosFormato, newItem: TodosFormato): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: TodosFormato, newItem: TodosFormato): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPosterFormatVH {
        val binding = ItemEditPosterBatchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EditPosterFormatVH(binding)
    }

    override fun onBindViewHolder(holder: EditPosterFormatVH, position: Int) {
        val formato = getItem(position)
       holder.setup(formato, viewModel, holder.itemView.context)
    }
}
