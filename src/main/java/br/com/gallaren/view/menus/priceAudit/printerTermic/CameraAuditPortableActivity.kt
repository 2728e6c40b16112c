package br.com.gallaren.view.menus.priceAudit.printerTermic

/**
 * Package-level request codes, visible to every activity in this package.
 */
const val RC_HANDLE_GMS = 9001
const val REQUEST_CODE_FINISH = 100
