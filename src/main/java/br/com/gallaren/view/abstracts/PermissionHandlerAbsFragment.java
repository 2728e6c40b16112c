package br.com.gallaren.view.abstracts;

import br.com.gallaren.util.PermissionHandler;

/**
 * AbstractFragment that asks for runtime permissions through PermissionHandler.
 */
public abstract class PermissionHandlerAbsFragment extends AbstractFragment {

    /**
     * Returns true when the permission is already granted; otherwise listener hears the answer
     * later.
     */
    public boolean requirePermission(PermissionHandler.P permission, PermissionHandler.Listener listener) {
        return PermissionHandler.requirePermission(requireActivity(), permission, listener);
    }
}
