/*
 * Shows one positivation, named and dated by Intent extras, as tabs in a ViewPager whose pages
 * come from PositivationSectionsAdapter. onCreate reads the lotsId extra, wires the views and
 * observers, and then loads the data through PositivationViewModel. Loaded data builds or
 * refreshes the adapter. A finished positivation request reloads the whole positivation, and an
 * error closes the loading dialog and shows a toast. The view model is exposed so that other code
 * holding this activity can reach it.
 */
package br.com.gallaren.view.menus.positivation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.PositivationSectionsAdapter;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.RequestPositivation;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.PositivationViewModel;

import com.google.android.material.tabs.TabLayout;

public class PositivationActivity extends StoreFooterActivity {

    private PositivationViewModel positivationVM;
    private CustomProgressDialog progressDialog;
    private Button returnBtn;
    private PositivationSectionsAdapter sectionsPagerAdapter;
    private String lotsId;
    private TextView positivationDate;
    private TextView positivationTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate runs with these
        // views already inflated.
        setContentView(R.layout.activity_positivation);
        super.onCreate(savedInstanceState);

        String positivationNameStr = getIntent().getStringExtra("positivationName");
        String positivationDateStr = getIntent().getStringExtra("positivationTime");
        lotsId = getIntent().getStringExtra("lotsId");

        // Order matters here. Views must be found before listeners are set and the titles are
        // filled, and liveDataObservers creates positivationVM, which getPositivation below needs.
        findViewById();
        setListeners();
        liveDataObservers();
        positivationTitle.setText(positivationNameStr);
        positivationDate.setText(positivationDateStr);

        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), false);

        getPositivation();
    }

    public PositivationViewModel getPositivationVM() {
        return positivationVM;
    }

    /**
     * Shows the loading dialog, which the positivation observer or the error observer dismisses
     * when the view model answers.
     */
    public void getPositivation() {
        progressDialog.show();
        positivationVM.getPositivation(lotsId);
    }

    /**
     * Sends the picture for idCartaz as a Base64 string. No dialog is shown here, and on success
     * the request observer reloads the list.
     */
    public void getRequestPositivation(int idCartaz, String cartazBase64) {
        positivationVM.requestPositivation(idCartaz, cartazBase64);
    }

    private void findViewById(){
        positivationTitle = findViewById(R.id.positivation_title);
        positivationDate = findViewById(R.id.positivation_date);
        returnBtn = findViewById(R.id.positivation_return);
    }

    private void setListeners() {
        returnBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void liveDataObservers() {
        positivationVM = new ViewModelProvider(this).get(PositivationViewModel.class);
        positivationVM.setContext(getBaseContext());

        Observer<Positivation> positivationObserver = new Observer<Positivation>() {
            @Override
            public void onChanged(Positivation positivation) {
                // The adapter is built only for the first result. Later results swap its data and
                // notify it, so the same adapter instance is kept across reloads.
                if (sectionsPagerAdapter == null) {
                    sectionsPagerAdapter = new PositivationSectionsAdapter(PositivationActivity.this, getSupportFragmentManager(), positivation);
                } else {
                    sectionsPagerAdapter.setPositivation(positivation);
                    sectionsPagerAdapter.notifyDataSetChanged();
                }

                // The adapter is set again and the tabs are re-linked on every result, which
                // rebuilds the tabs from the current adapter data.
                ViewPager viewPager = findViewById(R.id.view_pager);
                viewPager.setAdapter(sectionsPagerAdapter);
                TabLayout tabs = findViewById(R.id.tabs);
                tabs.setupWithViewPager(viewPager);
                progressDialog.dismiss();
            }
        };
        positivationVM.getPositivationLD().observe(this, positivationObserver);

        Observer<RequestPositivation> requestPositivationObserver = new Observer<RequestPositivation>() {
            @Override
            public void onChanged(RequestPositivation requestPositivation) {
                // Dismissing first and then calling getPositivation shows the dialog again until
                // the reloaded data arrives.
                progressDialog.dismiss();
                getPositivation();
            }
        };
        positivationVM.getRequestPositivationLD().observe(this, requestPositivationObserver);

        Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                progressDialog.dismiss();
                Toast.makeText(getBaseContext(), singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        };
        positivationVM.getSingleErrorLD().observe(this, singleErrorObserver);
    }
}
