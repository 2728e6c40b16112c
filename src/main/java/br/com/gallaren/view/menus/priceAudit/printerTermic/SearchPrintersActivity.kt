/*
 * Lets the user pick a Bluetooth device found by discovery and check that it answers as a Zebra
 * printer. It then saves the device as the connected printer for the current store and returns a
 * result to the caller. onStart calls setupBluetooth, and once the service binds, verifyIsEnabled
 * drives a callback with permission and state values: enabling launches the system prompt, a
 * granted permission starts discovery, and a finished discovery builds the list through
 * filterPrinters and setupAdapter. Tapping a row runs connectPrint on a worker thread, which
 * probes the device through getPrinterZebra, saves it and finishes. View model events toggle the
 * progress dialog and raise the error popup.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

import br.com.gallaren.R
import br.com.gallaren.adapter.MobilePrintersConnectAdapter
import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect
import br.com.gallaren.databinding.ActivitySearchPrintersBinding
import br.com.gallaren.extensions.BluetoothServiceConnection
import br.com.gallaren.extensions.bluetoothCoordinator
import br.com.gallaren.extensions.startBluetoothService
import br.com.gallaren.util.BluetoothPermission
import br.com.gallaren.util.BluetoothSTATES
import br.com.gallaren.util.BluetoothService
import br.com.gallaren.util.EventObserver
import br.com.gallaren.util.RecyclerViewItemDecoration
import br.com.gallaren.util.SingletonFailChecker
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.view.menus.selectStore.ObserverStore
import br.com.gallaren.viewmodel.SearchPrintersViewModel

import com.zebra.sdk.comm.BluetoothConnection
import com.zebra.sdk.comm.ConnectionException
import com.zebra.sdk.printer.ZebraPrinter
import com.zebra.sdk.printer.ZebraPrinterFactory
import com.zebra.sdk.printer.ZebraPrinterLanguageUnknownException

import gallaren.com.components.dialogs.PopupDialog

@Deprecated("Use zebra printer abstraction")
class SearchPrintersActivity: AppCompatActivity() {

    var binding: ActivitySearchPrintersBinding? = null
    /**
     * Assigned only in onServiceConnected; reading it before the service has bound throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bluetoothService: BluetoothService
    /**
     * Replaced on every getPrinterZebra call, so disconnect closes whichever connection was opened
     * last.
     */
    private lateinit var printerConnection: BluetoothConnection
    private var connectionService: ServiceConnection? = null
    private lateinit var customDialog: CustomProgressDialog
    /**
     * Set when a row is tapped; the STATE_CONNECTED branch saves it only if it is non-null.
     */
    var printerConnect: MobilePrinterConnect? = null
    private val viewModel = SearchPrintersViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchPrintersBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        setSupportActionBar(binding?.toolbar)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // The toolbar's navigation arrow ends the screen exactly as onBackPressed does, returning
        // RESULT_OK with the CLOSED_BY_BACK signal.
        binding!!.toolbar.setNavigationOnClickListener {
            intent = Intent()
            intent.putExtra("Signal", CLOSED_BY_BACK)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        lifecycle.addObserver(viewModel)

        // Starts with the enabling message; changeMessageDiscovery swaps it for the discovery text
        // on the same dialog instance.
        customDialog = CustomProgressDialog(this, getString(R.string.loading_bluetooth_enable), true)

        // A false event shows the progress dialog and a true one hides it; filterPrinters sends
        // true whenever discovery found at least one device.
        viewModel.hasPrinter.observe(this, EventObserver {
            if (!it) {
                customDialog.show()
            } else {
                customDialog.dismiss()
            }
        })

        viewModel.printerConnectFailure.observe(this, EventObserver {
            if (it) {
                showErrorDialog("Nenhuma impressora encontrada ", "Verifique se o bluetooth da impressora portátil está ligada e tente novamente")
            }
        })
    }

    override fun onBackPressed() {
        intent = Intent()
        intent.putExtra("Signal", CLOSED_BY_BACK)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onStart() {
        super.onStart()
        setupBluetooth()
    }

    /**
     * The lambda gets both a permission value and a state value on each call, and the two when
     * blocks below act on them independently.
     */
    fun setupBluetooth() {
        startBluetoothService({ bluetoothPermission, bluetoothSTATES ->
            when (bluetoothPermission) {
                BluetoothPermission.REQUEST_ENABLE -> {
                    val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    getPermission.launch(enableBtIntent)
                }
                BluetoothPermission.PERMISSION_GRANTED -> {
                    bluetoothService.discoveryDevices()
                }
                else -> {
                }
            }

            when (bluetoothSTATES) {
                BluetoothSTATES.DISCOVERY_STARTED -> {
                    // When the checker reports a failure, the callback returns before touching
                    // views or the dialog.
                    if(memoryFail())return@startBluetoothService
                    changeMessageDiscovery()
                }
                BluetoothSTATES.DISCOVERY_FINISH -> {
                    if(memoryFail())return@startBluetoothService
                    // filterPrinters runs twice when devices exist, so the list is rebuilt and the
                    // view model event fires a second time.
                    if(filterPrinters().isEmpty()){
                        binding?.printerNotFountContainer?.visibility = View.VISIBLE
                    }else setupAdapter(filterPrinters())
                }

                // Saves any selected printer, then closes the dialog and ends with RESULT_OK and
                // no extras.
                BluetoothSTATES.STATE_CONNECTED -> {
                    if(memoryFail())return@startBluetoothService
                    printerConnect?.let{
                        connectPrinterDatabase(it)
                    }
                    setResult(RESULT_OK)
                    customDialog.dismiss()
                    finish()
                }
                else -> {
                    return@startBluetoothService
                }
            }
        }, object : BluetoothServiceConnection {
            override fun onServiceConnected(service: BluetoothService, connection: ServiceConnection) {
                bluetoothService = service
                connectionService = connection
                bluetoothService.verifyIsEnabled()
            }

        })

    }

    private fun memoryFail(): Boolean {
        return SingletonFailChecker.handle(this)
    }

    /**
     * Registered as a field initializer so it exists before the activity starts. A refused enable
     * prompt shows the popup, while RESULT_OK does nothing further here.
     */
    private val getPermission = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
            }
            else -> {
                showErrorDialog("Tente outra conexão","Não foi possível conectar nessa impressora selecicionada, verifique se ela está ligada")
            }
        }
    }

    override fun onPause() {
        super.onPause()
    }

    fun changeMessageDiscovery(){
        customDialog.setMessage(getString(R.string.loading_bluetooth_discovery))
        customDialog.show()
    }

    /**
     * Maps every discovered device to a record with type 0, isConnect 0, an empty date and the
     * current store's id. For example, three devices yield three records plus onHasPrinter(true),
     * while none yields an empty list plus onPrinterConnectFailure(true).
     */
    fun filterPrinters(): ArrayList<MobilePrinterConnect> {
        val printers = ArrayList<MobilePrinterConnect>()
        // The !! operators throw if the device list or any entry is null.
        for (item in bluetoothService.devices!!) {
            printers.add(MobilePrinterConnect(
                item!!.name,
                item.address,
                type = 0,
                isConnect = 0,
                storeId = ObserverStore.getInstance().currentStore.id,
                dateLastConnect = ""))
        }
        if(printers.size > 0){
            viewModel.onHasPrinter(true)
        }else viewModel.onPrinterConnectFailure(true)
        return printers
    }

    /**
     * Rows whose address is null ignore taps; any other tap remembers the item and starts the
     * probe.
     */
    fun setupAdapter(printers: ArrayList<MobilePrinterConnect>) {
        binding?.recyclePrinters?.adapter = MobilePrintersConnectAdapter(
            this,
            printers,
            false,
            { item -> if(item.address != null) {
                printerConnect = item
                connectPrint(item.address!!, item)
            } },
            null)
        // The divider is added only when none exists, so repeated discovery results do not stack
        // decorations.
        if (binding?.recyclePrinters?.itemDecorationCount == 0)
        binding?.recyclePrinters?.addItemDecoration(
            RecyclerViewItemDecoration(
                this,
                R.drawable.divider
            )
        )
    }

    // Opens the printer connection off the main thread
    private fun connectPrint(mac: String, p1: MobilePrinterConnect){
        customDialog.show()
        // getPrinterZebra blocks on Bluetooth I/O, which is why it runs on this thread rather than
        // the UI thread.
        Thread {
            getPrinterZebra(mac)?.let {
                // The connection serves only as a probe, so it is closed before the printer is
                // recorded.
                disconnect()
                connectPrinterDatabase(p1)
                customDialog.dismiss()
                finishConnect()
            }?:run{
                // Dialog work for the failure branch is posted to the UI thread.
                runOnUiThread {
                    customDialog.dismiss()
                    showErrorDialog("Tente outra conexão","O dispositivo que você tentou se conectar não é uma impressora portátil.")
                }
            }
        }.start()
    }

    private fun showErrorDialog(title: String, msg: String) {
            PopupDialog.Builder().with(this)
                .useWarningTheme()
                .setTitle(title)
                .setMessage(msg)
                .setConfirmButton("Ok"){
                    // Confirming also hides the progress dialog in case it is still visible.
                    customDialog.dismiss()
                }
                .show()
    }

    /**
     * Marks the record as connected before inserting it; both the tap path and the STATE_CONNECTED
     * branch come through here.
     */
    private fun connectPrinterDatabase(p1: MobilePrinterConnect) {
        p1.isConnect = 1
        MobilePrinterConnectRepository().insertPrintConnected(p1)
    }

    /**
     * Returns null when the connection cannot open, because isConnected stays false after the
     * caught exception. It also returns null when the factory throws for a connection or
     * unknown-language error, closing the connection in each failed case.
     */
    private fun getPrinterZebra(mac: String): ZebraPrinter? {
        printerConnection = BluetoothConnection(mac)

        try {
            printerConnection.open()
        } catch (e: ConnectionException) {
            disconnect()
        }

        var printer: ZebraPrinter? = null

        if (printerConnection.isConnected) {
            try {
                printer = ZebraPrinterFactory.getInstance(printerConnection)
            } catch (e: ConnectionException) {
                disconnect()
            } catch (e: ZebraPrinterLanguageUnknownException) {
                disconnect()
            }
        }

        return printer
    }

    /**
     * Close errors are swallowed so callers can call this after a failed open.
     */
    fun disconnect() {
        try {
            printerConnection.close()
        } catch (e: ConnectionException) {
        }
    }

    /**
     * Unlike the back path, this result carries no Signal extra, and the coordinator is notified
     * only when it is non-null.
     */
    private fun finishConnect() {
        setResult(RESULT_OK)
        if (customDialog.isShowing) customDialog.dismiss()
        bluetoothCoordinator?.onConnected()
        finish()
    }
}
