/*
 * Gives a printer screen the stored mobile printers, split into connected and disconnected lists,
 * plus three Event LiveData flags. As a lifecycle observer it loads both lists in onCreate and
 * reports whether any printer is stored at all. The two list getters return what the last
 * getPrinters call loaded, so inserts and disconnects show up only after getPrinters runs again.
 * The other two flags change only when the screen calls onHasPrinter or onPrinterConnectFailure.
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

class SearchPrintersViewModel(
    private val repository: MobilePrinterConnectRepository = MobilePrinterConnectRepository(),
    private var connectPrinters: MutableList<MobilePrinterConnect> = mutableListOf(),
    private var disconnectPrinters: MutableList<MobilePrinterConnect> = mutableListOf()
) : ViewModel(), DefaultLifecycleObserver {


    /**
     * Each flag starts as Event(false), so an observer receives a value as soon as it attaches.
     */
    private val _hasPrinter = MutableLiveData<Event<Boolean>>(Event(false))
    val hasPrinter: LiveData<Event<Boolean>> = _hasPrinter

    private val _hasPrinterDatabase = MutableLiveData<Event<Boolean>>(Event(false))
    val hasPrinterDatabase: LiveData<Event<Boolean>> = _hasPrinterDatabase

    private val _printerConnectFailure = MutableLiveData<Event<Boolean>>(Event(false))
    val printerConnectFailure: LiveData<Event<Boolean>> = _printerConnectFailure

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        getPrinters()
    }

    fun getPrinters() {
        // The argument selects the list: true fills connectPrinters and false fills
        // disconnectPrinters.
        connectPrinters = repository.getAllPrinters(true)
        disconnectPrinters = repository.getAllPrinters(false)

        // True when either list has an entry; for example zero connected and two disconnected
        // printers gives true.
        _hasPrinterDatabase.value =
            Event((disconnectPrinters.isNotEmpty() || connectPrinters.isNotEmpty()))
    }

    /**
     * Stores five fixed sample printers; getPrinters must run afterwards for the cached lists and
     * hasPrinterDatabase to include them.
     */
    fun insertMockupItems() {
        repository.insert(
            MobilePrinterConnect(
                "Zebra teste 1",
                "IP: 192.168.0.1",
                0, 0, 0, "20/01/2023"
            )
        )
        repository.insert(
            MobilePrinterConnect(
                "Sewoo teste 1",
                "MAC: 00:11:22:33:FF:EE",
                0, 0, 0, "21/01/2023"
            )
        )
        repository.insert(
            MobilePrinterConnect(
                "Zebra teste 3",
                "IP: 192.168.0.2",
                0, 0, 0, "22/01/2023"
            )
        )
        repository.insert(
            MobilePrinterConnect(
                "Sewoo teste 4",
                "MAC: 00:12:22:33:FF:EE",
                0, 0, 0, "23/01/2023"
            )
        )
        repository.insert(
            MobilePrinterConnect(
                "Joystick teste 5",
                "MAC: 00:13:22:33:FF:EE",
                0, 1, 0, "23/01/2023"
            )
        )
    }

    fun insertPrinter(printer: MobilePrinterConnect) {
        repository.insert(printer)
    }

    /**
     * Leaves the cached lists as they were; call getPrinters afterwards to reflect the change.
     */
    fun disconnectPrinters() {
        repository.disconnectPrinters()
    }

    /**
     * Queries the repository on every call with a null argument, unlike the two getters below,
     * which return the cached lists.
     */
    fun getAllPrinters(): MutableList<MobilePrinterConnect> {
        return repository.getAllPrinters(null)
    }

    /**
     * Returns the cached list itself, so a caller that changes it also changes the view model's
     * list.
     */
    fun getAllConnectPrinters(): MutableList<MobilePrinterConnect> {
        return connectPrinters
    }

    fun getAllDisconnectPrinters(): MutableList<MobilePrinterConnect> {
        return disconnectPrinters
    }

    fun onHasPrinter(hasPrinter: Boolean) {
        _hasPrinter.value = Event(hasPrinter)
    }

    fun onPrinterConnectFailure(printerConnectFailure: Boolean) {
        _printerConnectFailure.value = Event(printerConnectFailure)
    }
}
