/*
 * Shows the poster preview tab. It moves the process-wide WebView from WebViewSingleton into this
 * layout, lets the user pick a print quantity, and saves the poster through the activity's shared
 * view model. The quantity buttons are enabled only once the WebView page has loaded. The save
 * button is enabled only while the fields are valid, the quantity box is not empty and saving is
 * not blocked. Saving also ends the activity's flow.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.databinding.ActivityPosterPreviewBinding;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

public class PosterPreviewFragment extends Fragment{

  private ActivityPosterPreviewBinding   binding;
  private PosterMainActivity mainActivity;
  WebView webView;
  private PosterPreviewViewModel viewModel;
  WebViewSingleton webViewSingleton;
  private boolean validQuantity = true;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPosterPreviewBinding.inflate(getLayoutInflater());
    View v = binding.getRoot();
    mainActivity = (PosterMainActivity)getActivity();
    webViewSingleton = WebViewSingleton.getInstance(getContext());
    webView = webViewSingleton.getWebView();
    // A View can have only one parent, so the shared WebView is detached from its previous
    // container before it is added here.
    ViewGroup parent = (ViewGroup) webView.getParent();
    if (parent != null) {
      parent.removeView(webView);
    }
    FrameLayout webViewContainer = v.findViewById(R.id.containerWebView);
    webViewContainer.addView(webView);
    addListeners();
    updateButton();
    return v;
  }

  public void addListeners() {
    viewModel = new ViewModelProvider(requireActivity()).get(PosterPreviewViewModel.class);

    setupWebViewSettings();

    // If the page already loaded before this view existed, the buttons are enabled now. Otherwise
    // the callback enables them once loading finishes.
    if(webViewSingleton.isPageLoaded()){
      enableButtonOnFinishLoadPage();
    }else{
      webViewSingleton.setOnPageLoadedCallback(new OnPageLoadedCallback() {
        @Override
        public void onPageLoaded() {
          enableButtonOnFinishLoadPage();
        }
      });
    }

    viewModel.getIsFieldsValidLD().observe(getViewLifecycleOwner(), aBoolean -> updateButton());
    viewModel.getSaveBlockLD().observe(getViewLifecycleOwner(), aBoolean -> updateButton());

    binding.edtQuantity.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        int quantity;
        // An empty box disables saving but still sends quantity 1 to the view model.
        if (binding.edtQuantity.getText().toString().isEmpty()) {
                validQuantity = false;
                updateButton();
          quantity = 1;
          viewModel.setQuantity(quantity);
        } else {
                validQuantity = true;
          quantity = Integer.parseInt(binding.edtQuantity.getText().toString());
          viewModel.setQuantity(quantity);
                updateButton();
        }
      }
    });
    binding.btnAdd.setOnClickListener(view -> setQuantity(binding.btnAdd));
    binding.btnless.setOnClickListener(view -> setQuantity(binding.btnless));

  }

  private void enableButtonOnFinishLoadPage() {
            binding.progressBar.setVisibility(View.GONE);
        binding.btnless.setEnabled(true);
        binding.btnAdd.setEnabled(true);
    // setText triggers afterTextChanged, which also stores this quantity in the view model.
    binding.edtQuantity.setText(String.valueOf(viewModel.getQuantityToPrint()));
        updateButton();
  }

  public void setQuantity(View v) {
    // Empty text, or minus pressed at "1", resets to 1, so the quantity never goes below 1 through
    // the buttons. For example, "3" plus gives 4, and "2" minus gives 1.
    if (binding.edtQuantity.getText().toString().isEmpty() || (v == binding.btnless && binding.edtQuantity.getText().toString().equals("1"))){
      binding.edtQuantity.setText("1");
      viewModel.setQuantity(1);
      return;
    }

    int quantity = Integer.parseInt(binding.edtQuantity.getText().toString());
    if(v == binding.btnAdd) {
      quantity++;
      binding.edtQuantity.setText(String.valueOf(quantity));
    }
    if(v == binding.btnless){
      quantity--;
      binding.edtQuantity.setText(String.valueOf(quantity));
    }
    viewModel.setQuantity(quantity);
        updateButton();
  }

  private void updateButton(){
    if(binding == null) return;
    // A LiveData that has not emitted yet counts as false, so saving stays disabled until fields
    // are reported valid.
    boolean isFieldsValid = viewModel != null && viewModel.getIsFieldsValidLD().getValue() != null
                          ? viewModel.getIsFieldsValidLD().getValue() : false;
    boolean saveBlock     = viewModel != null && viewModel.getSaveBlockLD().getValue() != null
                          ? viewModel.getSaveBlockLD().getValue() : false;
    boolean shouldEnable  = isFieldsValid && validQuantity && !saveBlock;
        binding.ibtnLoadImage.setEnabled(
        shouldEnable);
    }

  private void setupWebViewSettings() {
    // Saves through the view model, then closes the activity with the completed-flow result.
    binding.ibtnLoadImage.setOnClickListener(view -> {
      viewModel.savePoster();
      ((PosterMainActivity)getActivity()).finishFlow();
    });
  }

}
