/*
 * Base for items of MultiViewRecyclerAdapter: subclasses override newHolder to build their holder,
 * and getHolderType gives all instances of one class the same view type, computed once from the
 * class name's hash.
 */
package br.com.gallaren.adapter.multiViewAdapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class Element {

    private int type;
    private boolean typeLoaded = false;

    public ViewHolder newHolder(LayoutInflater layoutInflater, ViewGroup parent)
    {
        throw new RuntimeException("Please override this method");
    }

    public int getHolderType()
    {
        if(!typeLoaded) {
            this.type = this.getClass().getName().hashCode();
            typeLoaded = true;
        }
        return this.type;
    }

}
