/*
 * Shows a list of dynamic entries passed in the "dynamic" intent extra, with a toolbar back arrow
 * that finishes the activity. Before display it drops every entry whose type is "json", ignoring
 * case. The rest go into a vertical list with dividers, and the adapter also receives the current
 * configuration locale.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.os.Bundle;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.gallaren.MyApplication;
import br.com.gallaren.R;
import br.com.gallaren.adapter.DynamicAdapter;
import br.com.gallaren.databinding.ActivityDynamicList2Binding;
import br.com.gallaren.model.menus.tags.searchTag.DadosDinamica;
import br.com.gallaren.view.StoreFooterActivity;

import java.util.ArrayList;

public class DynamicListActivity extends StoreFooterActivity {

    private ActivityDynamicList2Binding binding;

    @Override
    protected void onCreate(Bundle s) {
        super.onCreate(s);
        binding = ActivityDynamicList2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        binding.toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.ic_arrow_back));
        binding.toolbar.setNavigationOnClickListener(v -> this.finish());

        // The caller has to put an ArrayList of DadosDinamica under "dynamic".
        ArrayList<DadosDinamica> dados = (ArrayList<DadosDinamica>) getIntent().getSerializableExtra("dynamic");

        // Lower-casing first means "JSON" and "Json" are removed as well.
        dados.removeIf(dado -> dado.getTipo().toLowerCase().equals("json"));

        LinearLayoutManager manager = new LinearLayoutManager(MyApplication.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        binding.recyclerDynamic.setLayoutManager(manager);
        DynamicAdapter adapter = new DynamicAdapter(
                dados,
                getResources().getConfiguration().locale
        );
        binding.recyclerDynamic.setAdapter(adapter);
        binding.recyclerDynamic.addItemDecoration(new DividerItemDecoration(
                binding.recyclerDynamic.getContext(),
                DividerItemDecoration.VERTICAL
        ));
    }
}
