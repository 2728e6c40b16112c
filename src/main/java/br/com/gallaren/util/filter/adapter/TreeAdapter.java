/*
 * Tree view adapter that binds each position to the node the shared TreeNodeManager holds there,
 * and lets each holder release its state when it is recycled.
 */
package br.com.gallaren.util.filter.adapter;

import br.com.gallaren.util.filter.viewHolders.BaseHolder;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeNodeManager;
import com.amrdeveloper.treeview.TreeViewAdapter;
import com.amrdeveloper.treeview.TreeViewHolder;
import com.amrdeveloper.treeview.TreeViewHolderFactory;

public class TreeAdapter extends TreeViewAdapter {

    /**
     * Kept here because the binding override reads nodes from it directly.
     */
    private TreeNodeManager treeNodeManager;

    public TreeAdapter(TreeViewHolderFactory factory, TreeNodeManager treeNodeManager) {
        super(factory, treeNodeManager);
        this.treeNodeManager = treeNodeManager;
    }

    @Override
    public void onViewRecycled(TreeViewHolder holder) {
        ((BaseHolder)holder).onViewRecycled();
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull TreeViewHolder holder, int position) {
        TreeNode node = treeNodeManager.get(position);
        holder.bindTreeNode(node);
    }
}
