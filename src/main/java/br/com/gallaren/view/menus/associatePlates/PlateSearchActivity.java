/*
 * Lets the user search plates by text and returns the chosen plate to the calling screen as an
 * activity result. Typed text waits 750 ms before it goes to the view model's appendSearch, while
 * Enter, the IME Done action and a "hint" extra start a search at once. The view model's LiveData
 * delivers each result to onSearchResult. That method fills the adapter and counter, and when
 * autoSelect or fromBip is set and exactly one plate matches, it returns that plate at once.
 * onCreate must build the recycler and view model before loadDefault, because the hint search uses
 * both.
 */
package br.com.gallaren.view.menus.associatePlates;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.PlateSearchAdapter;
import br.com.gallaren.databinding.ActivityPlateSearchBinding;
import br.com.gallaren.model.menus.associatePlates.Plate;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.viewmodel.PlateSearchViewModel;

import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class PlateSearchActivity extends StoreFooterActivity {
    private ActivityPlateSearchBinding binding;
    private PlateSearchAdapter adapter;
    private PlateSearchViewModel viewModel;
    /**
     * autoSelect is set by Enter or Done and cleared by any edit, while fromBip is set by Enter or
     * the "autoSelect" extra and is not cleared by editing.
     */
    private boolean autoSelect;
    private boolean fromBip;
    private LinearLayoutManager layoutManager;
    private int originTypeSignaling;


    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        binding = ActivityPlateSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before prepareRecycler because the adapter takes it at construction; it defaults to
        // 0 when the extra is absent.
        originTypeSignaling = getIntent().getIntExtra("originTypeSignaling", 0);
        findViews();
        prepareRecycler();
        createViewModel();
        addListeners();
        loadDefault();
        binding.editText.requestFocus();
    }

    private void findViews(){
        binding.progressBar.setVisibility(View.GONE);
    }

    private void prepareRecycler(){
        layoutManager = new LinearLayoutManager(this,RecyclerView.VERTICAL, false);
        binding.recycler.setLayoutManager(layoutManager);
        adapter = new PlateSearchAdapter(this, new PlateSearchAdapter.Listener() {
            @Override
            public void onPlateSelected(Plate plate)
            {
                selectPlate(plate);
            }
        },originTypeSignaling);
        binding.recycler.setAdapter(adapter);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this,layoutManager.getOrientation());
        binding.recycler.addItemDecoration(dividerItemDecoration);
    }

    /**
     * Ends the screen with RESULT_OK and the plate under the "plate" extra; used both for row taps
     * and for single-match auto-selection.
     */
    private void selectPlate(Plate plate){
        Intent intent = new Intent();
        intent.putExtra("plate", plate);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private void createViewModel(){
        viewModel = new ViewModelProvider(this).get(PlateSearchViewModel.class);
        viewModel.setContext(this);
        // The observer is tied to this activity's lifecycle, so results arrive only while it is at
        // least started.
        viewModel.getPlatesLD().observe(this, result ->
        {
            Log.d("Produtos", result.getText());
            onSearchResult(result);
        });
    }

    /**
     * Returns "" for null; otherwise it strips accents and then deletes anything but ASCII
     * letters, digits and whitespace, e.g. "São-Paulo!" becomes "SaoPaulo".
     */
    public static String removeAccents(String input) {
        if (input == null) {
            return "";
        }else {
            String withoutAccents = StringUtils.stripAccents(input);
            String withoutSpecialChars = withoutAccents.replaceAll("[^a-zA-Z0-9\\s]", "");

            return withoutSpecialChars;
        }
    }

    private void addListeners(){
        binding.editText.addTextChangedListener(new TextWatcher()
        {
            private Handler handler;
            private Runnable runnable;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit clears autoSelect, so a search started by typing auto-picks a single
                // match only when fromBip is set.
                autoSelect = false;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cancels the pending search so that, of edits less than 750 ms apart, only the
                // last text is searched.
                if (handler != null && runnable != null)
                    handler.removeCallbacks(runnable);

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The text is captured now because the Editable keeps changing before the delayed
                // run.
                String text = editable.toString();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        appendSearch(text);
                    }
                };
                if (handler == null)
                    handler = new Handler(Looper.getMainLooper());
                // debounce: search only after typing pauses
                handler.postDelayed(runnable, 750);

                // The cancel button shows only while there is text to clear.
                if(editable != null && !editable.toString().isEmpty())
                    binding.cancel.setVisibility(View.VISIBLE);
                else
                    binding.cancel.setVisibility(View.GONE);
            }
        });

        binding.editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Consumes Enter on key-up, sets the flags and searches the current text.
                // fromBip is never reset here.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && event.getAction() == KeyEvent.ACTION_UP) {
                    autoSelect = true;
                    fromBip = true;
                    appendSearch(getSearchText());
                    return true;
                }
                return false;
            }
        });

        binding.editText.setOnEditorActionListener((editView, actionId, event) -> {
            // Done sets autoSelect but, unlike Enter, leaves fromBip unchanged.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                autoSelect = true;
                appendSearch(editView.getText().toString());
                return true;
            }
            return false;
        });

        binding.back.setOnClickListener(view -> finish());
        // Clearing the text goes through the watcher, so after the delay appendSearch("") empties
        // the list.
        binding.cancel.setOnClickListener(v -> binding.editText.setText(""));
        // Starts hidden; the watcher shows it once text appears, including a hint set by
        // loadDefault.
        binding.cancel.setVisibility(View.GONE);

    }

    private void loadDefault() {
        // Listeners already exist here, so setText also queues a debounced repeat of the same hint
        // search 750 ms later, besides the immediate one.
        if (getIntent() != null && getIntent().getExtras() != null) {
            String hint = getIntent().getExtras().getString("hint", null);
            if (hint != null)
            {
                binding.editText.setText(hint);
                appendSearch(binding.editText.getText().toString());
            }
            // Set after the hint search is issued, yet in time, because LiveData dispatches
            // nothing until the activity is started.
            fromBip = getIntent().getExtras().getBoolean("autoSelect", false);
        }
    }

    private void onSearchResult(PlateSearchViewModel.SearchResult result) {
        List<Plate> plates = result.getPlates();
        adapter.replacePlates(plates);
        // E.g. 3 matches for "ABC" show "3", the localized results label, then "ABC".
        binding.counter.setText(plates.size() + " " + getResources().getString(R.string.esl_results_for) + " " + result.getText());
        binding.progressBar.setVisibility(View.GONE);

        // With 1 match and either flag set, the activity returns it immediately; 0 or 2+ matches
        // leave the list for the user.
        if((autoSelect || fromBip) && plates.size() == 1){
            selectPlate(plates.get(0));
        }
    }

    private void appendSearch(String text)
    {
        // Whitespace-only text clears the list and shows the prompt without querying; non-blank
        // text is passed on untrimmed.
        if (!text.trim().isEmpty())
        {
            binding.progressBar.setVisibility(View.VISIBLE);
            viewModel.appendSearch(text);
        }
        else {
            adapter.clear();
            binding.counter.setText(getResources().getString(R.string.esl_search_something));
        }
    }

    private String getSearchText() {
        Editable editable = binding.editText.getText();
        // A null Editable yields "", which appendSearch treats as an empty search.
        return editable != null ? editable.toString() : "";
    }
}
