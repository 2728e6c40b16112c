/*
 * Holds the batch format-editing screen's state as LiveData: the chosen format (as a current value
 * and as a one-shot Event), a save request, the selected poster batch and the outcome of the
 * format-change call. The screen pushes values through onSelectedFormat, onSave and
 * setSelectedBatch. changeFormatService sends an EditPosterFormatPayload through PosterService,
 * and its callback writes changeFormatSuccess.
 */
package br.com.gallaren.view.menus.posterSeparate.editbatch.format

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.model.menus.posterSeparate.ChangeFormatCallback
import br.com.gallaren.model.menus.posterSeparate.ChangeFormatResponse
import br.com.gallaren.model.menus.printLot.CartazesId
import br.com.gallaren.model.menus.tags.getPremise.TodosFormato
import br.com.gallaren.service.Poster.PosterService
import br.com.gallaren.util.Event
import br.com.gallaren.util.SessionManager

class EditPosterBatchFormatViewModel : ViewModel() {

    private val _selectedFormat = MutableLiveData<Event<TodosFormato>>()
    val selectedFormat: LiveData<Event<TodosFormato>> get() = _selectedFormat
    private val _save = MutableLiveData<Event<Unit>>()
    val save: LiveData<Event<Unit>> get() = _save
    private val _todosFormato = MutableLiveData<TodosFormato>()
    val todosFormato: LiveData<TodosFormato> get() = _todosFormato
    private val _changeFormatSuccess = MutableLiveData<Boolean>()
    val changeFormatSuccess:LiveData<Boolean> get() = _changeFormatSuccess
    private val _selectedBatch = MutableLiveData<CartazesId>()
    val selectedBatch: LiveData<CartazesId> get() = _selectedBatch

    fun onSelectedFormat(data: TodosFormato) {
        todosFormato.value?.id?.let {
            _todosFormato.value = TodosFormato()
            _todosFormato.value = data
        } ?: run {
            _todosFormato.value = data
        }
        _selectedFormat.value = Event(data)
    }

    fun onSave() {
        _save.value = Event(Unit)
    }

    fun setSelectedBatch(data: CartazesId) {
        _selectedBatch.value = data
    }

    fun changeFormatService(payload: EditPosterFormatPayload) {
        PosterService.changeFormat(object : ChangeFormatCallback {
            override fun onSucess(response: ChangeFormatResponse) {
                // Both callbacks drop the result once the session is no longer active. Only a
                // responseCode of "OK" posts true; any other code leaves changeFormatSuccess as it
                // was.
                if (!SessionManager.getInstance().isActive) {
                    return
                }
                if (response.responseCode == "OK") {
                    _changeFormatSuccess.value = true
                }
            }

            override fun onFailure(message: String) {
                if (!SessionManager.getInstance().isActive) {
                    return
                }
                // The failure message is not forwarded, so observers only see false.
                _changeFormatSuccess.value = false
            }

        }, payload)
    }
}
