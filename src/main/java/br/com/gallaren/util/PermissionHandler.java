/*
 * Wraps Android runtime permission requests made through the Dexter library behind static
 * requirePermission overloads that take one P, an array of P or a Collection of P. Each P carries
 * a permission name, a cached granted flag, a denial message and an optional SDK check.
 * requirePermission returns true at once, calling the Listener's onPermissionGranted, when no
 * request is needed. Otherwise it starts an asynchronous Dexter check and returns false, and the
 * outcome reaches the caller only through the Listener. A grant sets granted on the P objects, and
 * since the constants below are static, that flag is shared by every caller in the process.
 */
package br.com.gallaren.util;

import android.Manifest;
import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public class PermissionHandler {

    /**
     * checkSDK returns true only below Android Q, so on Q (29) and later the single-P
     * requirePermission marks this granted without asking.
     */
    public static P WRITE_EXTERNAL_STORAGE = new P(Manifest.permission.WRITE_EXTERNAL_STORAGE, () -> android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q);
    /**
     * Constants built without an SDK check have a null listener, so they always go to Dexter until
     * one request has succeeded.
     */
    public static P ACCESS_FINE_LOCATION = new P(Manifest.permission.ACCESS_FINE_LOCATION);
    public static P ACCESS_COARSE_LOCATION = new P(Manifest.permission.ACCESS_COARSE_LOCATION);
    public static P INTERNET = new P(Manifest.permission.INTERNET);
    public static P CAMERA = new P(Manifest.permission.CAMERA);
    public static P WAKE_LOCK = new P(Manifest.permission.WAKE_LOCK);
    public static P READ_PHONE_STATE = new P(Manifest.permission.READ_PHONE_STATE);
    public static P BLUETOOTH = new P(Manifest.permission.BLUETOOTH);
    public static P BLUETOOTH_ADMIN = new P(Manifest.permission.BLUETOOTH_ADMIN);
    /**
     * These checks return true only from Android S (31) on, so on older devices the single-P
     * overload treats them as granted.
     */
    public static P BLUETOOTH_CONNECT = new P(Manifest.permission.BLUETOOTH_CONNECT, () -> android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S);
    public static P BLUEBLUETOOTH_CONNECTTOOTH = new P(Manifest.permission.BLUETOOTH_CONNECT, () -> android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S);
    public static P BLUETOOTH_ADVERTISE = new P(Manifest.permission.BLUETOOTH_ADVERTISE, () -> android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S);
    public static P BLUETOOTH_SCAN = new P(Manifest.permission.BLUETOOTH_SCAN, () -> android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S);
    public static P REQUEST_INSTALL_PACKAGES = new P(Manifest.permission.REQUEST_INSTALL_PACKAGES);

    /**
     * Callbacks may run synchronously inside requirePermission, when the cached flag or SDK check
     * decides, or later from Dexter's listener.
     */
    public interface Listener {
        void onPermissionGranted();
        void onPermissionDenied();
    }

    /**
     * No-op implementation, so callers can override only the callback they need.
     */
    public static class AbsListener implements Listener {

        @Override
        public void onPermissionGranted() {

        }

        @Override
        public void onPermissionDenied() {

        }
    }

    // Returns false when the permission does not need to be requested on the running SDK
    public interface SDKCheckListener{
        boolean checkSDK();
    }

    /**
     * One requestable permission plus its cached state; this class only ever sets granted to true.
     */
    public static class P{
        final String name;
        boolean granted = false;
        /**
         * Shown in a Toast by the single-P overload on denial; a null or empty message suppresses
         * the Toast.
         */
        String deniMessage = "Se você negar essa permissão a Tagora não terá como funcionar";
        /**
         * Null means the permission is requested on every SDK level.
         */
        SDKCheckListener listener = null;

        public P(String name) {
            // Every constructor rejects a null or empty name with a RuntimeException before
            // assigning anything.
            if (name == null || name.isEmpty()){
                throw new RuntimeException("Name can't be empty or null");
            }
            this.name = name;
        }

        public P(String name, SDKCheckListener listener) {
            if (name == null || name.isEmpty()){
                throw new RuntimeException("Name can't be empty or null");
            }
            this.name = name;
            this.listener = listener;
        }

        public P(String name, String deniMessage) {
            if (name == null || name.isEmpty()){
                throw new RuntimeException("Name can't be empty or null");
            }
            this.name = name;
            this.deniMessage = deniMessage;
        }

        public P(String name, String deniMessage, SDKCheckListener listener) {
            if (name == null || name.isEmpty()){
                throw new RuntimeException("Name can't be empty or null");
            }
            this.name = name;
            this.deniMessage = deniMessage;
            this.listener = listener;
        }
    }

    /**
     * Passes a null Listener, so the caller only learns the result through the return value; false
     * means a request was started, not that it was refused.
     */
    public static boolean requirePermission(Context context, P permission){
        return requirePermission(context, permission, (Listener) null);
    }

    /**
     * Checks run in a fixed order: the cached flag, then the SDK check, then a Dexter request.
     * Only the last path is asynchronous.
     */
    public static boolean requirePermission(Context context, P permission, Listener listener) {
        Objects.requireNonNull(permission, "permission cant be null");
        Objects.requireNonNull(context, "context cant be null");
        if(permission.granted){
            if(listener != null){
                listener.onPermissionGranted();
            }
            return true;
        }
        // Example: WRITE_EXTERNAL_STORAGE on SDK 30 gives checkSDK false (30 < 29 fails), so the
        // flag is set and true is returned without any dialog.
        if(permission.listener != null && !permission.listener.checkSDK()){
            permission.granted = true;
            if(listener != null){
                listener.onPermissionGranted();
            }
            return true;
        }
        // The wrapper sets the cached flag before forwarding, so a second call made from inside
        // the caller's onPermissionGranted already returns true.
        requestPermission(context, new Listener() {
            @Override
            public void onPermissionGranted() {
                permission.granted = true;
                if(listener != null) {
                    listener.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied() {
                // The denial Toast uses this P's own deniMessage, unlike the multi-permission
                // overloads.
                if (permission.deniMessage != null && !permission.deniMessage.isEmpty()) {
                    Toast.makeText(context, permission.deniMessage, Toast.LENGTH_SHORT).show();
                }
                if(listener != null){
                    listener.onPermissionDenied();
                }
            }
        }, permission.name);
        // The result is not known yet; it arrives through the listener once Dexter completes.
        return false;
    }

    /**
     * The array and Collection overloads use the method's deniMessage argument or this default
     * text, never the deniMessage stored in each P.
     */
    public static boolean requirePermission(Context context, P... permission){
        return requirePermission(context, "Se você negar essa permissão a Tagora não terá como funcionar", (Listener) null, permission);
    }

    public static boolean requirePermission(Context context, String deniMessage, P... permission){
        return requirePermission(context, deniMessage, (Listener) null, permission);
    }

    public static boolean requirePermission(Context context, Listener listener, P... permission){
        return requirePermission(context, "Se você negar essa permissão a Tagora não terá como funcionar", listener, permission);
    }

    /**
     * SDK checks are not consulted here. For example, BLUETOOTH_SCAN on SDK 30 is still passed to
     * Dexter by this overload.
     */
    public static boolean requirePermission(Context context, String deniMessage, Listener listener, P... permissions) {
        // A null or empty array throws NullPointerException. A null element throws when its
        // granted field is read.
        if (permissions == null || permissions.length == 0) throw new NullPointerException("permission cant be null or empty");
        Objects.requireNonNull(context, "context cant be null");
        // True only if every P is already granted. A single ungranted P causes all names to be
        // requested again, including the granted ones.
        boolean allGranted = true;
        for (P item : permissions) {
            if (!item.granted) {
                allGranted = false;
                break;
            }
        }
        if(allGranted){
            if(listener != null){
                listener.onPermissionGranted();
            }
            return true;
        }
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].name;
        }
        requestPermissions(context, new Listener() {
            @Override
            public void onPermissionGranted() {
                // Flags are set for every P only when Dexter reports all of them granted. A
                // partial grant goes to onPermissionDenied and sets no flags.
                for (P permission : permissions) {
                    permission.granted = true;
                }
                if(listener != null) {
                    listener.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied() {
                if (deniMessage != null && !deniMessage.isEmpty()) {
                    Toast.makeText(context, deniMessage, Toast.LENGTH_SHORT).show();
                }
                if(listener != null){
                    listener.onPermissionDenied();
                }
            }
        }, names);
        return false;
    }

    public static boolean requirePermission(Context context, Collection<P> permissions){
        return requirePermission(context, "Se você negar essa permissão a Tagora não terá como funcionar", (Listener) null, permissions);
    }

    /**
     * Same flow as the array overload. The grant callback iterates the collection again later, so
     * the elements marked granted are those it holds at callback time.
     */
    public static boolean requirePermission(Context context, String deniMessage, Listener listener, Collection<P> permissions){
        if (permissions == null || permissions.size() == 0) throw new NullPointerException("permission cant be null or empty");
        Objects.requireNonNull(context, "context cant be null");
        boolean allGranted = true;
        for (P item : permissions) {
            if (!item.granted) {
                allGranted = false;
                break;
            }
        }
        if(allGranted){
            if(listener != null){
                listener.onPermissionGranted();
            }
            return true;
        }
        // Names are copied in the collection's iteration order into an array sized from size().
        String[] names = new String[permissions.size()];
        int i = 0;
        for (P permission : permissions) {
            names[i] = permission.name;
            i++;
        }
        requestPermissions(context, new Listener() {
            @Override
            public void onPermissionGranted() {
                for (P permission : permissions) {
                    permission.granted = true;
                }
                if(listener != null) {
                    listener.onPermissionGranted();
                }
            }

            @Override
            public void onPermissionDenied() {
                if (deniMessage != null && !deniMessage.isEmpty()) {
                    Toast.makeText(context, deniMessage, Toast.LENGTH_SHORT).show();
                }
                if(listener != null){
                    listener.onPermissionDenied();
                }
            }
        }, names);
        return false;
    }


    /**
     * Maps Dexter's single-permission callbacks onto Listener. A rationale request is continued
     * immediately, so the system dialog appears without an explanation step.
     */
    private static void requestPermission(Context context, Listener listener, String permission) {
        Dexter.withContext(context)
                .withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
                        listener.onPermissionGranted();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
                        listener.onPermissionDenied();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest,
                                                                   PermissionToken permissionToken) {
                        permissionToken.continuePermissionRequest();
                    }
                }).check();
    }

    private static void requestPermissions(Context context, Listener listener, String... permission) {
        Dexter.withContext(context)
                .withPermissions(permission)
                .withListener(
                        new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                                // Only an all-granted report counts as a grant; any denied
                                // permission reports the whole set as denied.
                                if(multiplePermissionsReport.areAllPermissionsGranted()){
                                    listener.onPermissionGranted();
                                }
                                else{
                                    listener.onPermissionDenied();
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                                permissionToken.continuePermissionRequest();
                            }
                        }).check();
    }

    /**
     * Throws a RuntimeException when called off the main thread.
     */
    private static void requireUIThread() {
        if (!isUIThread()) {
            throw new RuntimeException("Please call from Activity Thread");
        }
    }

    /**
     * Compares the main Looper's thread with the current thread; any exception is printed and
     * treated as not being on the UI thread.
     */
    private static boolean isUIThread() {
        try {
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
