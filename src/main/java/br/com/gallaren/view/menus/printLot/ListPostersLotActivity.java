/*
 * Shows the posters of one print lot for a store, lets the user pick cards and sends the picks to
 * printing or to batch editing. The view model loads the lot, its observer fills the full list in
 * elements, and refresh narrows that list through the department filter into the adapter's own
 * copy. Selection lives in listaCartazes, grouped by format; taps, select-all and binding all go
 * through adicionaCartaz and removeCartaz, which then call validaBotoes to sync the toolbar. Any
 * OK result from the print, format or edit screens clears the selection and reloads the lot.
 */
package br.com.gallaren.view.menus.printLot;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import br.com.gallaren.R;
import br.com.gallaren.com.components.IconAwesome;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.printLot.CartazesId;
import br.com.gallaren.model.menus.printLot.CartazesQuantidade;
import br.com.gallaren.model.menus.printLot.FiltroCartazes;
import br.com.gallaren.model.menus.printLot.FiltroCartazesContent;
import br.com.gallaren.model.menus.printLot.FiltroCartazesResponse;
import br.com.gallaren.model.menus.printLot.FormatosCartazes;
import br.com.gallaren.model.menus.printLot.Produto;
import br.com.gallaren.model.menus.tags.getPremise.Departamento;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.util.filter.elements.Element;
import br.com.gallaren.util.filter.elements.GroupElement;
import br.com.gallaren.util.filter.usages.DepartmentsFilter;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.posterSeparate.editbatch.whatyouwant.EditPosterBatchChooseActivity;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.viewmodel.ListPosterLotViewModel;

