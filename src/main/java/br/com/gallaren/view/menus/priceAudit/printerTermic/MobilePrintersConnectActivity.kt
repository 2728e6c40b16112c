/*
 * Lists saved thermal printers in two groups, those marked connected and the rest, and manages
 * Bluetooth connections to them. onCreate starts the Bluetooth service, whose callback calls
 * startSearch once permission is granted or Bluetooth is enabled. startSearch then either shows
 * the saved printers and re-checks their links, or opens SearchPrintersActivity the first time no
 * printer is stored. Tapping a printer reconnects it on a worker thread and records it as
 * connected, while disconnection events and failures call removePairedDevice. Back or the toolbar
 * arrow returns RESULT_OK with "Signal" set to CLOSED_BY_BACK.
 */
package br.com.gallaren.view.menus.priceAudit.printerTermic

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.gallaren.BuildConfig
import br.com.gallaren.R
import br.com.gallaren.adapter.MobilePrintersConnectAdapter
import br.com.gallaren.dao.MobilePrinterConnectRepository
import br.com.gallaren.dao.model.MobilePrinterConnect
import br.com.gallaren.databinding.ActivityMobilePrintersConnectBinding
import br.com.gallaren.extensions.BluetoothServiceConnection
import br.com.gallaren.extensions.startBluetoothService
import br.com.gallaren.service.ZebraPrinterService
import br.com.gallaren.util.BluetoothPermission
import br.com.gallaren.util.BluetoothSTATES
import br.com.gallaren.util.BluetoothService
import br.com.gallaren.util.DumpStack
import br.com.gallaren.util.EventObserver
import br.com.gallaren.util.RecyclerViewItemDecoration
import br.com.gallaren.view.StoreFooterActivity
import br.com.gallaren.view.dialog.CustomProgressDialog
import br.com.gallaren.viewmodel.MobilePrinterConnectViewModel
import com.zebra.sdk.printer.ZebraPrinter
import gallaren.com.components.dialogs.PopupDialog

/**
 * Request code for SearchPrintersActivity.
 */
private const val REQUEST_CODE = 100;
/**
 * Value put in the "Signal" extra when the screen is left by back or by the toolbar arrow.
 */
const val CLOSED_BY_BACK = 500;

/**
 * Because the view model has a default value, Kotlin also generates the no-argument constructor
 * that the platform uses. The view model is a plain instance, not one from ViewModelProvider, and
 * onCreate adds it as a lifecycle observer.
 */
