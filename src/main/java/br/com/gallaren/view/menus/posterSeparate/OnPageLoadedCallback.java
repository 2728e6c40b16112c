/*
 * Package-private interface with a single no-argument method, onPageLoaded.
 */
package br.com.gallaren.view.menus.posterSeparate;

interface OnPageLoadedCallback {
    public void onPageLoaded();
}
