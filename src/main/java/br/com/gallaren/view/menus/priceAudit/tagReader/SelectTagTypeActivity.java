package br.com.gallaren.view.menus.priceAudit.tagReader;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.NewTagAdapter;
import br.com.gallaren.model.menus.tags.getPremise.TiposEtiquetasAvulsa;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.menus.dashboard.DashboardActivity;
import br.com.gallaren.view.menus.dashboard.ObserverSelectItem;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.PremiseSingleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the tag types of the current group model and starts the price audit reader with the chosen
 * type, which the reader uses to fetch the tags to print. No type shows the empty panel, exactly
 * one skips the list. When the audit ends the dashboard list opens.
 */
public class SelectTagTypeActivity extends StoreFooterActivity {

    private ListView lstView;
    private LinearLayout lstLinear;
    private LinearLayout emptyLinear;
    private Button goToActivitiesBtn;
    private List<TiposEtiquetasAvulsa> tagTypeLst = new ArrayList<>();
    /**
     * Set when the only type goes straight to the reader; onResume then closes this screen.
     */
    private boolean flagWillReturn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_tag);
        findViews();
        addListeners();
        loadList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flagWillReturn) {
            finish();
        }
    }

    private void findViews() {
        lstView = findViewById(R.id.new_tag_type_lst);
        lstLinear = findViewById(R.id.new_tag_linear_lst);
        emptyLinear = findViewById(R.id.new_tag_linear_empty);
        goToActivitiesBtn = findViewById(R.id.new_tag_goto_activities);
    }

    private void loadList() {
        if (PremiseSingleton.getPremise() != null && PremiseSingleton.getPremise().getContent() != null && PremiseSingleton.getPremise().getContent().getParametrosCliente() != null) {
            String currentCodeGroupModel = ObserverStore.getInstance().getCurrentCodeGroupModel();
            List<TiposEtiquetasAvulsa> types = PremiseSingleton.getPremise().getContent().getParametrosCliente().getTiposEtiquetasAvulsas(currentCodeGroupModel);
            // A new list, since the premise may hand out its own.
            if (types != null) {
                for (TiposEtiquetasAvulsa type : types) {
                    if (acceptsType(type)) tagTypeLst.add(type);
                }
            }
        }

        if (tagTypeLst.isEmpty()) {
            lstLinear.setVisibility(View.GONE);
            emptyLinear.setVisibility(View.VISIBLE);
        } else if (tagTypeLst.size() == 1) {
            flagWillReturn = true;
            startReader(tagTypeLst.get(0).getCodigo());
        } else {
            lstLinear.setVisibility(View.VISIBLE);
            emptyLinear.setVisibility(View.GONE);
            lstView.setAdapter(new NewTagAdapter(this, tagTypeLst));
        }
    }

    /**
     * Every type can be audited with the common reader.
     */
    protected boolean acceptsType(TiposEtiquetasAvulsa type) {
        return true;
    }

    protected void startReader(String tagType) {
        new CameraAuditPortableActivityMLKit(this, tagType) {
            @Override
            public void onFinishAudit() {
                openDashboardList();
            }
        };
    }

    /**
     * Same end as the other audit readers: the dashboard opens on its list (fragType 1).
     */
    protected void openDashboardList() {
        Intent intent = new Intent(this, DashboardActivity.class);
        intent.putExtra("fragType", 1);
        startActivity(intent);
        finish();
    }

    private void addListeners() {
        findViewById(R.id.ibtnBack).setOnClickListener(v -> finish());

        // The position indexes tagTypeLst, the list the adapter was built with.
        lstView.setOnItemClickListener((parent, view, position, id) -> startReader(tagTypeLst.get(position).getCodigo()));

        goToActivitiesBtn.setOnClickListener(v -> {
            finish();
            if (SingletonFailChecker.handle(this, ObserverSelectItem::instanceIsNull)) return;
            ObserverSelectItem.getInstance().selectItem(0);
        });
    }
}