import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ListPostersLotActivity extends StoreFooterActivity {

    /**
     * Full list from the last lot response, before filtering; the adapter keeps its own filtered
     * copy, so this list stays whole when the filter changes.
     */
    private final List<FiltroCartazes> elements = new ArrayList<>();

    private PosterLotRecyclerAdapter adapter;

    private Toolbar mToolbar;
    private Menu menu;
    private AppCompatButton btnFilters;
    private View blankSlate;
    private RecyclerView recyclerView;

    private ListPosterLotViewModel listPosterLotViewModel;

    private String lotId;
    private String storeId;
    /**
     * While true, each bind of a card that is not in print adds that card to the selection, so
     * cards scrolled into view later are selected too.
     */
    private Boolean select_all = false;

    /**
     * Current selection, one entry per format, each holding the chosen card ids with their print
     * quantity; its size counts format groups, not cards.
     */
    private final List<FormatosCartazes> listaCartazes = new ArrayList<>();
    /**
     * Request code for the single-format print screen; the multi-format screen uses 999, and
     * onActivityResult treats both the same way.
     */
    private int PRINTVALUE = 1;

    // filtro
    private List<Element> filterElements = null;
    /**
     * Snapshot of every filter element from the last filtering, which makeFilter scans to match
     * cards to departments.
     */
    private final List<Element> allFilterElementsInRoll = new ArrayList<>();

    /**
     * Number of checked departments; zero turns filtering off, and the filter button label shows
     * this number.
     */
    private int checkedFilterElementsCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_posters_lot);

        // When the check reports missing singleton data, setup stops here, leaving views, adapter
        // and view model unset.
        if (singletonIsEmpty())
            return;

        findViews();
        createAdapter();
        setLabels();
        setSupportActionBar(mToolbar);
        buildFilterElements();
        // The observers are registered before the request below, so the first response is handled.
        configureLiveData();

        lotId = getIntent().getStringExtra("lotId");
        storeId = getIntent().getStringExtra("storeId");

        listPosterLotViewModel.getFiltrarCartazes(storeId, lotId);
    }

    private void createAdapter() {
        // elements is still empty at this point; rows arrive later through setElements, refresh
        // and adapter.setElements.
        adapter = new PosterLotRecyclerAdapter(elements, this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
    }

    private void buildFilterElements() {
        // Builds one open "Departamentos" group whose children mirror the premise department tree,
        // used as input to the department filter.
        filterElements = new ArrayList<>();

        List<Departamento> listDepartamento = PremiseSingleton.getPremise().getContent().getDepartamentos();

        Drawable d = IconAwesome.Utils.INSTANCE.newDrawable(this, "square-menu", R.color.newgray);
        GroupElement groupElement = new GroupElement(d, "Departamentos", new ArrayList<>());
        groupElement.setOpen(true);

        for (Departamento department : listDepartamento)
            populateChild(department, groupElement);

        filterElements.add(groupElement);
    }

    /**
     * Recursively adds a FilterElement for the department under parent, then its subdepartments
     * under that new element; a null department is skipped along with its subtree.
     */
    private static void populateChild(Departamento department, Element parent) {
        if (department != null) {
            final FilterElement childElement = new FilterElement(department);
            parent.addChild(childElement);

            if (department.getDepartamentos() != null)
                for (Departamento departamentoFromChild : department.getDepartamentos())
                    populateChild(departamentoFromChild, childElement);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Resets select-all and the lot title only when nothing is selected, so a selection kept
        // across a pause keeps its selected-count title.
        if(listaCartazes.size() == 0) {
            select_all = false;
            setLabels();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles results of both print screens; an OK result drops the selection and reloads the
        // lot, so printed cards come back with their current in-print state.
        if (resultCode == RESULT_OK) {

            select_all = false;
            setLabels();
            listaCartazes.clear();
            listPosterLotViewModel.getFiltrarCartazes(storeId, lotId);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.list_posters_lot_menu, menu);
        Drawable drawable = menu.getItem(0).getIcon();
        // mutate keeps the white tint on this icon instead of changing the shared drawable used
        // elsewhere.
        drawable.mutate();
        drawable.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_IN);
        // Kept so validaBotoes can rename the edit item; before this runs, menu is null and that
        // rename is skipped.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_select_all:

                // Sets the flag first so rebinds after notifyDataSetChanged also add cards and
                // show them checked.
                select_all = true;
                adicionaCartazesForaDeImpressao();
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

                return true;

            case R.id.menu_unselect:

                // The flag must be cleared before rebinding, or binding would add every visible
                // card again right after the clear.
                select_all = false;
                listaCartazes.clear();
                validaBotoes();
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

                return true;

            case R.id.menu_print:

                imprimirCartazes();

                return true;

            case R.id.menu_print_all:

                select_all = true;
                adicionaCartazesForaDeImpressao();
                Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();

                // The one-second delay gives the rebind pass time to show the checks before
                // printing starts.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        imprimirCartazes();
                    }
                }, 1000);

                return true;

            case R.id.menu_edit_batch:

                Intent i = new Intent(this, EditPosterBatchChooseActivity.class);
                // Passes the whole selection, all formats, to the edit screen; its OK result is
                // handled by someActivityResultLauncher.
                i.putExtra("FormatList", new CartazesId(listaCartazes));
                someActivityResultLauncher.launch(i);

                // Unlike the other cases this breaks out, so the method ends with the final return
                // false.
                break;

            case android.R.id.home:

                // Returning OK lets the calling screen refresh after leaving the lot.
                setResult(RESULT_OK);
                finish();

                return true;
        }

        return false;
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires; on OK it shows a success snackbar, clears the selection
     * and reloads.
     */
    private ActivityResultLauncher<Intent> someActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == RESULT_OK) {

                        Snackbar.make(findViewById(android.R.id.content),R.string.edit_batch_select_change_success, Snackbar.LENGTH_LONG).show();
                        listaCartazes.clear();
                        listPosterLotViewModel.getFiltrarCartazes(storeId, lotId);
                        select_all = false;
                        setLabels();
                    }
                }
            });

    /**
     * Chooses the next screen by number of format groups: more than one goes to the format screen
     * with the whole list, exactly one goes straight to printing with that group, and none does
     * nothing. For example three cards of one format make one group and print directly.
     */
    public void imprimirCartazes() {
        if(!listaCartazes.isEmpty()) {
            if(listaCartazes.size() > 1) {
                Intent i = new Intent(this, FormatPostersLotActivity.class);
                i.putExtra("lotName", getIntent().getStringExtra("lotName"));
                i.putExtra("lotTime", getIntent().getStringExtra("lotTime"));
                i.putExtra("FormatList", (Serializable) listaCartazes);
                startActivityForResult(i, 999);
            } else {
                Intent i = new Intent(this, PrintPostersLotActivity.class);
                i.putExtra("lotName", getIntent().getStringExtra("lotName"));
                i.putExtra("lotTime", getIntent().getStringExtra("lotTime"));
                i.putExtra("PosterList", listaCartazes.get(0));
                startActivityForResult(i, PRINTVALUE);
            }
        }
    }

    /**
     * Singleton Verify
     **/
    private boolean singletonIsEmpty() {
        return SingletonFailChecker.handle(this);
    }

    /**
     * Finds the group with the card's format and removes the card's entry from it; a group left
     * empty is dropped, so listaCartazes holds only non-empty groups.
     */
    public void removeCartaz(FiltroCartazes c) {
        for (FormatosCartazes itemFormato : listaCartazes) {
            if (itemFormato.existeFormato(c.getFormato())) {
                for (CartazesQuantidade itemCartaz : itemFormato.getCartazes()) {
                    if (itemCartaz.existeCartaz(c.getId())) {
                        itemFormato.getCartazes().remove(itemCartaz);

                        if (itemFormato.getCartazes().isEmpty()) {
                            listaCartazes.remove(itemFormato);
                        }
                        validaBotoes();

                        // Returning right after the removal ends both loops, so iteration never
                        // continues over the lists just changed.
                        return;
                    }
                }
            }
        }
        // Reached when the card was not selected; the toolbar is still refreshed.
        validaBotoes();
    }

    /**
     * Adds the card under the group for its format, creating the group if needed. For example
     * cards A and B of format X and C of format Y give two groups, X with two entries and Y with
     * one.
     */
    public void adicionaCartaz(FiltroCartazes c) {
        for(FormatosCartazes itemFormato : listaCartazes){
            if (itemFormato.existeFormato(c.getFormato())) {
                for(CartazesQuantidade itemCartaz : itemFormato.getCartazes()){
                    if(itemCartaz.existeCartaz(c.getId())){
                        // An already selected card is left alone and the toolbar is not touched,
                        // so repeated binds under select-all add nothing twice.
                        return;
                    }
                }
                CartazesQuantidade cartazes = new CartazesQuantidade(c.getId(), c.getQuantidadeImpressao());
                itemFormato.getCartazes().add(cartazes);
                validaBotoes();
                return;

            }
        }

        FormatosCartazes novoFormato = new FormatosCartazes();
        novoFormato.setFormato(c.getFormato());
        // A new group takes its theme print flag from the first card added to it.
        novoFormato.setImpprimirTema(c.getImprimirTema());
        novoFormato.setCartazes(new ArrayList<>());

        CartazesQuantidade cartazes = new CartazesQuantidade(c.getId(), c.getQuantidadeImpressao());
        novoFormato.getCartazes().add(cartazes);
        listaCartazes.add(novoFormato);

        validaBotoes();
    }

    /**
     * Adds every loaded card that is not in print, bound or not, as select-all and print-all do.
     */
    private void adicionaCartazesForaDeImpressao() {
        // Walks the adapter's filtered list, so cards hidden by the department filter are not
        // added; a null in-print value counts as not in print.
        for (FiltroCartazes c : adapter.elements)
            if (c.getEmImpressao() == null || !c.getEmImpressao())
                adicionaCartaz(c);
    }

    /**
     * Same format-then-id lookup as adicionaCartaz, used at bind time to pick the check icon.
     */
    private boolean cartazSelecionado(FiltroCartazes c) {
        for (FormatosCartazes itemFormato : listaCartazes)
            if (itemFormato.existeFormato(c.getFormato()))
                for (CartazesQuantidade itemCartaz : itemFormato.getCartazes())
                    if (itemCartaz.existeCartaz(c.getId())) return true;
        return false;
    }

    /**
     * Shows menu items 0, 2 and 4 only while something is selected, and sets the title to the card
     * count or back to the lot name and time.
     */
    private void validaBotoes() {
        if (!listaCartazes.isEmpty()) {
            Objects.requireNonNull(mToolbar.getMenu().getItem(0)).setVisible(true);
            Objects.requireNonNull(mToolbar.getMenu().getItem(2)).setVisible(true);
            Objects.requireNonNull(mToolbar.getMenu().getItem(4)).setVisible(true);

            // Counts cards, not groups: two groups holding 2 and 1 cards give a total of 3 for the
            // plural title.
            int total = 0;
            for (FormatosCartazes formato : listaCartazes) {
                total += formato.getCartazes().size();
            }

            mToolbar.setTitle(getResources().getQuantityString(R.plurals.posters_list_selected, total, total));
            mToolbar.setSubtitle("");

            // With exactly one card, the edit item reads as a single edit; any other count uses
            // the batch wording.
            if (total == 1) {
                if(menu != null) menu.findItem(R.id.menu_edit_batch).setTitle(R.string.menu_edit);
            } else {
                if(menu != null) menu.findItem(R.id.menu_edit_batch).setTitle(R.string.menu_edit_batch);
            }
        } else {

            Objects.requireNonNull(mToolbar.getMenu().getItem(0)).setVisible(false);
            Objects.requireNonNull(mToolbar.getMenu().getItem(2)).setVisible(false);
            Objects.requireNonNull(mToolbar.getMenu().getItem(4)).setVisible(false);

            mToolbar.setTitle(getIntent().getStringExtra("lotName"));
            mToolbar.setSubtitle(getIntent().getStringExtra("lotTime"));
        }

        mToolbar.setTitleTextColor(getResources().getColor(R.color.white));
        mToolbar.setSubtitleTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Find Views
     * <p>
     * This method sets up the layout
     */
    private void findViews() {
        recyclerView = findViewById(R.id.poster_lot_recyclerview);
        mToolbar = findViewById(R.id.poster_lot_toolbar);
        setSupportActionBar(mToolbar);
        btnFilters = findViewById(R.id.btn_filters);
        blankSlate = findViewById(R.id.blank_slate);

        // Hidden until a response with records arrives, when the observer shows it.
        btnFilters.setVisibility(View.GONE);
    }

    /**
     * Sets the filter button label and icon and binds its click; it runs on each non-empty
     * response, so the label and listener are rebuilt every load.
     */
    private void addListeners() {

        String filterTitle = getString(R.string.filter_title);
        // The "[s]" placeholder becomes "s" only for more than one checked department; 0 or 1
        // keeps the singular word.
        filterTitle = checkedFilterElementsCount > 1 ? filterTitle.replace("[s]", "s") : filterTitle.replace("[s]", "");
        btnFilters.setText("  " + filterTitle + " " + checkedFilterElementsCount);

        btnFilters.setCompoundDrawablesWithIntrinsicBounds(IconAwesome.Utils.INSTANCE.newDrawable(ListPostersLotActivity.this,
                "filter-list", R.color.newgray), null, null, null);

        btnFilters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Creating the filter over filterElements is the click's only action; its result
                // arrives in onStopFilterings.
                DepartmentsFilter departmentsFilter = new DepartmentsFilter(filterElements,
                        ListPostersLotActivity.this) {
                    @Override
                    public void onStopFilterings(List<Element> allElements, int checkedElementsCount) {
                        // Stores the full element tree and checked count for makeFilter, then
                        // refilters the loaded cards.
                        allFilterElementsInRoll.clear();
                        allFilterElementsInRoll.addAll(allElements);
                        checkedFilterElementsCount = checkedElementsCount;
                        String filterTitle = getString(R.string.filter_title);
                        filterTitle = checkedFilterElementsCount > 1 ? filterTitle.replace("[s]", "s") : filterTitle.replace("[s]", "");
                        btnFilters.setText("  " + filterTitle + " " + checkedFilterElementsCount);

                        refresh();
                    }
                };
            }
        });
    }

    /**
     * Configure LiveData
     * <p>
     * This method sets up the components to subscribe to the Live Data
     * And then observe events to potentially make use of the information
     */

    private void configureLiveData() {

        listPosterLotViewModel = new ViewModelProvider(this).get(ListPosterLotViewModel.class);
        // The view model is given this activity as its context before any request is made.
        listPosterLotViewModel.setContext(this);

        listPosterLotViewModel.getSingleErrorLD().observe(this, new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {

                if (singleError != null) {
                    Toast.makeText(ListPostersLotActivity.this, singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
                }
            }
        });

        listPosterLotViewModel.getFiltroCartazesResponseLD().observe(this, new Observer<FiltroCartazesResponse>() {

            @Override
            public void onChanged(FiltroCartazesResponse filtroCartazesResponse) {

                // A null response, null content or zero records finishes the screen with OK,
                // including after a reload where no posters remain in the lot.
                if (filtroCartazesResponse != null && filtroCartazesResponse.getContent() != null && filtroCartazesResponse.getContent().getTotalRecords() > 0) {
                    setElements(filtroCartazesResponse.getContent());
                    addListeners();

                    btnFilters.setVisibility(View.VISIBLE);
                } else {
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Replaces the full list and reapplies the current filter, so a reload keeps the chosen
     * departments.
     */
    private void setElements(FiltroCartazesContent filtroCartazesContent) {
        elements.clear();
        elements.addAll(filtroCartazesContent.getResult());
        refresh();
    }

    private void refresh() {
        final List<FiltroCartazes> filterResult = new ArrayList<>();
        makeFilter(filterResult);

        // The blank slate shows when the filtered list is empty, which with a non-empty lot
        // happens only through filtering.
        if (filterResult.isEmpty()) blankSlate.setVisibility(View.VISIBLE);
        else blankSlate.setVisibility(View.GONE);

        adapter.setElements(filterResult);
    }

    /**
     * Fills filterResult with the cards to show; filtering runs only when at least one department
     * is checked and the tree was built, otherwise all cards pass.
     */
    private void makeFilter(final List<FiltroCartazes> filterResult) {

        boolean includeCartaz = false;
        if (checkedFilterElementsCount > 0 && filterElements != null && !filterElements.isEmpty()) {

            for (final FiltroCartazes cartaz : elements) {
                includeCartaz = false;

                // A card passes when some checked FilterElement has the same department code as
                // the card's product; Objects.equals also counts two null codes as a match.
                for (final Element element : allFilterElementsInRoll) {
                    if (element instanceof FilterElement
                            && Objects.equals(((FilterElement) element).getDepartamento().getCodigo(),
                            cartaz.getDadosCartaz().getLabelData().getProdutoDepartamentoCodigo().getValue())) {

                        if (element.isChecked()) {
                            includeCartaz = true;
                            break;
                        }
                    }
                }

                // Cards filtered out are also dropped from the selection, so hidden cards are
                // never printed or edited.
                if (includeCartaz)
                    filterResult.add(cartaz);
                else
                    removeCartaz(cartaz);
            }
        } else {
            filterResult.addAll(elements);
        }
    }

    /**
     * Set Labels
     * <p>
     * This method sets the toolbar title and subtitle to the lot name and time
     */

    private void setLabels() {
        mToolbar.setTitle(getIntent().getStringExtra("lotName"));
        mToolbar.setSubtitle(getIntent().getStringExtra("lotTime"));
    }

    /**
     * Poster Lot RecyclerView Adapter
     * <p>
     * This inner class is used to load data into the recycler view
     */

    private class PosterLotRecyclerAdapter extends RecyclerView.Adapter<PosterLotGridHolder> {

        /**
         * Own copy of the rows shown, so filtering never changes the activity's full list.
         */
        private final List<FiltroCartazes> elements = new ArrayList<>();

        private Context context;

        PosterLotRecyclerAdapter(List<FiltroCartazes> elements, Context context) {
            this.elements.clear();
            this.elements.addAll(elements);
            this.context = context;
        }

        @NonNull
        @Override
        public PosterLotGridHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View cell = getLayoutInflater().inflate(R.layout.poster_lot_masonry_view, null);
            return new PosterLotGridHolder(cell);
        }

        @Override
        public void onBindViewHolder(final PosterLotGridHolder holder, int position) {

            final FiltroCartazes content = elements.get(position);

            // Uses the poster's main description, falling back to the label description when it is
            // null or empty.
            if(!TextUtils.isEmpty(content.getProduto().getDescricaoPrincipalCartaz()))
                holder.mainDescription.setText(content.getProduto().getDescricaoPrincipalCartaz());
            else
                holder.mainDescription.setText(content.getProduto().getDescricaoEtiqueta());

            holder.postercode = content.getId();

            holder.departmentDescription.setText(content.getTema().getRotulo());
            holder.dinamicDescription.setText(content.getDinamicaComercial().getRotulo());
            holder.formatDescription.setText(content.getFormato().getCodigo());

            setDescriptionSearchField(holder, content.getProduto());

            // Cards already in print are faded, lose the check icon and get no click listener, so
            // they cannot be selected by tap or select-all.
            if (content.getEmImpressao() != null && content.getEmImpressao()) {
                setCardLayoutInPrintMode(holder);
                holder.itemView.setOnClickListener(null);
            } else {
                // Alpha is restored on every bind because holders are recycled and may come from a
                // faded in-print card.
                holder.departmentDescription.getBackground().setAlpha(255);
                holder.dinamicDescription.getBackground().setAlpha(255);
                holder.formatDescription.getBackground().setAlpha(255);
                holder.image_check.setVisibility(View.VISIBLE);

                // With select-all on, binding adds the card to listaCartazes; the card then
                // shows its current selection.
                if(select_all){
                    adicionaCartaz(content);
                }
                // Read after the optional add so the icon matches listaCartazes, not the holder's
                // stale flag.
                holder.selected = cartazSelecionado(content);
                holder.image_check.setImageDrawable(getDrawable(holder.selected ? R.drawable.ic_round_check : R.drawable.ic_round_no_check));

                holder.setListener(content);
            }
        }

        /**
         * Shows "code | ean", or the no-GTIN text when the EAN is null or empty; the line is
         * blanked when that value exceeds 35 characters. For example a 13-digit EAN is shown in
         * full.
         */
        private void setDescriptionSearchField(PosterLotGridHolder holder, Produto produto) {
            String value = produto.getEan();
            if (value == null || value.isEmpty())
                value = context.getApplicationContext().getString(R.string.no_gtin);

            String description = produto.getCodigo() + " | " + value;

            if(value.length() > 35) description = "";

            holder.lblEan.setText(description);
        }

        private void setCardLayoutInPrintMode(final PosterLotGridHolder holder) {
            // 84 of 255 alpha fades the chips to about a third of full opacity.
            holder.departmentDescription.getBackground().setAlpha(84);
            holder.dinamicDescription.getBackground().setAlpha(84);
            holder.formatDescription.getBackground().setAlpha(84);
            holder.image_check.setVisibility(View.INVISIBLE);
        }

        @Override
        public int getItemCount() {
            return elements.size();
        }

        void setElements(List<FiltroCartazes> elements) {
            this.elements.clear();
            this.elements.addAll(elements);
            notifyDataSetChanged();
        }
    }

    /**
     * Poster Grid Holder
     * <p>
     * This inner class holds the views of a poster card
     */

    private class PosterLotGridHolder extends RecyclerView.ViewHolder {

        TextView mainDescription;
        TextView departmentDescription;
        TextView dinamicDescription;
        TextView formatDescription;
        TextView lblEan;
        ImageView image_check;
        Boolean selected;
        Integer postercode;

        public PosterLotGridHolder(View itemView) {
            super(itemView);

            image_check = itemView.findViewById(R.id.check);
            mainDescription = itemView.findViewById(R.id.masory_main_description);
            departmentDescription = itemView.findViewById(R.id.text_department);
            formatDescription = itemView.findViewById(R.id.text_format);
            dinamicDescription = itemView.findViewById(R.id.text_dinamic);
            lblEan = itemView.findViewById(R.id.lblEan);

            // Only an initial value; for cards not in print, bind overwrites it from the current
            // selection.
            if (select_all) {
                selected = true;
            } else {
                selected = false;
            }
        }

        /**
         * Each tap toggles the card in listaCartazes and swaps the icon, keeping selected in step
         * with the selection for this holder.
         */
        void setListener(final FiltroCartazes c) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selected) {
                        removeCartaz(c);
                        image_check.setImageDrawable(getDrawable(R.drawable.ic_round_no_check));
                        selected = false;
                    } else {
                        adicionaCartaz(c);
                        image_check.setImageDrawable(getDrawable(R.drawable.ic_round_check));
                        selected = true;
                    }
                }
            });
        }
    }
}
