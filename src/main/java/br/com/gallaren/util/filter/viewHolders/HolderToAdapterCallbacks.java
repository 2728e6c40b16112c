/*
 * Callbacks a row holder invokes after a check change, an expand or close, and to request a
 * refresh.
 */
package br.com.gallaren.util.filter.viewHolders;

import br.com.gallaren.util.filter.elements.Element;

public interface HolderToAdapterCallbacks {

  void onElementChecked();

  void onElementExpandClose(Element element);

  void refresh();

}
