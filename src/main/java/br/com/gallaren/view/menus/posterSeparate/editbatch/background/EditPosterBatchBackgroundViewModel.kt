package br.com.gallaren.view.menus.posterSeparate.editbatch.background

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.model.menus.posterSeparate.ChangeFormatCallback
import br.com.gallaren.model.menus.posterSeparate.ChangeFormatResponse
import br.com.gallaren.model.menus.printLot.CartazesId
import br.com.gallaren.model.menus.tags.getPremise.TodosTema
import br.com.gallaren.service.Poster.PosterService
import br.com.gallaren.util.Event

class EditPosterBatchBackgroundViewModel : ViewModel(), DefaultLifecycleObserver {

    private val _selectedFormat = MutableLiveData<Event<TodosTema>>()
    val selectedFormat: LiveData<Event<TodosTema>> = _selectedFormat

    private val _save = MutableLiveData<Event<Unit>>()
    val save: LiveData<Event<Unit>> = _save

    private val _todosFormato = MutableLiveData<TodosTema>()
    val todosFormato: LiveData<TodosTema> = _todosFormato

    private val _changeFormatSuccess = MutableLiveData<Boolean>()
    val changeFormatSuccess: LiveData<Boolean> = _changeFormatSuccess

    private val _selectedBatch = MutableLiveData<CartazesId>()
    val selectedBatch: LiveData<CartazesId> = _selectedBatch

    private val _themes = MutableLiveData<List<TodosTema>>()
    val themes: LiveData<List<TodosTema>> = _themes

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    fun onSelectedFormat(data: TodosTema) {
        if (_todosFormato.value?.id != null) {
            _todosFormato.value = TodosTema()
            _todosFormato.value = data
        } else {
            _todosFormato.value = data
        }
        // A new Event object is posted on every call, even when the same theme is picked again.
        _selectedFormat.value = Event(data)
    }

    fun onSave() {
        _save.value = Event(Unit)
    }

    fun setSelectedBatch(data: CartazesId) {
        _selectedBatch.value = data
    }

    /**
     * The result is exposed only through changeFormatSuccess. It is true only when responseCode is
     * exactly "OK". Any other code, or onFailure with any message, gives false, and the message is
     * dropped.
     */
    fun changeBackgroundService(payload: EditPosterBackgroundPayload) {
        PosterService.changeBackground(object : ChangeFormatCallback {
            override fun onSucess(response: ChangeFormatResponse) {
                if (response.responseCode == "OK") {
                    _changeFormatSuccess.value = true
                } else {
                    _changeFormatSuccess.value = false
                }
            }

            override fun onFailure(message: String) {
                _changeFormatSuccess.value = false
            }

        }, payload)
    }
}
