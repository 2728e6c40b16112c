/*
 * Lists the standalone tag types set up for the current store's group model and starts a barcode
 * scanning flow for the one the user picks. Types whose thermal printer flag is explicitly false
 * are dropped first. If none remain, an empty panel is shown with a button that leads back to the
 * dashboard. If exactly one remains, the list is skipped and scanning starts at once. Otherwise
 * the types are shown through NewTagAdapter. flagWillReturn is set only in the single-type case,
 * and onResume finishes the activity whenever it is set.
 */
package br.com.gallaren.view.menus.termicTags;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.NewTagAdapter;
import br.com.gallaren.model.menus.tags.getPremise.TiposEtiquetasAvulsa;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.dashboard.ObserverSelectItem;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class ChoseTagTypeActivity extends StoreFooterActivity {
    private ImageButton ibtnBack;
    /**
     * Starts as an empty list, so if the premise data is missing, loadList filters nothing and
     * falls through to the empty panel.
     */
    private List<TiposEtiquetasAvulsa> tagTypeLst = new ArrayList<>();
    private ListView lstView;
    private LinearLayout lstLinear;
    private LinearLayout emptyLinear;
    private Button goToActivitiesBtn;
    /**
     * Set only in loadList when exactly one type survives filtering; read by onResume.
     */
    private Boolean flagWillReturn = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_CANCELED && requestCode == RESULT_OK){
            finish();
        }else if(resultCode == RESULT_OK && requestCode == RESULT_CANCELED) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tag);
        // Views must be bound before addListeners and loadList, because both use these fields.
        findViews();
        addListeners();
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(flagWillReturn){
            finish();
        }
    }

    private void findViews(){
        ibtnBack = findViewById(R.id.ibtnBack);
        lstView = findViewById(R.id.new_tag_type_lst);
        lstLinear = findViewById(R.id.new_tag_linear_lst);
        emptyLinear = findViewById(R.id.new_tag_linear_empty);
        goToActivitiesBtn = findViewById(R.id.new_tag_goto_activities);
    }

    private void loadList(){
        // Each link of the premise chain is checked, so a partly loaded premise leaves the list
        // empty instead of throwing.
        if(PremiseSingleton.getPremise() != null && PremiseSingleton.getPremise().getContent() != null && PremiseSingleton.getPremise().getContent().getParametrosCliente() != null){
            String currentCodeGroupModel = ObserverStore.getInstance().getCurrentCodeGroupModel();
            tagTypeLst = PremiseSingleton.getPremise().getContent().getParametrosCliente().getTiposEtiquetasAvulsas(currentCodeGroupModel);
        }
        // removeIf exists only from API 24. Older devices collect the matches first and remove
        // them afterwards, because removing while iterating with for-each would throw
        // ConcurrentModificationException.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tagTypeLst.removeIf(new Predicate<TiposEtiquetasAvulsa>() {
                @Override
                public boolean test(TiposEtiquetasAvulsa o) {
                    if(isNotPortablePrinter(o)){
                        return true;
                    }
                    return false;
                }
            });
        }else {
            List<TiposEtiquetasAvulsa> tmpList = new ArrayList<>();
            for (TiposEtiquetasAvulsa tag: tagTypeLst) {
                if(isNotPortablePrinter(tag)){
                    tmpList.add(tag);
                }
            }
            tagTypeLst.removeAll(tmpList);
        }
        // Chooses among three layouts: zero types shows the empty panel, exactly one starts
        // scanning directly, and two or more fill the list.
        if(tagTypeLst.isEmpty()){
            lstLinear.setVisibility(View.GONE);
            emptyLinear.setVisibility(View.VISIBLE);
        }else if(tagTypeLst.size() == 1){
            flagWillReturn = true;
            // The anonymous reader is attached to this activity through the constructor and is not
            // stored. When scanning finishes, onFinishScanning closes this chooser.
            new TermicReadEanActivityMLKit(tagTypeLst.get(0).getCodigo(), this) {
                @Override
                public void onFinishScanning() {
                    ChoseTagTypeActivity.this.finish();
                }
            };
        }else{
            lstLinear.setVisibility(View.VISIBLE);
            emptyLinear.setVisibility(View.GONE);
            NewTagAdapter adapter = new NewTagAdapter(this, tagTypeLst);
            lstView.setAdapter(adapter);
        }
    }

    /**
     * True only when the flag is non-null and false. For example, a type with the flag set to null
     * is kept, one with true is kept, and one with false is removed.
     */
    private static boolean isNotPortablePrinter(TiposEtiquetasAvulsa o) {
        return o.getImpressoraTermica() != null && !o.getImpressoraTermica();
    }

    private void addListeners(){
        ibtnBack.setOnClickListener(v -> finish());

        // position indexes tagTypeLst, the same filtered list handed to the adapter, so the row
        // the user taps maps to the same type.
        lstView.setOnItemClickListener((parent, view, position, id) -> new TermicReadEanActivityMLKit(tagTypeLst.get(position).getCodigo(), this) {
            @Override
            public void onFinishScanning() {
                ChoseTagTypeActivity.this.finish();
            }
        });

        goToActivitiesBtn.setOnClickListener(v -> {
            // The chooser closes first. Item 0 is selected on the dashboard observer only when
            // SingletonFailChecker.handle does not report a null instance.
            finish();
            if(SingletonFailChecker.handle(this, ObserverSelectItem::instanceIsNull)) return;
            ObserverSelectItem.getInstance().selectItem(0);
        });
    }

}
