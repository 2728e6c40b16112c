package br.com.gallaren.printers;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.ParcelUuid;

import br.com.gallaren.util.BluetoothService;

import com.zebra.sdk.comm.StandInPrinter;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The phone's and the printers' side of Bluetooth for the printer tests, on Robolectric's shadows:
 * what Android does for the app (permissions granted, Bluetooth on, BluetoothService bound when the
 * app asks) and the devices in reach (a Zebra printer also answers through the Zebra stand-in).
 */
final class BluetoothHost {

    private static final ParcelUuid SERIAL_PORT = ParcelUuid.fromString("00001101-0000-1000-8000-00805F9B34FB");

    private BluetoothHost() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static BluetoothAdapter adapter() {
        return ((BluetoothManager) app().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    /** Bluetooth on and allowed; the app's BluetoothService runs when the app binds it. */
    static void switchOn() {
        shadowOf(app()).grantPermissions(Manifest.permission.BLUETOOTH, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(adapter()).setEnabled(true);
        BluetoothService service = Robolectric.buildService(BluetoothService.class).create().get();
        shadowOf(app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), BluetoothService.class), service.onBind(new Intent()));
    }

    /** A device in reach; a Zebra printer is also paired with the phone and answers the Zebra SDK. */
    static BluetoothDevice device(String mac, String name, boolean zebra) {
        BluetoothDevice device = adapter().getRemoteDevice(mac);
        shadowOf(device).setName(name);
        shadowOf(device).setUuids(new ParcelUuid[]{SERIAL_PORT});
        if (zebra) {
            StandInPrinter.add(mac);
            Set<BluetoothDevice> bonded = new HashSet<>(adapter().getBondedDevices());
            bonded.add(device);
            shadowOf(adapter()).setBondedDevices(bonded);
        }
        return device;
    }

    /** A discovery as Android reports it: each device found, the end, then each one's services. */
    static void discover(BluetoothDevice... devices) {
        for (BluetoothDevice device : devices) {
            app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        app().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        for (BluetoothDevice device : devices) {
            app().sendBroadcast(new Intent(BluetoothDevice.ACTION_UUID).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
    }
}
