/*
 * Declares the single hook through which a screen asks its host to open a fragment.
 */
package br.com.ixravex

import java.io.Serializable

interface ActivityCallback {
    fun openNewFragment(dsClassFragment: String, dsView: String, parameters: Serializable?, isBackButton: Boolean)
}
