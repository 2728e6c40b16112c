/*
 * Tree row holder base adding an empty onViewRecycled hook for subclasses to reset views.
 */
package br.com.gallaren.util.filter.viewHolders;

import android.view.View;

import com.amrdeveloper.treeview.TreeViewHolder;

public class BaseHolder extends TreeViewHolder {

  public BaseHolder(View itemView) {
    super(itemView);
  }

  public void onViewRecycled() {

  }

}
