/*
 * Shows the details of one demote request whose id arrives in the launching intent under "id".
 * onCreate hands that id to DetailDemoteViewModel, gives the horizontal image list an empty
 * adapter, shows a loading dialog, and registers an observer on the view model's response. That
 * observer fills the product, comment, quantity, validity, price and status views from the
 * response and from the view model's formatted values, swaps in an adapter over the request's
 * image URLs, and then closes the dialog. Tapping an image opens PreviewImageActivity with the URL
 * the view model gives for that position.
 */
package br.com.gallaren.view.menus.demote;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.gallaren.R;
import br.com.gallaren.adapter.ActionImageListener;
import br.com.gallaren.databinding.ActivityDetailDemoteBinding;
import br.com.gallaren.model.menus.demoteList.RebaixaContent;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.viewmodel.DetailDemoteViewModel;

import java.util.ArrayList;
import java.util.List;

public class DetailDemoteActivity extends StoreFooterActivity  implements ActionImageListener {

    private ActivityDetailDemoteBinding binding;
    private DetailDemoteViewModel viewModel;
    /**
     * Assigned in setRecycleConfiguration during onCreate, so it is set before any response
     * reaches setRecycle.
     */
    RecyclerView recycler;
    /**
     * Created and shown in setupLayout; both the observer and onDestroy dismiss it.
     */
    private CustomProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailDemoteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(DetailDemoteViewModel.class);
        // getIntExtra returns 0 when the intent has no "id" extra, so the view model then receives
        // 0.
        viewModel.setIdDemote(getIntent().getIntExtra("id",0));

        // Order matters: the recycler and the dialog must both exist before the observer
        // registered in setupListener can call setRecycle and dismiss the dialog.
        setRecycleConfiguration();
        setupLayout();
        setupListener();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog from staying attached to a window that is being torn
        // down; the null check covers a destroy before setupLayout ran.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void setupLayout() {
        binding.toolbarIncluded.lblToolbarTitle.setText("Detalhe da Solicitação");

        progressDialog = new CustomProgressDialog(this, getString(R.string.loading), true);
        progressDialog.show();
    }

    private void setupListener() {
        binding.toolbarIncluded.ibtnBack.setOnClickListener(v -> finish());

        // Runs for each new response while the activity is started; a failed request gives null.
        // The price and validity texts are set only when the response carries them. Their rows are
        // made visible only for an approved status.
        viewModel.getRebaixa().observe(this,  rebaixaResponse -> {
            // On a null response the dialog closes and an error toast appears, and every field
            // keeps its layout default.
            if (rebaixaResponse == null) {
                progressDialog.dismiss();
                Toast.makeText(this, R.string.unespected_Error, Toast.LENGTH_LONG).show();
                return;
            }
            RebaixaContent rebaixa = rebaixaResponse.getContent();
            binding.txtCode.setText(rebaixa.getDadosProduto().getCodigo());
            binding.txtGtin.setText(rebaixa.getDadosProduto().getGtin());
            binding.txtDesc.setText(rebaixa.getDadosProduto().getDescricaoCompleta());

            binding.txtComent.setText(rebaixa.getObservacaoAprovador());
            binding.txtMotivo.setText(rebaixa.getObservacaoSolicitador());
            // Validity, quantity, approved price and period come already formatted from the view
            // model, not straight from the response fields.
            binding.txtValidade.setText(viewModel.getValidade());
            binding.txtQtde.setText(viewModel.getQuantidade());

            if(rebaixa.getNovoPrecoProduto() != null){
                binding.txtPrice.setText(viewModel.getPrecoAprovado());
            }

            if(rebaixa.getDataFinalVigencia() != null){
                binding.txtVig.setText(viewModel.getVigencia());
            }

            rebaixa.getPrecoSugeridoProduto();

            if(viewModel.isStatusAprovado()){
                showPrecoAprovado();
                showVigencia();
            }

            // A null or empty approver note still shows the comment row, in gray, with the view
            // model's placeholder text.
            if(rebaixa.getObservacaoAprovador() == null || rebaixa.getObservacaoAprovador().isEmpty())
                setComentarioEmpty();

            // This runs after the empty check, so for a rejected status the rejection text
            // overwrites the placeholder, while the gray color set by setComentarioEmpty stays.
            if(viewModel.isStatusReprovado()){
                setComentarioReprovado();
            }

            setStatusStyle();
            // Replaces the empty adapter from setRecycleConfiguration with one over this
            // response's image list.
            setRecycle(viewModel.getImages());

            progressDialog.dismiss();
        });
    }

    public void showPrecoAprovado() {
        binding.lblPrice.setVisibility(View.VISIBLE);
        binding.txtPrice.setVisibility(View.VISIBLE);
        binding.vlinePrice.setVisibility(View.VISIBLE);
    }

    public void showPrecoSugerido() {
    }

    public void showVigencia() {
        binding.lblVig.setVisibility(View.VISIBLE);
        binding.txtVig.setVisibility(View.VISIBLE);
        binding.vlineVig.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh adapter each time and passes the list as is, with this activity as both
     * context and tap listener.
     */
    private void setRecycle(List<String> imagesDemoteListItem) {
        HorizontalAdapter adapter = new HorizontalAdapter(imagesDemoteListItem, this, this);

        recycler.setAdapter(adapter);
    }


    /**
     * Installs a horizontal layout manager and an empty adapter so the list has an adapter before
     * the first response arrives.
     */
    private void setRecycleConfiguration(){
        recycler = findViewById(R.id.recycler);
        LinearLayoutManager horizontalManager = new LinearLayoutManager(this);
        horizontalManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycler.setLayoutManager(horizontalManager);

        ArrayList<String> imagesGlidList = new ArrayList<>();

        HorizontalAdapter adapter = new HorizontalAdapter(imagesGlidList, this, this);
        recycler.setAdapter(adapter);
    }

    private void setStatusStyle() {
        // getStatusColor is used as a color state list resource id, tinting the status label's
        // background.
        binding.txtStatus.setBackgroundTintList(ContextCompat.getColorStateList(this, viewModel.getStatusColor()));
        binding.txtStatus.setText(viewModel.getStatusDescricao());
    }

    private void setComentarioReprovado() {
        binding.lblComent.setVisibility(View.VISIBLE);
        binding.txtComent.setVisibility(View.VISIBLE);
        binding.txtComent.setText(viewModel.getComentarioReprovado());
        binding.vlineComment.setVisibility(View.VISIBLE);
    }

    private void setComentarioEmpty() {
        binding.lblComent.setVisibility(View.VISIBLE);
        binding.txtComent.setVisibility(View.VISIBLE);
        binding.txtComent.setTextColor(getResources().getColor(R.color.lightGray2));
        binding.txtComent.setText(viewModel.getComentarioEmpty());
        binding.vlineComment.setVisibility(View.VISIBLE);
    }

    @Override
    public void Onclick(int position) {
        Intent i = new Intent(this, PreviewImageActivity.class);
        i.putExtra("urlImage", viewModel.getUrlImage(position));
        startActivity(i);
    }
}
