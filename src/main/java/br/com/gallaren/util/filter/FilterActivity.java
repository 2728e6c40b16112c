/*
 * Shows the elements of an ElementFilter as an expandable, checkable tree with a text search, and
 * reports the outcome when it closes. The "resultCode" extra finds the Connection registered by
 * FilterController, and the activity installs a callback there so ElementFilter.stop can close it.
 * Every change (search text, check, expand, clear) goes through refresh, which rebuilds the nodes
 * from the elements, filters them, pushes them to the adapter, reopens expanded nodes and recounts
 * checked elements. Every exit path calls finish, which hands the flattened elements and the count
 * back through FilterController.onFinish.
 */
package br.com.gallaren.util.filter;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityFilterBinding;
import br.com.gallaren.util.filter.adapter.TreeAdapter;
import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.filter.utils.Connection;
import br.com.gallaren.util.filter.utils.FilterCallback;
import br.com.gallaren.util.filter.utils.FilterUtils;
import br.com.gallaren.util.filter.utils.ItemAdapterArgs;
import br.com.gallaren.util.filter.viewHolders.HolderToAdapterCallbacks;
import br.com.gallaren.util.filter.viewHolders.ItemViewHolder;
import br.com.gallaren.view.menus.posterSeparate.posterFields.components.base.BaseFieldView;