class MobilePrintersConnectActivity(
    private val viewModel: MobilePrinterConnectViewModel = MobilePrinterConnectViewModel()
) : StoreFooterActivity() {

    /**
     * Set by checkConnectedDevices when it starts reconnecting a saved printer, so that a later
     * connect error removes the pairing.
     */
    private var printerConnected: MobilePrinterConnect? = null

    private lateinit var customDialog: CustomProgressDialog

    /**
     * Makes the search screen open automatically at most once per activity instance when no
     * printer is stored.
     */
    var abriuTelaAutomaticamente = false

    /**
     * Set from the service connection callback. onPause and checkConnectedDevices use it, so the
     * service must be bound before either runs.
     */
    lateinit var bluetoothService: BluetoothService

    private lateinit var serviceConnection: ServiceConnection

    var binding: ActivityMobilePrintersConnectBinding? = null

    var printerConnect: MobilePrinterConnect? = null

    var hasPermission: Boolean = false
        private set

    /**
     * Handles the system prompt to turn Bluetooth on: OK continues with startSearch, and any other
     * answer shows an error.
     */
    private val enableBluetoothResultCaller: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) startSearch()
            else showErrorDialog(
                "Tente outra conexão",
                "Não foi possível conectar nessa impressora selecicionada, verifique se ela está ligada"
            )
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMobilePrintersConnectBinding.inflate(layoutInflater)
        setContentView(binding?.root)
        lifecycle.addObserver(viewModel)
        customDialog = CustomProgressDialog(this, getString(R.string.loading), true)

        setSupportActionBar(binding?.toolbar)

        binding?.toolbar?.setNavigationOnClickListener {
            // Same result as onBackPressed: RESULT_OK with the "Signal" extra set to CLOSED_BY_BACK.
            this.intent = Intent()
            intent.putExtra("Signal", CLOSED_BY_BACK)
            setResult(RESULT_OK, intent)
            finish()

        }

        // Bluetooth
        startBluetooth()
    }

    private fun startBluetooth() {
        // On each call, the first lambda receives both a connection state and a permission result,
        // and both when blocks run.
        startBluetoothService(
            { bluetoothPermission, states ->
                when (states) {
                    BluetoothSTATES.STATE_ERROR_CONNECT -> {
                        println("Device connection error")
                        // A connect error removes the pairing only while checkConnectedDevices has
                        // a printer in progress.
                        runOnUiThread {
                            if (printerConnected != null) {
                                removePairedDevice()
                            }
                        }
                    }

                    BluetoothSTATES.STATE_DISCONNECTED -> removePairedDevice()
                    else -> {
                    }
                }
                when (bluetoothPermission) {
                    BluetoothPermission.PERMISSION_GRANTED -> startSearch()

                    // Bluetooth is off, so the system is asked to enable it; the answer arrives in
                    // enableBluetoothResultCaller.
                    BluetoothPermission.REQUEST_ENABLE -> {
                        val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                        enableBluetoothResultCaller.launch(intent)
                    }

                    BluetoothPermission.PERMISSION_DENIED -> showErrorDialog(
                        "Ops!",
                        "Não é possível conectar impressoras sem a permissão bluetooth!"
                    )

                    else -> {
                    }
                }
            },
            object : BluetoothServiceConnection {
                override fun onServiceConnected(
                    service: BluetoothService,
                    connection: ServiceConnection
                ) {
                    // Kept so that onPause can call unregisterReceiver and onDestroy can call
                    // unbindService.
                    bluetoothService = service
                    serviceConnection = connection
                }
            })
    }

    /**
     * hasPrinterDatabase carries an Event, so EventObserver reacts to each value once. With stored
     * printers, the lists are shown and their links checked; without any, SearchPrintersActivity
     * opens only the first time.
     */
    fun startSearch() {
        viewModel.hasPrinterDatabase.observe(
            this@MobilePrintersConnectActivity,
            EventObserver { hasPrinterDatabase: Boolean ->
                if (hasPrinterDatabase) {
                    loadItems()
                    checkConnectedDevices()
                } else {
                    if (abriuTelaAutomaticamente == false) {
                        searchPrinters()
                    }
                    abriuTelaAutomaticamente = true
                }
            })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_add_printer, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.item_add_printer) {
            startActivity(Intent(this, ManualPrinterConnectActivity::class.java))
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Refreshing on every resume also picks up printers added in ManualPrinterConnectActivity,
     * which is started without a result.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getPrinters()
        loadItems()
    }

    /**
     * Any OK result, whatever its request code, reloads the printers; this covers the return from
     * SearchPrintersActivity.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == RESULT_OK) {
            viewModel.getPrinters()
            loadItems()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Rebuilds both adapters from the view model's current lists. The connected group is shown
     * only when its list is not empty, and only removePairedDevice hides it again. The other list
     * is always rebuilt and is told whether a connected group exists. The spinner is shown and
     * dismissed within this call.
     */
    fun loadItems() {

        if (!customDialog.isShowing) {
            customDialog.show()
        }

        var hasConnectPrinters = false
        if (viewModel.getAllConnectPrinters().isNotEmpty()) {
            // Tapping an already connected printer that has an address disconnects every saved
            // printer through removePairedDevice.
            binding?.recycleMobilePrintersConnect?.adapter = MobilePrintersConnectAdapter(
                this, viewModel.getAllConnectPrinters(),
                true,
                listener = { printer ->
                    Log.e("Auditoria", "${printer.name}")
                    if (printer.address != null) {
                        Log.e("Auditoria", "click impressora  ja conectada")
                        removePairedDevice()
                    }

                },
                viewModel
            )
            binding?.txtDescriptionPairPrinteds?.visibility = View.VISIBLE
            binding?.recycleMobilePrintersConnect?.visibility = View.VISIBLE

            // Dividers are added only when none exist, because loadItems runs repeatedly and each
            // call would otherwise stack another decoration.
            if (binding?.recycleMobilePrintersConnect?.itemDecorationCount == 0) {
                binding?.recycleMobilePrintersConnect?.addItemDecoration(
                    RecyclerViewItemDecoration(
                        this,
                        R.drawable.divider
                    )
                )
            }
            hasConnectPrinters = true
        }
        binding?.recycleMobilePrinters?.adapter = MobilePrintersConnectAdapter(
            this, viewModel.getAllDisconnectPrinters(),
            hasConnectPrinters,
            listener = { item: MobilePrinterConnect ->
                Log.e("Auditoria", "${item.name} conectando")
                if (item.address != null) {
                    // Tapping another printer first drops any current connection, then tries that
                    // printer up to three times.
                    printerConnect = item
                    removePairedDevice() //remover caso exista conexão anterior
                    reconnectPrint(item.address!!, item)

                }
            },
            viewModel
        )

        if (binding?.recycleMobilePrinters?.itemDecorationCount == 0) {
            binding?.recycleMobilePrinters?.addItemDecoration(
                RecyclerViewItemDecoration(
                    this,
                    R.drawable.divider
                )
            )
        }

        customDialog.dismiss()
    }

    override fun onBackPressed() {
        this.intent = Intent()
        intent.putExtra("Signal", CLOSED_BY_BACK)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Handles each saved connected printer that has an address. If it is bonded but not connected,
     * connectPrint starts. If it is bonded and connected, finishConnect is called. If it is not
     * bonded, the stack is dumped and the pairing is removed for all printers.
     */
    private fun checkConnectedDevices() {
        val printerPairedList: List<MobilePrinterConnect> = viewModel.getAllConnectPrinters()
        if (printerPairedList.isNotEmpty()) {
            for (device: MobilePrinterConnect in printerPairedList) {
                val address = device.address
                if (address != null) {
                    val isBonded = bluetoothService.isBonded(address)
                    if (isBonded) {
                        val isConnected = bluetoothService.isConnected(address)
                        if (!isConnected) {
                            printerConnected = device
                            connectPrint(address, device)
                        } else finishConnect()
                    } else {
                        DumpStack.dump()
                        removePairedDevice()
                    }
                }
            }
        }
    }

    /**
     * The receiver is unregistered on every pause, while the service is unbound only on destroy.
     */
    override fun onPause() {
        super.onPause()
        bluetoothService.unregisterReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unbindService(serviceConnection)
    }

    /**
     * Marks every printer disconnected in the view model, reloads the list and hides the connected
     * group.
     */
    fun removePairedDevice() {
        viewModel.disconnectPrinters()
        viewModel.getPrinters()
        binding?.txtDescriptionPairPrinteds?.visibility = View.GONE
        binding?.recycleMobilePrintersConnect?.visibility = View.GONE
    }

    fun searchNewPrinter(view: View) {
        searchPrinters()
    }

    private fun searchPrinters() {
        val intent = Intent(this, br.com.gallaren.view.menus.priceAudit.printerTermic.SearchPrintersActivity::class.java)
        startActivityForResult(intent, REQUEST_CODE)
    }

    /**
     * Runs the blocking connect on a new thread. When
     * BuildConfig.ALLOW_NON_ZEBRA_BLUETOOTH_CONNECTIONS is true, any exception is caught, and a
     * failed attempt only closes the spinner and leaves the pairing. When it is false, a failure
     * shows an error and removes the pairing.
     */
    private fun connectPrint(mac: String, p1: MobilePrinterConnect) {
        customDialog.show()

        Thread {
            val intentZebra = BuildConfig.ALLOW_NON_ZEBRA_BLUETOOTH_CONNECTIONS

            var hasConnect = false

            if (intentZebra) {
                try {
                    if (ZebraPrinterService.Factory.connectPrint(mac)) {
                        runOnUiThread {
                            connectPrinterDatabase(p1)
                            customDialog.dismiss()
                            finishConnect()
                            hasConnect = true
                        }
                    }
                } catch (ex: Throwable) {
                    ex.printStackTrace()
                }

                if (!hasConnect) {
                    runOnUiThread {
                        customDialog.dismiss()
                        finishConnect()
                    }
                }

            } else {
                if (ZebraPrinterService.Factory.connectPrint(mac)) {
                    runOnUiThread {
                        connectPrinterDatabase(p1)
                        customDialog.dismiss()
                        finishConnect()
                    }
                } else {
                    runOnUiThread{
                        customDialog.dismiss()
                        showErrorDialog(
                            "Tente outra conexão",
                            "Não foi possível conectar na impressora previamente conectada"
                        )
                        removePairedDevice()
                    }
                }
            }
            
        }.start()

    }

    /**
     * Attempts follow one another with no pause between them. Example: two failures and then a
     * success post one UI update, which saves the printer and reloads the lists, and loadItems
     * dismisses the spinner. Three failures show the error dialog instead.
     */
    private fun reconnectPrint(mac: String, p1: MobilePrinterConnect) {
        customDialog.show()
        Thread {

            var hasConnect = false

            // Up to three connection attempts
            for (iterator in 0..2) {
                if (ZebraPrinterService.Factory.connectPrint(mac)) {
                    runOnUiThread {
                        connectPrinterDatabase(p1)
                        finishConnect()
                        viewModel.getPrinters()
                        loadItems()
                    }
                    hasConnect = true
                    break
                }

            }

            if (!hasConnect) {
                runOnUiThread{
                    customDialog.dismiss()
                    showErrorDialog(
                        "Tente outra conexão",
                        "Não foi possível conectar nessa impressora selecicionada, verifique se ela está ligada"
                    )
                }
            }
        }.start()
    }

    /**
     * The dialog's OK button also dismisses the progress dialog.
     */
    private fun showErrorDialog(title: String, msg: String) {
        PopupDialog.Builder()
            .with(this@MobilePrintersConnectActivity)
            .useWarningTheme()
            .setTitle(title)
            .setMessage(msg)
            .setConfirmButton("OK") { this.customDialog.dismiss() }
            .show()
    }

    /**
     * Persists the printer with isConnect set to 1, through a new repository instance.
     */
    private fun connectPrinterDatabase(p1: MobilePrinterConnect) {
        p1.isConnect = 1
        MobilePrinterConnectRepository().insertPrintConnected(p1)
    }

    /**
     * Thin wrappers over ZebraPrinterService.Factory.
     */
    private fun getPrinterZebra(mac: String): ZebraPrinter? =
        ZebraPrinterService.Factory.getPrinterZebra(mac)

    fun disconnect() = ZebraPrinterService.Factory.disconnect()

    private fun finishConnect() {
    }

}
