package br.com.gallaren.view.abstracts;

import androidx.appcompat.app.AppCompatActivity;

import br.com.gallaren.util.PermissionHandler;

/**
 * Activity that asks for runtime permissions through PermissionHandler.
 */
public class PermissionHandlerActivity extends AppCompatActivity {

    /**
     * Returns true when the permission is already granted; otherwise listener hears the answer
     * later.
     */
    public boolean requirePermission(PermissionHandler.P permission, PermissionHandler.Listener listener) {
        return PermissionHandler.requirePermission(this, permission, listener);
    }
}