import com.amrdeveloper.treeview.TreeNode;
import com.amrdeveloper.treeview.TreeNodeManager;
import com.amrdeveloper.treeview.TreeViewHolder;
import com.amrdeveloper.treeview.TreeViewHolderFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilterActivity extends AppCompatActivity {

    /**
     * Checked elements across the whole tree at every depth, recomputed by countCheckedElements
     * and reported on finish.
     */
    private int checkedElementsCount;
    private Connection connection;
    /**
     * Code of the Connection for this screen; 0 when the extra is absent.
     */
    private int resultCode;
    private TreeAdapter treeViewAdapter;

    private List<Element> elements;
    private String searchText;

    private final Map<Element,Boolean> checkState = new HashMap<>();
    /**
     * Remembers elements the user collapsed under the current search, so applyFilter does not
     * force them open again; cleared whenever the search text changes.
     */
    private final Map<Element,Boolean> searchCloseState = new HashMap<>();

    private ActivityFilterBinding binding;

    /**
     * Lets FilterController.stop close this screen through the normal finish path.
     */
    private final FilterCallback scannerCallback = new FilterCallback() {
        @Override
        public void stop() {
            finish();
        }
    };

    private final HolderToAdapterCallbacks holderToAdapterCallbacks = new HolderToAdapterCallbacks() {
        @Override
        public void onElementExpandClose(Element element) {
            // A false entry here keeps that top-level element collapsed on later refreshes of the
            // same search.
            searchCloseState.put(element, element.isOpen());
        }

        @Override
        public void refresh() {
            FilterActivity.this.refresh();
        }

        @Override
        public void onElementChecked() {
            countCheckedElements();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        resultCode = getIntent().getIntExtra("resultCode", 0);
        connection = FilterController.findConnection(resultCode);
        // No registered connection for this code means there is nothing to show, so the activity
        // closes before the toolbar or tree is set up.
        if (connection == null) {
            finish();
            return;
        }
        // Installed before the tree is built, so stop() works as soon as the screen exists.
        connection.scannerCallback = scannerCallback;

        setupToolbar();
        setEvents();
        setupTreeList();
    }

    private void setupTreeList() {
        // Only the tree_list_item_element layout is supported; any other layout id throws.
        treeViewAdapter = new TreeAdapter(new TreeViewHolderFactory() {
            @Override
            public TreeViewHolder getTreeViewHolder(View view, int layout) {
                if (layout == R.layout.tree_list_item_element) {
                    return new ItemViewHolder(view, getApplicationContext(), holderToAdapterCallbacks);
                } else {
                    throw new RuntimeException("Invalid layout type");
                }
            }
        }, new TreeNodeManager());
        binding.recyclerView.setAdapter(treeViewAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recyclerView.setLayoutManager(manager);

        List<Element> elements = connection.elementFilter.getElements(this);
        checkState.clear();
        setElements(elements);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        // The "[s]" placeholder is always replaced with "s", so the title is always the plural
        // form.
        String text_total_filter = getString(R.string.filter_title).replace("[s]", "s");
        getSupportActionBar().setTitle(text_total_filter);
        binding.toolbar.setTitleTextAppearance(this, R.style.ActionBarTitleBlack);
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back_black));
        binding.toolbar.setNavigationOnClickListener((view) -> finish());
    }

    private void setEvents(){
        binding.btnClearFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unchecks every element depth-first, then refreshes once so the tree and the
                // count update together.
                if(elements!=null){
                    for(Element ele: elements){
                        ele.setChecked(false);
                        uncheckChildren(ele);
                    }
                    refresh();
                }
            }

            private void uncheckChildren(Element parent){
                for(int i=0;i<parent.childCount();i++){
                    Element child = parent.childAt(i);
                    child.setChecked(false);
                    uncheckChildren(child);
                }
            }
        });

        binding.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply does nothing beyond closing; the result is delivered by the finish
                // override.
                finish();
            }
        });

        //search view
        binding.edtSearch.setHint(getString(R.string.filter_search));
        binding.edtSearch.addListener(new BaseFieldView.TextListener<String>() {

            @Override
            public void actionDone(String value) {
                // Done and every text change behave alike: the new text replaces the search and
                // forgets previous collapses.
                searchText = value;
                searchCloseState.clear();
                refresh();
            }

            @Override
            public void onTextChanged(String value) {
                searchText = value;
                searchCloseState.clear();
                refresh();
            }

        });

    }

    public void setElements(List<Element> elements) {
        this.elements = elements;
        refresh();
    }

    public void refresh() {
        // Conversion runs on every refresh, and the search below prunes the children lists of the
        // nodes it returns.
        List<TreeNode> treeElements = FilterUtils.convertToNode(elements);
        List<TreeNode> filteredTree = new ArrayList<>();
        // Null, empty or whitespace-only search text shows every node unfiltered.
        if(searchText!= null && !searchText.trim().isEmpty()) {
            applyFilter(filteredTree,treeElements, searchText);
        }  else {
            filteredTree.addAll(treeElements);
        }
        treeViewAdapter.updateTreeNodes(filteredTree);

        //Reopen nodes that were opened
        FilterUtils.expandOpens(filteredTree,treeViewAdapter);
        countCheckedElements();
    }

    /**
     * An element is kept if its title contains the filter (case-insensitive, Locale.ROOT) or any
     * descendant does; children are pruned even when the parent itself matches, so with filter
     * "ban" a matching parent keeps only its children that contain "ban" or have such descendants.
     */
    private void applyFilter(List<TreeNode> result, List<TreeNode> elements, String filter) {
        for(TreeNode e : elements){
            Element temE = ((ItemAdapterArgs) e.getValue()).getElement();
            boolean allow = temE.getTitle().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
            boolean allowByChild = applyFilterOnChild(e,filter);
            if(allow || allowByChild){
                // A missing entry or a true entry opens the element; only an explicit collapse
                // keeps it closed.
                if(!Boolean.FALSE.equals(searchCloseState.get(temE))){
                    temE.setOpen(true);
                }
                result.add(e);
            }
        }
    }

    /**
     * Recursively keeps the children that match or have matching descendants, opens each kept
     * child regardless of searchCloseState, and returns whether any child was kept.
     */
    private boolean applyFilterOnChild(TreeNode parent, String filter) {
        List<TreeNode> valid = new LinkedList<>();
        boolean hasChild = false;
        for(TreeNode e : parent.getChildren()){
            Element temE = ((ItemAdapterArgs) e.getValue()).getElement();
            boolean allow = temE.getTitle().toLowerCase(Locale.ROOT).contains(filter.toLowerCase(Locale.ROOT));
            boolean allowByChild = applyFilterOnChild(e,filter);
            if(allow || allowByChild){
                temE.setOpen(true);
                valid.add(e);
                hasChild = true;
            }
        }

        // The node's own children list is replaced in place, so the pruning shows in the list
        // passed to the adapter.
        parent.getChildren().clear();
        parent.getChildren().addAll(valid);
        return hasChild;
    }


    /**
     * Walks the full element tree, not only visible nodes, so checked elements hidden by the
     * search still count.
     */
    private void countCheckedElements() {
        checkedElementsCount = 0;
        for (Element e : elements) {
            if (e.isChecked()) {
                checkedElementsCount++;
            }
            if (e.hasChildren()) {
                countCheckedElements(e);
            }
        }
        if (checkedElementsCount >= 1) {
            String text = getResources().getString(R.string.filter_selected).replace("[a]", checkedElementsCount + "");
            // With a count of 3 "[s]" becomes "s"; with a count of 1 it is removed.
            text = checkedElementsCount > 1 ? text.replace("[s]", "s") : text.replace("[s]", "");

            binding.tvTotalFilters.setText(text);

            // The clear button is enabled only while at least one element is checked.
            binding.btnClearFilters.setEnabled(true);
            binding.btnClearFilters.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_border_button));
            binding.btnClearFilters.setTextColor(ContextCompat.getColor(this, R.color.newgray));
        } else {
            String text2 = getResources().getString(R.string.no_filter_selected);

            binding.tvTotalFilters.setText(text2);

            binding.btnClearFilters.setEnabled(false);
            binding.btnClearFilters.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_border_button_disabled));
            binding.btnClearFilters.setTextColor(ContextCompat.getColor(this, R.color.mediumGray2));
        }

    }

    /**
     * Adds to the field rather than returning a value, so it must only run after the reset in
     * countCheckedElements().
     */
    private void countCheckedElements(Element parent) {
        for (int i = 0; i < parent.childCount(); i++) {
            Element child = parent.childAt(i);
            if (child.isChecked()) {
                checkedElementsCount++;
            }
            if (child.hasChildren()) {
                countCheckedElements(child);
            }
        }
    }

    @Override
    public void finish() {
        // Reported before the activity closes, and for every exit path, including back navigation
        // and stop().
        FilterController.onFinish(resultCode, FilterUtils.explodeInRoll(elements), checkedElementsCount);
        super.finish();
    }
}
