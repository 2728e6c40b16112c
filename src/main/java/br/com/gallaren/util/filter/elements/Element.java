/*
 * Node of a filter tree: each element holds its title, check and open flags, icons and child
 * elements, and owns one tree node created at construction that wraps it in ItemAdapterArgs.
 * Children added here are not linked into the tree node; FilterUtils.convertToNode copies the
 * child structure onto the nodes. Most setters return this, so calls can be chained.
 */
package br.com.gallaren.util.filter.elements;

import android.graphics.drawable.Drawable;

import br.com.gallaren.util.filter.adapter.NoMarginNode;
import br.com.gallaren.util.filter.utils.ItemAdapterArgs;

import com.amrdeveloper.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class Element {

    private String title;
    private boolean isChecked;
    private boolean allowCheckbox = false;
    private final List<Element> children = new ArrayList<>();
    private final int layout;
    private TreeNode treeNode;
    private boolean isOpen = false;
    /**
     * Stays -1 until setIcon is called; GroupElement's drawable constructor leaves it so and sets
     * iconDrawable instead.
     */
    private int icon = -1;
    private Drawable iconDrawable;

    /**
     * The title stays null with this constructor.
     */
    public Element(int layout){
        this.layout = layout;
        // Built only here, so getTreeNode returns the same node for the element's whole life, and
        // that node's value points back to this element.
        this.treeNode = new NoMarginNode(new ItemAdapterArgs(this), getLayout());
    }

    public Element(String title, int layout){
        this(layout);
        this.title = title;
    }

    public Element(String title, boolean allowCheckbox, int layout){
        this(layout);
        this.title = title;
        this.allowCheckbox = allowCheckbox;
    }

    public String getTitle() {
        return title;
    }

    public Element setTitle(String title) {
        this.title = title;
        return this;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public Element setChecked(boolean checked) {
        isChecked = checked;
        return this;
    }

    public boolean isAllowCheckbox() {
        return allowCheckbox;
    }

    public Element setAllowCheckbox(boolean allowCheckbox) {
        this.allowCheckbox = allowCheckbox;
        return this;
    }

    public boolean hasChildren(){
        return !children.isEmpty();
    }

    public int childCount(){
        return children.size();
    }

    public Element childAt(int i){
        return children.get(i);
    }

    /**
     * Duplicates and null are accepted as given; the tree node is updated only by a later
     * convertToNode.
     */
    public Element addChild(Element element){
        children.add(element);
        return this;
    }

    public TreeNode getTreeNode(){
        return this.treeNode;
    }

    public int getLayout() {
        return layout;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public void setIconDrawable(Drawable iconDrawable) {
        this.iconDrawable = iconDrawable;
    }
}
