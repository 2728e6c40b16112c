/*
 * Lists the signaling format groups of a price audit and opens PrintAuditActivity for the group
 * the user taps, then refreshes the list each time that screen returns. When no groups remain it
 * clears the audit content and finishes with RESULT_OK. The print list screen uses that result to
 * end the audit flow.
 */
package br.com.gallaren.view.menus.priceAudit;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.gallaren.adapter.SignalingFormatGroupAdapter;
import br.com.gallaren.databinding.ActivityPriceAuditFormatTagsGroupBinding;
import br.com.gallaren.model.components.SignalingFormatGroup;
import br.com.gallaren.util.OriginSignalingConstant;
import br.com.gallaren.view.StoreFooterActivity;
import br.com.gallaren.viewmodel.PriceAuditFormatTagGroupViewModel;

import java.util.List;

public class PriceAuditFormatTagsGroupActivity extends StoreFooterActivity {

    private ActivityPriceAuditFormatTagsGroupBinding binding;
    private PriceAuditFormatTagGroupViewModel viewModel;
    public static final int REQUEST_CODE_PRINT_FORMATS = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // configureLiveData must run first because initiateView loads the list through the view
        // model.
        super.onCreate(savedInstanceState);
        configureLiveData();
        initiateView();
        setListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on any result code from the print screen, so the list reflects the view model's
        // current groups, and an empty list ends the activity.
        if (requestCode == REQUEST_CODE_PRINT_FORMATS) {
            loadFormatsAdapter();
        }
    }

    private void initiateView() {
        binding = ActivityPriceAuditFormatTagsGroupBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadFormatsAdapter();
    }

    private void loadFormatsAdapter() {
        int auditTab = 3;
        List<SignalingFormatGroup> formatGroupList = viewModel.getAuditTagsGroupViewModel(auditTab);

        if (formatGroupList == null || formatGroupList.size() == 0) {
            finishActivity();
        }

        configureAdapter(formatGroupList);
    }

    /**
     * Deletes all audit content through the view model before reporting success, so the finished
     * audit is not kept.
     */
    private void finishActivity() {
        viewModel.deleteAllAuditContent();
        setResult(RESULT_OK);
        finish();
    }

    private void configureAdapter(List<SignalingFormatGroup> formatGroupList) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseContext());
        binding.recycleViewAudit.setLayoutManager(layoutManager);
        SignalingFormatGroupAdapter adapter = new SignalingFormatGroupAdapter(formatGroupList, getBaseContext());
        binding.recycleViewAudit.setAdapter(adapter);
        // The tapped group's code and the audit origin constant travel as extras, and the request
        // code routes the return into onActivityResult.
        adapter.setOnSignalingFormatGroupClick(group -> {
            Intent intent = new Intent(PriceAuditFormatTagsGroupActivity.this, PrintAuditActivity.class);
            intent.putExtra("format_code", group.getCode());
            intent.putExtra("origin_signaling", OriginSignalingConstant.AUDIT_SIGNALING);
            startActivityForResult(intent, REQUEST_CODE_PRINT_FORMATS);
        });
    }

    public void configureLiveData() {
        viewModel = new ViewModelProvider(this).get(PriceAuditFormatTagGroupViewModel.class);
        // The base context is handed to the view model before any data is loaded.
        viewModel.setContext(getBaseContext());
    }

    private void setListeners() {
        binding.btnBack.setOnClickListener(view -> finish());
    }


}
