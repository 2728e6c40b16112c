/*
 * Keeps the registry of live scanner sessions, each one a Connection that pairs a random numeric
 * code with its reader. start registers a connection and launches MLKitScannerActivity with that
 * code in the resultCode extra, so the activity side can find the session through findConnection.
 * stop asks the session's scanner callback to stop, and onFinish is the only method that notifies
 * the reader and removes the entry. Every access to the list synchronizes on it.
 */
package br.com.gallaren.util.mlKit;

import android.app.Activity;
import android.content.Intent;

import br.com.gallaren.util.mlKit.utils.Connection;
import br.com.gallaren.util.mlKit.utils.MLKUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MLController {

    /**
     * Shared by all readers; an entry lives from start until onFinish.
     */
    static final List<Connection> ACTIVE_CONNECTIONS = new ArrayList<>();

    public static Connection start(Activity context, MLBarcodeReader reader) {
        Objects.requireNonNull(context);
        Connection connection;
        Intent intent;

        // The connection is registered before startActivity is called, and startActivity itself
        // runs outside the lock.
        synchronized (ACTIVE_CONNECTIONS) {
            connection = new Connection(genID());
            connection.reader = reader;
            ACTIVE_CONNECTIONS.add(connection);

            intent = new Intent(context, MLKitScannerActivity.class);
            intent.putExtra("resultCode", connection.code);
        }
        context.startActivity(intent);
        return connection;
    }

    public static Connection findConnection(int connectionCode) {
        synchronized (ACTIVE_CONNECTIONS) {
            for (var connection : ACTIVE_CONNECTIONS) {
                if (connection.code == connectionCode) return connection;
            }
            return null;
        }
    }


    public static void onFinish(int connectionCode) {
        synchronized (ACTIVE_CONNECTIONS) {
            if (!ACTIVE_CONNECTIONS.isEmpty()) {
                // Breaking right after remove keeps the for-each loop from advancing over the
                // modified list, which would throw ConcurrentModificationException.
                for (var connection : ACTIVE_CONNECTIONS) {
                    if (connection.code == connectionCode) {
                        // onStop runs before the entry is removed, so isActive still reports true
                        // for this reader inside onStop.
                        connection.reader.onStop();
                        ACTIVE_CONNECTIONS.remove(connection);
                        break;
                    }
                }
            }
        }
    }

    public static boolean stop(MLBarcodeReader reader) {
        synchronized (ACTIVE_CONNECTIONS) {
            for (var connection : ACTIVE_CONNECTIONS) {
                if (connection.reader == reader) {
                    // The entry is not removed here, so isActive stays true until onFinish runs.
                    connection.scannerCallback.stop();
                    return true;
                }
            }
        }
        return false;
    }


    public static boolean isActive(MLBarcodeReader reader) {
        synchronized (ACTIVE_CONNECTIONS) {
            for (var connection : ACTIVE_CONNECTIONS) {
                if (connection.reader == reader) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Draws codes until one is not used by any active connection. start calls this while already
     * holding the lock, which works because Java monitors are reentrant.
     */
    static int genID() {
        int code = MLKUtils.randomInt(0, 99999);

        // Generating unique code and ensure that it's not taken
        synchronized (ACTIVE_CONNECTIONS) {
            if (!ACTIVE_CONNECTIONS.isEmpty()) {
                boolean invalid = true;
                while (invalid) {
                    invalid = false;

                    for (Connection connection : ACTIVE_CONNECTIONS) {
                        if (connection.code == code) {
                            invalid = true;
                            code = MLKUtils.randomInt(0, 99999);
                            break;
                        }
                    }
                }
            }
        }

        return code;
    }
}
