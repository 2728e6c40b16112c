package br.com.gallaren.view.menus.priceAudit.printerTermic

/**
 * File-private, so sharing 100 with REQUEST_CODE_FINISH causes no clash.
 */
private const val REQUEST_CODE = 100;
const val CLOSED_BY_BACK = 500;
