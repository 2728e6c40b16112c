/*
 * Lets the user look up a product's facing configuration by typed code or by EAN scan. A typed
 * search sends the current store id and the entered text to FacingViewModel.searchFacing. The
 * facing observer opens FacingConfigActivity with the result's product code as the "Id" extra. The
 * error observer closes the dialog and shows the message. The search field is cleared on every
 * resume, so returning from the configuration screen starts empty.
 */
package br.com.gallaren.view.menus.facing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.facing.Facing;
import br.com.gallaren.model.menus.facing.FacingContent;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.facing.eanReader.ReadEanFacingMLKit;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;
import br.com.gallaren.viewmodel.FacingViewModel;

public class FacingFragment extends AbstractFragment {

    private View viewRoot;

    private EditText search;
    private Button readBarCode;
    private ImageButton searchIc;

    private FacingViewModel viewModel;

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        this.viewRoot = viewRoot;

        findViews();
        addListeners();
        setlabels();
        configureLiveData();

        // The dialog is created hidden; performSearch shows it, and the observers hide or dismiss
        // it.
        progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);
        progressDialog.hide();
    }

    @Override
    public void onResume() {
        super.onResume();

        search.getText().clear();
    }

    private void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(FacingViewModel.class);
        viewModel.setContext(getContext());

        final Observer<Facing> facingObserver = new Observer<Facing>() {
            @Override

            public void onChanged(Facing facing) {
                // Each facing result starts a new FacingConfigActivity with this fragment still
                // underneath; that activity searches again by the code passed here.
                progressDialog.hide();
                FacingContent facingContent = facing.getContent();

                Intent intent = new Intent(getActivity(), FacingConfigActivity.class);
                intent.putExtra("Id", facingContent.getCodigo());
                startActivity(intent);
            }
        };
        viewModel.getFacingLD().observe(this, facingObserver);

        final Observer<SingleError> singleErrorObserver = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // An error dismisses the dialog, while a successful result only hides it.
                FacingFragment.progressDialog.dismiss();
                if(singleError != null){
                    Toast.makeText(FacingFragment.this.getContext(), singleError.getErrorMessage(),
                            Toast.LENGTH_LONG).show();
                }
            }
        };
        viewModel.getSingleErrorLD().observe(this, singleErrorObserver);
    }

    /**
     * Sends the text exactly as typed. The search icon checks for empty text before calling this
     * method; the editor action calls it directly.
     */
    private void performSearch() {
        progressDialog.show();
        String storeId = String.valueOf(ObserverStore.getInstance().getCurrentStore().getId());
        viewModel.searchFacing(storeId, search.getText().toString());
    }

    private void addListeners() {

        readBarCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Constructing the reader with the host activity is the only call made; no result
                // is handled here.
                new ReadEanFacingMLKit(getActivity());
            }
        });

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Searches on a hardware Enter key or on the Done action. Returning false lets the
                // editor's default handling run as well.
                if ((keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                        || i == EditorInfo.IME_ACTION_DONE) {
                    performSearch();
                }
                return false;
            }
        });

        searchIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!search.getText().toString().isEmpty()) {
                    performSearch();
                    /* Hide keyboard */
                    if (v != null) {
                        // Closes the keyboard using the fragment root's window token once the
                        // search has started.
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(viewRoot.getWindowToken(), 0);
                    }
                } else {
                    // Empty text shows a short hint instead of searching.
                    Toast.makeText(getContext(),
                            R.string.facing_provideText, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setlabels() {
        // The title is set only when the host activity implements ToolbarTitleIntf.
        if (getActivity() instanceof ToolbarTitleIntf) {
            ((ToolbarTitleIntf) getActivity()).setToolbarTitle(getString(R.string.facing));
        }
    }

    private void findViews() {
        search = viewRoot.findViewById(R.id.facing_search);
        readBarCode = viewRoot.findViewById(R.id.facing_readBarCodeBtn);
        searchIc = viewRoot.findViewById(R.id.facing_search_ic);
    }

}
