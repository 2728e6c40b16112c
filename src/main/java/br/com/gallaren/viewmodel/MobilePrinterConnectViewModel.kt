/*
 * Holds the mobile-printer state for a screen and reads stored printers from
 * MobilePrinterConnectRepository. Once registered as a lifecycle observer, its onCreate loads the
 * connected and disconnected lists. It then reports whether any printer is stored. The UI raises
 * the other flags and the navigation request through the on* methods. Each one wraps the value in
 * a new Event. The list getters return the snapshot from the last getPrinters() call, not live
 * repository data.
 */
package br.com.gallaren.viewmodel

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect
import br.com.gallaren.util.Event

/**
 * Defaults allow construction with no arguments. The lists start empty until getPrinters() runs.
 */
class MobilePrinterConnectViewModel(
    private val repository: MobilePrinterConnectRepository = MobilePrinterConnectRepository(),
    private var connectPrinters: List<MobilePrinterConnect> = ArrayList(),
    private var disconnectPrinters: List<MobilePrinterConnect> = ArrayList()
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Each Boolean LiveData starts with a value, so an observer receives one as soon as it subscribes.
     * navigatePortablePrinter starts empty and emits only after onNavigatePortablePrinter is called.
     */
    private var _hasPrinter = MutableLiveData<Event<Boolean>>(Event(false))
    val hasPrinter: LiveData<Event<Boolean>> = _hasPrinter

    private var _hasPrinterDatabase = MutableLiveData<Event<Boolean>>(Event(false))
    val hasPrinterDatabase: LiveData<Event<Boolean>> = _hasPrinterDatabase

    private var _printerConnectFailure = MutableLiveData<Event<Boolean>>(Event(false))
    val printerConnectFailure: LiveData<Event<Boolean>> = _printerConnectFailure

    private val _navigatePortablePrinter = MutableLiveData<Event<Unit>>()
    val navigatePortablePrinter: LiveData<Event<Unit>> = _navigatePortablePrinter

    /**
     * Runs only when this view model is added as an observer to a lifecycle.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getPrinters()
    }

    /**
     * Takes two queries, one per connection state, and replaces both cached lists. For example, 0
     * connected and 2 disconnected printers gives true.
     */
    fun getPrinters() {
        connectPrinters = repository.getAllPrinters(true)
        disconnectPrinters = repository.getAllPrinters(false)
        _hasPrinterDatabase.value = Event(
            disconnectPrinters.isNotEmpty() || connectPrinters.isNotEmpty()
        )
    }

    /**
     * Inserts six fixed sample printers but does not refresh the cached lists. Call getPrinters()
     * afterwards to see them.
     */
    fun insertMockupItems() {
        repository.insert(MobilePrinterConnect("Zebra teste 1", "IP: 192.168.0.1", 0, 0, 0, "20/01/2023"))
        repository.insert(MobilePrinterConnect("Sewoo teste 1", "MAC: 00:11:22:33:FF:EE", 0, 0, 0, "21/01/2023"))
        repository.insert(MobilePrinterConnect("Zebra teste 3", "IP: 192.168.0.2", 0, 0, 0, "22/01/2023"))
        repository.insert(MobilePrinterConnect("Sewoo teste 4", "MAC: 00:12:22:33:FF:EE", 0, 0, 0, "23/01/2023"))
        repository.insert(MobilePrinterConnect("Joystick teste 5", "MAC: B7:15:01:80:63:25", 0, 0, 0, "23/01/2023"))
        repository.insert(MobilePrinterConnect("IMPRESSORA COM NOME GRANDÃO, QUE NÃO CABE AQUI", "MAC: B7:15:94:80:KD:26", 0, 1, 0, "23/01/2023"))

    }

    fun insertPrinter(printer: MobilePrinterConnect) {
        repository.insert(printer)
    }

    /**
     * The cached lists are not reloaded here, so they keep the old state until getPrinters() runs
     * again.
     */
    fun disconnectPrinters() {
        repository.disconnectPrinters()
    }

    /**
     * Unlike the two getters below, this queries the repository on each call, passing null for the
     * state filter.
     */
    fun getAllPrinters(): List<MobilePrinterConnect> {
        return repository.getAllPrinters(null)
    }

    fun getAllConnectPrinters(): List<MobilePrinterConnect> {
        return connectPrinters
    }

    fun getAllDisconnectPrinters(): List<MobilePrinterConnect> {
        return disconnectPrinters
    }

    fun onHasPrinter(event: Boolean) {
        // A new Event is created even when the value repeats, so observers are notified again.
        _hasPrinter.value = Event(event)
    }

    fun onPrinterConnectFailure(event: Boolean) {
        _printerConnectFailure.value = Event(event)
    }

    fun onNavigatePortablePrinter() {
        _navigatePortablePrinter.value = Event(Unit)
    }

}
