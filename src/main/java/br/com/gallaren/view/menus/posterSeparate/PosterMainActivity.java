/*
 * Hosts the standalone poster flow as a five-tab pager of dynamic, fields, format, background and
 * preview pages, all backed by one PosterPreviewViewModel shared through the activity. onCreate
 * builds the view model from the "dinamicas" intent extra, then the tabs, then the toolbar. While
 * the activity is resumed, a 500 ms timer polls the view model's field elements and shows or hides
 * the loading dialog. A dynamic change also shows the dialog. Preview content updates are posted
 * to a shared WebView that the preview tab displays, and finishFlow returns RESULT_OK to the
 * caller.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.PrintHistorySectionsAdapter;
import br.com.gallaren.adapter.posterFields.fields.BaseFieldElement;
import br.com.gallaren.databinding.ActivityPosterMainBinding;
import br.com.gallaren.model.login.UserSingleton;
import br.com.gallaren.util.SingletonFailChecker;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.posterSeparate.posterFields.PosterFieldsFragment;
import br.com.gallaren.viewmodel.Factory.CartazDescriptionViewModelFactory;
import br.com.gallaren.viewmodel.PosterPreviewViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import gallaren.com.components.dialogs.PopupDialog;

public class PosterMainActivity
    extends StoreFooterActivity {

  private ActivityPosterMainBinding binding;

  private PrintHistorySectionsAdapter adapter;
  private PopupDialog                 popup;
  private PosterPreviewViewModel viewModelPoster;
  private WebViewSingleton webViewSingleton;
  private CustomProgressDialog progressDialog;
  private Timer                       timer;
  private TimerTask                   timerTask;
  private PosterPreviewFragment posterPreviewFragment;
  private PosterFieldsFragment posterFieldsFragment;
  /**
   * Counts timer ticks seen while the dialog is up and nothing is loading. It is reset whenever
   * the dialog is shown or dismissed.
   */
  private int showingFrames        = 0;
  /**
   * The dialog is dismissed only once showingFrames exceeds this value, so at the 500 ms period it
   * stays up for at least five idle ticks, about 2.5 seconds.
   */
  private int minNotLoadingFrames = 4;

  /**
   * Each tick keeps the dialog up while any field element is unloaded. When every element is
   * loaded, or none exist, it counts idle ticks and dismisses the dialog on the fifth. For
   * example, with all fields loaded the count goes from 1 to 5, and at 5 the dialog closes and the
   * count resets to 0.
   */
  public TimerTask buildTimeTask() {
   return new  TimerTask() {
      @Override
      public void run() {
        // Timer runs its task on a background thread, so dialog calls are moved to the UI thread.
        runOnUiThread(() -> {
          try {
            if (progressDialog != null) {
              List<BaseFieldElement> adapterFields = viewModelPoster.getAdapterFields();
              if (adapterFields.isEmpty()) {
                if (progressDialog.isShowing()) {
                  showingFrames++;
                  if (showingFrames > minNotLoadingFrames) {
                    progressDialog.dismiss();
                    showingFrames = 0;
                  }
                }
              } else {
                for (BaseFieldElement element : adapterFields) {
                  if (!element.isLoaded()) {
                    if (!progressDialog.isShowing()) {
                      progressDialog.show();
                      showingFrames = 0;
                    }
                    // Returns from the UI runnable without touching the counter, so idle ticks
                    // counted before a field started loading again still count toward dismissal.
                    return;
                  }
                }
                if (progressDialog.isShowing()) {
                  showingFrames++;
                  if (showingFrames > minNotLoadingFrames) {
                    progressDialog.dismiss();
                    showingFrames = 0;
                  }
                }

              }
            }
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
      }
    };
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = ActivityPosterMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    progressDialog      = new CustomProgressDialog(this, getString(R.string.loading), false);

    // Must run before addAdapter and setupToolbar, because both read viewModelPoster and return
    // early through memoryFail when it is null.
    initializeViewModel();

    addAdapter();
    setupToolbar();

  }

  private void initializeViewModel() {
    ArrayList dinamicas = (ArrayList) getIntent().getSerializableExtra("dinamicas");

    // Stops before the view model is built when the singleton check reports a failure.
    if(SingletonFailChecker.handle(this)) return;
    viewModelPoster = new ViewModelProvider(this, new CartazDescriptionViewModelFactory(dinamicas))
                              .get(PosterPreviewViewModel.class);
    if(memoryFail()) return;

    viewModelPoster.getDialogErrorContent().observe(this, aBoolean -> {
      if(aBoolean){
        Log.e("CARTAZ_AVULSO", "ocorreu erro");
        // Opens a new error popup only when none is currently showing, so repeated error signals
        // do not stack dialogs.
        if(popup == null || !popup.isShowing()){
          popup = new PopupDialog.Builder()
              .with(this)
              .setTitle("Oops!")
              .setMessage("Erro no geração de cartaz avulso")
              .setTheme(new PopupDialog.ErrorTheme())
              .show();
        }
      }
    });

    viewModelPoster.initiatePreview();

    // Any dynamic change shows the loading dialog at once, and the polling timer decides when to
    // hide it.
    viewModelPoster.getOnDynamicChangedLD()
        .observe(this, new Observer<Boolean>() {
          @Override
          public void onChanged(Boolean executing) {
            if (!progressDialog.isShowing()) {
              progressDialog.show();
              showingFrames = 0;
            }
          }
        });

        String idCartaz = getIntent().getStringExtra("idCartaz");
        // Integer.valueOf throws NumberFormatException if the extra is present but not numeric.
        if (!TextUtils.isEmpty(idCartaz)) {
            viewModelPoster.setPosterId(Integer.valueOf(idCartaz));
        }
    }

  public void goNextFragment() {
    int next = binding.viewPagerPoster.getCurrentItem() + 1;
    binding.viewPagerPoster.setCurrentItem(next);
  }

  private void setupToolbar() {
    if(memoryFail()) return;

    setSupportActionBar(binding.toolbar);
    // getSupportActionBar is non-null only because setSupportActionBar ran on the line above.
    getSupportActionBar().setTitle(viewModelPoster.getDescricao());
    binding.txtCode.setText(viewModelPoster.getProductCode());
    // An empty or null EAN shows the "no code" text instead of a blank field.
    if(TextUtils.isEmpty(viewModelPoster.getEanDisplay())){
      binding.txtGtin.setText(getString(R.string.no_code));
    }else {
      binding.txtGtin.setText(viewModelPoster.getEanDisplay());
    }

    binding.toolbar.setTitleTextAppearance(this, R.style.ActionBarTitle);
    binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
    binding.toolbar.setNavigationOnClickListener(view -> finish());
    binding.containerInfo.setOnClickListener(view -> startActivity(new Intent(this, ProductDescriptionListActivity.class)
        .putExtra("product", viewModelPoster.getPosterSeparate().getProduto())));
  }

  private void addAdapter() {
    if(memoryFail()) return;

    // Tab order fixes the indexes: 0 dynamic, 1 fields, 2 format, 3 background, 4 preview.
    // goNextFragment and the last-page check depend on this order.
    adapter = new PrintHistorySectionsAdapter(getSupportFragmentManager());
    adapter.addFragment(new ProductDescriptionFragment(), "DINÂMICA");
    posterFieldsFragment = new PosterFieldsFragment();
    posterFieldsFragment.setPosterSeparate(viewModelPoster.getPosterSeparate());
    adapter.addFragment(posterFieldsFragment, "CAMPOS");
    adapter.addFragment(new CartazSelectFragment(true), "FORMATO");
    adapter.addFragment(new CartazSelectFragment(), "FUNDO");
    // Reuses an existing preview fragment instead of creating a second one.
    if (posterPreviewFragment == null)
      posterPreviewFragment = new PosterPreviewFragment();
     adapter.addFragment(posterPreviewFragment, "VISUALIZAR");

    binding.viewPagerPoster.setAdapter(adapter);
    // A limit above the page count keeps all five fragments alive, so their state survives moving
    // between tabs.
    binding.viewPagerPoster.setOffscreenPageLimit(9999);
    binding.printTabsPoster.setupWithViewPager(binding.viewPagerPoster);

    for (int i = 0; i < binding.printTabsPoster.getTabCount(); i++) {
      binding.printTabsPoster.getTabAt(i).setCustomView(adapter.getTabView(this, i));
    }

    webViewSingleton = WebViewSingleton.getInstance(this);

    // Each new preview content reloads the shared WebView by POSTing the view model's preview data
    // to its preview URL. The preview tab shows this same WebView instance.
    viewModelPoster.getPreviewContent().observe(this, s -> {
      webViewSingleton.getWebView().postUrl(viewModelPoster.getURLPreview(), viewModelPoster.getPostDataPreview());
      webViewSingleton.getWebView().setInitialScale(50);
    });

    binding.viewPagerPoster.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        // The last index is the preview tab; selecting it only writes a log entry.
        if (position == adapter.getCount() - 1) {
          if (posterPreviewFragment != null) {
            Log.i("Preview","CHAMA ATUALIZA");
          }
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Returns a marker URI in the result intent so the caller can tell the whole flow was completed.
   */
  public void finishFlow() {
    Intent intent = new Intent();
    intent.setData(Uri.parse("FLUXO_FINALIZADO"));
    setResult(RESULT_OK, intent);
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // A new Timer is built on each resume because onPause cancels the previous one, and a
    // cancelled Timer cannot schedule new tasks.
    timer     = new Timer();
    timerTask = buildTimeTask();
    timer.scheduleAtFixedRate(timerTask, 0, 500);
  }

  @Override
  protected void onPause() {
    super.onPause();
    if(timer != null) timer.cancel();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if(timer != null) timer.cancel();
  }

  private boolean memoryFail(){
    // Reports failure when the user singleton or the view model is missing, after passing that
    // check to SingletonFailChecker.
    if(SingletonFailChecker.handle(this, () -> UserSingleton.getInstance() == null || viewModelPoster == null)) return true;
    return false;
  }

}
