/*
 * Full-screen list of poster save errors. display() packs the error responses and a title into the
 * launching intent, and onCreate reads them back. Each response is converted into an Error row
 * that ErrorTranslate renders. A button copies the rows to the clipboard as JSON. The toolbar
 * title comes from the same intent, so display() is the expected way in.
 */
package br.com.gallaren.view.menus.posterSeparate.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import br.com.gallaren.R;
import br.com.gallaren.databinding.FormatPosterLotErrorViewBinding;
import br.com.gallaren.model.menus.tags.saveTag.SaveTagErrorResponse;
import br.com.gallaren.util.Device;
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.SimpleRecyclerAdapter;
import br.com.gallaren.view.menus.associateEletronicTags.simpleAdapter.ViewHolder;

import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.List;

public class ShowPosterErrors extends AppCompatActivity {

    private Args args;

    /**
     * The list travels wrapped in a Serializable Args under "errors", so the list and its
     * SaveTagErrorResponse items must be serializable when the intent is written; poster becomes
     * the toolbar title.
     */
    public static void display(String poster, Activity activity, List<SaveTagErrorResponse> errorList) {
        Intent intent = new Intent(activity, ShowPosterErrors.class);
        ShowPosterErrors.Args args = new ShowPosterErrors.Args(errorList);
        intent.putExtra("errors", args);
        intent.putExtra("title", poster);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_poster_errors);

        setupToolbar();

        try {
            // From API 33 the typed getSerializable overload is used, while older releases need
            // the cast. Any exception, including absent extras, closes the screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.args = getIntent().getExtras().getSerializable("errors", ShowPosterErrors.Args.class);
            } else {
                this.args = (ShowPosterErrors.Args) getIntent().getExtras().getSerializable("errors");
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
            return;
        }

        // A null Args leaves the screen open with its toolbar but without a list adapter.
        if (args == null) {
            return;
        }

        RecyclerView recyclerView = findViewById(R.id.recycler);

        final SimpleRecyclerAdapter<Error> adapter = new SimpleRecyclerAdapter<>(this, new SimpleRecyclerAdapter.Interface<Error>() {
            @Override
            public ViewBinding newView(LayoutInflater inflater, ViewGroup parent) {
                return FormatPosterLotErrorViewBinding.inflate(inflater, parent, false);
            }

            @Override
            public void bindView(ViewHolder vh, Error element, int p1) {
                FormatPosterLotErrorViewBinding binding = (FormatPosterLotErrorViewBinding) vh.getBinding();
                binding.text.setText(ErrorTranslate.translate(element));
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Each response's product code, error code and description map in that order onto the
        // Error constructor whose getters ErrorTranslate reads.
        for (SaveTagErrorResponse saveTagErrorResponse : args.errorList) {
            adapter.addElements(new Error(
                    saveTagErrorResponse.getCodigoProduto(),
                    saveTagErrorResponse.getCodigoErro(),
                    saveTagErrorResponse.getDescricaoErro()
            ));
        }

        findViewById(R.id.btnCopy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only fields annotated with @Expose on the row class reach the JSON; the data is
                // the adapter's current elements.
                String json = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(adapter.getCopyOfElements());
                Device.setClipboard(ShowPosterErrors.this, json.toString());
                Toast.makeText(ShowPosterErrors.this, "Conteudo copiado com sucesso", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the "title" extra put there by display(); the back arrow only finishes the activity.
     */
    private void setupToolbar() {
        String title = getIntent().getExtras().getString("title");
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(title);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        toolbar.setNavigationOnClickListener((v) -> {
            finish();
        });
    }

    /**
     * Holder that lets the whole list be put into the intent as a single Serializable extra.
     */
    private static class Args implements Serializable {
        List<SaveTagErrorResponse> errorList;

        public Args(List<SaveTagErrorResponse> errorList) {
            this.errorList = errorList;
        }
    }
}
