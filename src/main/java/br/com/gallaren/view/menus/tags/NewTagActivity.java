/*
 * Lets the user choose a loose tag type for the current store group and hands off to scanning or
 * searching. The types come from the premise cached in PremiseSingleton, filtered by
 * ObserverStore's current group code. With no types an empty layout is shown. With exactly one,
 * the list is skipped and the scanner starts at once. With more, a list is shown whose items open
 * SearchTagActivity for a result. The params received from the caller are passed on to whichever
 * flow starts.
 */
package br.com.gallaren.view.menus.tags;

import android.app.Activity;
import android.content.Intent;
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
import br.com.gallaren.view.menus.tags.eanReader.ReadEanActivityMLKit;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewTagActivity extends StoreFooterActivity {

    private ImageButton ibtnBack;
    private ListView lstView;
    private LinearLayout lstLinear;
    private LinearLayout emptyLinear;

    private Button goToActivitiesBtn;

    private Params params;

    /**
     * Starts empty so that loadList falls into the empty-layout branch when the premise is
     * missing.
     */
    private List<TiposEtiquetasAvulsa> tagTypeLst = new ArrayList<>();

    /**
     * Set only on the single-type path. onResume then finishes this screen once it returns to the
     * foreground after the scanner.
     */
    private Boolean flagWillReturn = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel under request code -1, or OK under request code 0, closes this screen. Any
        // other combination keeps it open for another choice.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == -1) {
            this.finish();
        } else if (resultCode == Activity.RESULT_OK && requestCode == 0) {
            this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tag);

        getBundle();

        findViews();
        addListeners();

        loadList();
    }

    private void getBundle() {
        final Intent intent = this.getIntent();

        if (intent == null)
            return;

        Bundle bundle = intent.getExtras();

        if (bundle == null)
            return;

        Serializable param = bundle.getSerializable("params");
        if ((param instanceof Params))
            params = (Params) param;
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (flagWillReturn) {
            this.finish();
        }
    }

    private void findViews() {

        ibtnBack = this.findViewById(R.id.ibtnBack);
        lstView = this.findViewById(R.id.new_tag_type_lst);
        lstLinear = this.findViewById(R.id.new_tag_linear_lst);
        emptyLinear = this.findViewById(R.id.new_tag_linear_empty);

        goToActivitiesBtn = this.findViewById(R.id.new_tag_goto_activities);
    }

    private void loadList() {

        // Each link of the chain is null-checked, so a missing premise, content or client
        // parameters leaves tagTypeLst empty rather than throwing.
        if (
                PremiseSingleton.getPremise() != null &&
                        PremiseSingleton.getPremise().getContent() != null &&
                        PremiseSingleton.getPremise().getContent().getParametrosCliente() != null
        ) {
            String currentCodeGroupModel = ObserverStore.getInstance().getCurrentCodeGroupModel();

            tagTypeLst = PremiseSingleton.getPremise().getContent().getParametrosCliente().getTiposEtiquetasAvulsas(currentCodeGroupModel);
        }

        if (tagTypeLst.isEmpty()) {
            lstLinear.setVisibility(View.GONE);
            emptyLinear.setVisibility(View.VISIBLE);
        } else if (tagTypeLst.size() == 1) {

            // Only one tag type available: start scanning directly and close once done
            flagWillReturn = true;

            // The scanner object is given this activity and the code of the only type, for example
            // the code of the single entry at index 0.
            new ReadEanActivityMLKit(params, tagTypeLst.get(0).getCodigo(), this) {
                @Override
                public void onFinishScanning() {

                    // The caller receives only the RESULT_OK code; the intent carries no extras.
                    Intent data = new Intent();
                    NewTagActivity.this.setResult(Activity.RESULT_OK, data);

                    NewTagActivity.this.finish();
                }
            };
        } else {

            lstLinear.setVisibility(View.VISIBLE);
            emptyLinear.setVisibility(View.GONE);

            NewTagAdapter adapter = new NewTagAdapter(this, tagTypeLst);
            lstView.setAdapter(adapter);
        }
    }

    private void addListeners() {

        ibtnBack.setOnClickListener(v -> this.finish());

        // position indexes tagTypeLst, the same list the adapter was built with in loadList. The
        // search screen types or scans the product; its OK under request 0 closes this screen.
        lstView.setOnItemClickListener((parent, view, position, id) -> {
            Intent search = new Intent(NewTagActivity.this, SearchTagActivity.class);
            search.putExtra("tagType", tagTypeLst.get(position).getCodigo());
            search.putExtra("params", params);
            startActivityForResult(search, SearchTagActivity.REQUEST_CODE_EAN_READ);
        });

        goToActivitiesBtn.setOnClickListener(v -> {
            // The screen is finished before the selection. When SingletonFailChecker.handle
            // reports the ObserverSelectItem instance as missing, the selection of item 0 is
            // skipped.
            NewTagActivity.this.finish();

            if (SingletonFailChecker.handle( this, ObserverSelectItem::instanceIsNull))  {
                return;
            }

            ObserverSelectItem.getInstance().selectItem(0);
        });
    }

}
