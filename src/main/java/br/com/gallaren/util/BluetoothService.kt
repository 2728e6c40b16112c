/*
 * A bound Android service that scans for Bluetooth devices, collects them, fetches their SDP UUIDs
 * one entry at a time, and connects to or disconnects from a device by MAC address. Clients bind
 * through LocalBinder, call startBluetooth to check permissions, register the receiver and reset
 * the list, and then call discoveryDevices to scan. The receiver adds found devices to devices.
 * When discovery ends it walks that list with countPrinters, requesting UUIDs for each entry in
 * turn until DISCOVERY_FINISH is reported. Permission, enabling and connection results all go
 * through the stored callback, and isRequestConnect links connectDevice to the later ACL connected
 * broadcast.
 */
package br.com.gallaren.util

import android.annotation.SuppressLint
import android.app.Service
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.BluetoothSocket
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Binder
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.os.IBinder
import android.util.Log
import br.com.gallaren.MyApplication
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class BluetoothService : Service() {
    /**
     * Lets a client bound in the same process reach this service instance directly, so it can call
     * its public methods.
     */
    inner class LocalBinder : Binder() {
        internal val service: BluetoothService
            get() = this@BluetoothService
    }
    private val mBinder = LocalBinder()

    /**
     * Devices found during discovery, in arrival order; startBluetooth replaces it with an empty
     * list, and the UUID pass may overwrite or remove entries.
     */
    var  devices : ArrayList<BluetoothDevice?> = arrayListOf()
    /**
     * Index into devices of the entry whose UUIDs are being checked during the pass that runs
     * after discovery ends.
     */
    var countPrinters = 0
    private lateinit var context: Context
    private lateinit var broadcastReceiver : BroadcastReceiver
    /**
     * Set by connectDevice so that only an ACL connection following a requested connect is
     * reported; it is cleared after reporting or when the connect fails.
     */
    var isRequestConnect = false
    private var fallbackSocket: BluetoothSocket? = null
    var  adapter: BluetoothAdapter? = null
    init {
        // Taken from the application context, so it is set before onCreate runs; it is null when
        // the BluetoothManager has no adapter.
        adapter = (MyApplication.getContext().getSystemService(BLUETOOTH_SERVICE) as BluetoothManager).adapter
    }
    
    /**
     * Single receiver for permission, enable and state results; each startBluetooth call replaces
     * it.
     */
    var callback: ((BluetoothPermission?, BluetoothSTATES?) -> Unit)? = null

    @SuppressLint("MissingPermission")
    fun startBluetooth(callback: ((permission: BluetoothPermission?, state: BluetoothSTATES?) -> Unit)?){
        this.callback = callback
        // Without an adapter nothing is checked or registered, and the callback is never invoked.
        if (adapter == null) {
            return
        }

        verifyPermissions()

        // Dropping the previous receiver first keeps repeated starts from registering a second
        // receiver that would report every event twice.
        unregisterReceiver()
        addObserver(callback)
        // Each start begins with an empty device list and a reset countPrinters.
        countPrinters = 0
        val list = arrayListOf<BluetoothDevice?>()
        devices = list
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    private fun addObserver(statesCallback: ((BluetoothPermission?, BluetoothSTATES?) -> Unit)? = callback){
        val filter = IntentFilter()
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_UUID)
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)

        broadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                val action = intent?.action
                val device = intent?.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                when(action){
                    BluetoothAdapter.ACTION_REQUEST_ENABLE -> statesCallback?.invoke(BluetoothPermission.REQUEST_ENABLE, null)
                    BluetoothDevice.ACTION_FOUND ->{
                        // Reported once for each found device, so the callback can receive
                        // DISCOVERY_STARTED many times during one scan.
                        statesCallback?.invoke(null, BluetoothSTATES.DISCOVERY_STARTED)
                        Log.d("TAG","listening1 DEVICE: ${device?.name}${device?.address}")
                        if(device?.name != null){
                            // Only a repeat of the most recently added address is skipped; a
                            // device seen again after another device has been added is added
                            // twice.
                            if(devices.isNotEmpty() && devices.last()?.address == device?.address){
                                return
                            }
                            devices.add(device)
                        }
                    }
                    BluetoothDevice.ACTION_ACL_CONNECTED -> {
                        if(!isRequestConnect) return
                        // This branch uses the callback field rather than statesCallback, so the
                        // event goes to whichever callback was stored last.
                        callback?.invoke(null,BluetoothSTATES.STATE_CONNECTED)
                        isRequestConnect = false
                    }
                    BluetoothDevice.ACTION_UUID -> {
                        // Example with three devices: successive events move countPrinters from 0
                        // to 1 to 2, and once it reaches 2 (size minus one) DISCOVERY_FINISH is
                        // reported.
                        if(countPrinters >= devices.size -1 ){
                            statesCallback?.invoke(null, BluetoothSTATES.DISCOVERY_FINISH)
                            return
                        }

                        Log.d("TAG","UUID DEVICE: ${devices.get(countPrinters)?.name} ${devices.get(countPrinters)?.uuids?.first()?.uuid}")
                        // An entry that has UUIDs is replaced by the device from the broadcast,
                        // and UUIDs are then requested for the next entry, after which the handler
                        // returns.
                        if(devices.get(countPrinters)!!.uuids != null){
                            devices[countPrinters] = device
                            countPrinters +=1
                            if(devices[countPrinters]?.fetchUuidsWithSdp() != null) return
                        }
                        Log.d("TAG","UUID DEVICE: ${device?.name} ${device?.uuids?.first()?.uuid}")
                        // An entry without UUIDs is removed, so the next entry shifts into index
                        // countPrinters and is queried; with three entries and countPrinters at 0,
                        // entry 0 is dropped and the former entry 1 is queried.
                        devices.removeAt(countPrinters)
                        devices[countPrinters]?.fetchUuidsWithSdp()
                    }
                    BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                        if (devices.isEmpty()) {
                            statesCallback?.invoke(null, BluetoothSTATES.DISCOVERY_FINISH)
                            return
                        }
                        // Starts the UUID pass at the first entry; each ACTION_UUID broadcast then
                        // advances it.
                        devices.first()?.fetchUuidsWithSdp()
                    }
                }
            }
        }
        // context is set in onCreate, so the service must be created before startBluetooth
        // registers this receiver.
        context.registerReceiver(broadcastReceiver, filter)
    }
    private fun doConnect(device: BluetoothDevice){
        try {
            // run is called directly, so the connect blocks on the calling thread and its
            // IOException reaches the catch below.
            val t1 = ConnectThread(device)
            t1.run()
        } catch (e: IOException) {
            // Fall back to the hidden createRfcommSocket(int) on channel 1
            var sock: BluetoothSocket? = null
            try {
                val clazz = device.javaClass
                val paramTypes = arrayOf<Class<*>>(Integer.TYPE)
                // createRfcommSocket(int) is not public API, so it is looked up by reflection and
                // called with channel 1.
                val m = clazz.getMethod("createRfcommSocket", *paramTypes)
                sock = m.invoke(device, 1) as BluetoothSocket
                sock.connect()
                // Kept in a field so the connected socket stays referenced after doConnect
                // returns.
                fallbackSocket = sock
            } catch (e: Exception) {
                // Any failure in the fallback closes the half-open socket, clears the request flag
                // and reports STATE_ERROR_CONNECT.
                try { sock?.close() } catch (ce: IOException) {}
                isRequestConnect = false
                callback?.invoke(null,BluetoothSTATES.STATE_ERROR_CONNECT)
            }

        }
    }

    override fun onCreate() {
        super.onCreate()
        this.context = this
    }
     @SuppressLint("MissingPermission")
     fun discoveryDevices (){
        // A scan already in progress is cancelled and restarted; found devices arrive through the
        // receiver.
        if(adapter!!.isDiscovering){
            adapter?.cancelDiscovery()
        }
        adapter?.startDiscovery()
    }
    @SuppressLint("MissingPermission")
    fun connectDevice(mac: String)  {
        isRequestConnect = true
        // Discovery is stopped before connecting, because an active scan slows down connections.
        adapter?.cancelDiscovery()

        val device = adapter!!.getRemoteDevice(mac)
        doConnect(device)
    }

    @SuppressLint("MissingPermission")
    fun disconnectDevice(mac: String) {
        val device = adapter!!.getRemoteDevice(mac)
        // Runs once for each of the two profile proxies requested below: it invokes the proxy's
        // non-public disconnect(BluetoothDevice) by reflection and then closes the proxy, logging
        // any error.
        val listener = object : BluetoothProfile.ServiceListener {
            override fun onServiceConnected(profile: Int, proxy: BluetoothProfile) {
                try {
                    val method = proxy::class.java.getDeclaredMethod("disconnect", BluetoothDevice::class.java)
                    method.setAccessible(true)
                    method.invoke(proxy, device);
                } catch (e: Exception) {
                    Log.e("TAG", "disconnect failed", e)
                } finally {
                    adapter?.closeProfileProxy(profile, proxy);
                }
            }

            override fun onServiceDisconnected(profile: Int) {
            }
        }
        adapter?.getProfileProxy(MyApplication.getContext(), listener, BluetoothProfile.HEADSET)
        adapter?.getProfileProxy(MyApplication.getContext(), listener, BluetoothProfile.A2DP)

    }
    @SuppressLint("MissingPermission")
    fun isBonded(mac: String): Boolean {
        for ( bluetoothDevice in adapter?.bondedDevices!!) {
            // An exact, case-sensitive string comparison against each bonded device's address.
            if (bluetoothDevice.address.equals(mac)) {
                println("isBonded matched:" + bluetoothDevice.address + " - " + bluetoothDevice.name)
                return true
            } else {
                println("isBonded unmatched:" + bluetoothDevice.address + " - " + bluetoothDevice.name)
            }
        }
        return false
    }
    @SuppressLint("MissingPermission")
    fun isConnected(mac: String): Boolean {
        for ( bluetoothDevice in adapter?.bondedDevices!!) {
            if (bluetoothDevice.address.equals(mac)) {
                println("isConnected matched:" +bluetoothDevice.address + " - " + bluetoothDevice.name)
                // Only a bonded device is checked, and an unbonded MAC yields false; any
                // reflection failure is rethrown wrapped in IllegalStateException.
                return try {
                    isDeviceConnected(bluetoothDevice)
                } catch (e: Exception) {
                    throw IllegalStateException(e)
                }
            } else {
                println("isConnected unmatched:" + bluetoothDevice.address + " - " + bluetoothDevice.name)
            }
        }
        return false
    }

    @Throws(IllegalAccessException::class, NoSuchMethodException::class, InvocationTargetException::class)
    fun isDeviceConnected(device: BluetoothDevice): Boolean {
        val m = device.javaClass.getMethod("isConnected")
        return m.invoke(device) as Boolean
    }



    @SuppressLint("MissingPermission")
    fun verifyPermissions() {
        val context = MyApplication.getContext()
        val versionCode = VERSION.SDK_INT
        // Runtime permissions do not exist below Android M, so the flow goes straight to the
        // granted branch.
        if(versionCode < VERSION_CODES.M) {
            onPermissionsGranted()
            return
        }

        val listPermissions: MutableList<PermissionHandler.P> = ArrayList()
        listPermissions.add(PermissionHandler.BLUETOOTH)
        listPermissions.add(PermissionHandler.ACCESS_FINE_LOCATION)
        listPermissions.add(PermissionHandler.ACCESS_COARSE_LOCATION)
        // Android S introduced separate scan and connect permissions, so they are requested only
        // on those versions.
        if (VERSION.SDK_INT >= VERSION_CODES.S) {
            listPermissions.add(PermissionHandler.BLUETOOTH_SCAN)
            listPermissions.add(PermissionHandler.BLUETOOTH_CONNECT)
        }
        val listenerPermission: PermissionHandler.Listener = object : PermissionHandler.AbsListener() {
            override fun onPermissionGranted() {
                onPermissionsGranted()
            }
            override fun onPermissionDenied() {
                onPermissionsDenied()
            }
        }
        // The result reaches the stored callback through onPermissionsGranted or
        // onPermissionsDenied.
        PermissionHandler.requirePermission(context, null, listenerPermission, listPermissions)
    }

    @SuppressLint("MissingPermission")
    private fun onPermissionsGranted(){
        // If permission is granted but the adapter is off, REQUEST_ENABLE is reported instead of
        // PERMISSION_GRANTED.
        if(!adapter!!.isEnabled){
            callback?.invoke(BluetoothPermission.REQUEST_ENABLE, null)
        }else{
            callback?.invoke(BluetoothPermission.PERMISSION_GRANTED, null)
        }
    }
    private fun onPermissionsDenied(){
        callback?.invoke(BluetoothPermission.PERMISSION_DENIED, null)
    }

    @SuppressLint("MissingPermission")
    fun verifyIsEnabled() {
        if(!adapter!!.isEnabled) callback?.invoke(BluetoothPermission.REQUEST_ENABLE, null)
    }

    override fun onUnbind(intent: Intent): Boolean {
        return super.onUnbind(intent)
    }

    fun unregisterReceiver(){
        // The receiver may not be registered yet, or may already have been dropped.
        if (!::broadcastReceiver.isInitialized) return
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException,
            // which is ignored here.
            context.unregisterReceiver(broadcastReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    override fun onBind(intent: Intent?): IBinder {
        return mBinder
    }
}
