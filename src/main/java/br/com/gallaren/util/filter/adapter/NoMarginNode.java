/*
 * Tree node subclass that only forwards its value and layout resource.
 */
package br.com.gallaren.util.filter.adapter;

import com.amrdeveloper.treeview.TreeNode;

public class NoMarginNode extends TreeNode {

    public NoMarginNode(Object value, int layout) {
        super(value, layout);
    }

}
