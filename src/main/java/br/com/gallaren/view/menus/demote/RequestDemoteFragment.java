/*
 * Lists demote requests in an expandable list grouped as pending, approved and rejected.
 * getListItems clears three completion flags, builds a fresh group list, map and adapter, and asks
 * for pending requests; the pending observer then asks for approved ones and the approved observer
 * for rejected ones, so the three loads run one after another. Each observer sets its flag and
 * either adds a group or, for an empty page, only checks completion. Once all three flags are set
 * the loader closes and items become clickable, or the empty layout replaces the list. Returning
 * from the add screen with request code 100 reloads everything.
 */
package br.com.gallaren.view.menus.demote;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.DemoteAdapter;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.demoteList.ItemDemoteContent;
import br.com.gallaren.model.menus.demoteList.PageDemoteContent;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.view.menus.tags.ObserverPrintBtn;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;
import br.com.gallaren.viewmodel.DemoteListViewModel;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RequestDemoteFragment extends AbstractFragment implements IStoreChangedObservable {
    private LinearLayout layoutEmptyList;
    private ExpandableListView expLstDash;
    private DemoteAdapter demoteAdapter;
    private List<String> lstGroups;
    private Map<String, List<ItemDemoteContent>> mapDemote;
    private DemoteListViewModel demoteListViewModel;

    /**
     * Completion flags for the current load, each set when its list response arrives; getListItems
     * clears them and allRequestIsFinish needs all three.
     */
    private boolean isFinishRequestPending = false;
    private boolean isFinishRequestApproved = false;
    private boolean isFinishRequestDisapprovedDemote = false;
    private FloatingActionButton fbAdd;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_request_demote, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // Created before getListItems shows it at the end of this method.
        progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), true);

        // Views are found before configureLiveData hides layoutEmptyList, and all observers are
        // registered before getListItems fires the first request.
        findViews(v);
        configureLiveData();
        setlabels();
        addListeners();
        getListItems();
    }

    @Override
    public void initFragment(View v, Bundle savedInstanceState) {

    }

    private void setlabels() {
        if (getActivity() instanceof ToolbarTitleIntf) {
            ToolbarTitleIntf toolbarTitleIntf = (ToolbarTitleIntf) getActivity();
            toolbarTitleIntf.setToolbarTitle(getString(R.string.request_demote));
        }
    }

    private void findViews(View v) {
        expLstDash = v.findViewById(R.id.expLstDashDemote);
        layoutEmptyList = v.findViewById(R.id.layoutEmptyListDemote);
        fbAdd = v.findViewById(R.id.fbAdd);
    }

    public void configureLiveData() {
        layoutEmptyList.setVisibility(View.GONE);
        hideButtonPrint();

        // Scoped to this fragment, so the view model and its LiveData live as long as the fragment
        // does.
        demoteListViewModel = new ViewModelProvider(this).get(DemoteListViewModel.class);
        demoteListViewModel.setContext(getContext());

        observerPendingDemote();
        observerApprovedDemote();
        observerDisapprovedDemote();
        observerErrorDemote();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void notifyStoreChanged() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }

    @Override
    public void onDestroy() {
        // Unregisters this fragment from the ObserverStore registry before it goes away.
        ObserverStore.getInstance().removeObservervable(this);
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    private void getListItems() {
        progressDialog.show();
        isFinishRequestPending = false;
        isFinishRequestApproved = false;
        isFinishRequestDisapprovedDemote = false;
        layoutEmptyList.setVisibility(View.GONE);
        expLstDash.setVisibility(View.VISIBLE);
        // Fresh containers on every load drop the groups of the previous load; the adapter is
        // built on these same objects.
        mapDemote = new HashMap<>();
        lstGroups = new ArrayList();
        demoteAdapter = new DemoteAdapter(getActivity(), lstGroups, mapDemote);
        expLstDash.setAdapter(demoteAdapter);

        demoteListViewModel.getRebaixasPendentes();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 matches the request code used by the add button; resultCode is not checked, so any
        // return from that screen reloads the list.
        if (requestCode == 100)
            getListItems();
    }

    private void observerErrorDemote() {
        Observer<SingleError> observerError = new Observer<SingleError>() {
            @Override
            public void onChanged(SingleError singleError) {
                // Error type 1 puts the empty-dashboard layout inside layoutEmptyList.
                if (singleError.getErrorType() == 1)
                    redirectForDashboardEmptyActivity();

                // A failed list arrives after this as an empty one, which sets its completion flag.
                customViewAfterAllRequests();

                Toast.makeText(getContext(), singleError.getErrorMessage(), Toast.LENGTH_LONG).show();
            }
        };

        demoteListViewModel.getErrorDash().observe(this, observerError);
    }


    private void redirectForDashboardEmptyActivity() {
        View viewLayoutEmptyList = getLayoutInflater().inflate(R.layout.fragment_empty_dashboard, null);

        // Clearing first keeps repeated errors from stacking several copies of the empty layout.
        layoutEmptyList.removeAllViews();
        layoutEmptyList.addView(viewLayoutEmptyList);
        layoutEmptyList.setVisibility(View.VISIBLE);
    }

    private void observerDisapprovedDemote () {
        Observer<PageDemoteContent> observer = new Observer<PageDemoteContent>() {
            @Override
            public void onChanged(PageDemoteContent pageDemote) {
                isFinishRequestDisapprovedDemote = true;

                // Rejected is the last list in the chain, so this observer starts no further
                // request.
                if (demoteListViewModel.requestContentIsEmpty(pageDemote))
                    customViewAfterAllRequests();

                else
                    updateAdapterDemoteItems("Reprovadas", pageDemote.getItens());
            }
        };

        demoteListViewModel.getRebaixasReprovadasLD().observe(this, observer);
    }

    private void observerApprovedDemote() {
        Observer<PageDemoteContent> observer = new Observer<PageDemoteContent>() {
            @Override
            public void onChanged(PageDemoteContent pageDemote) {
                isFinishRequestApproved = true;
                if (demoteListViewModel.requestContentIsEmpty(pageDemote))
                    customViewAfterAllRequests();

                else
                    updateAdapterDemoteItems("Aprovadas", pageDemote.getItens());

                // The rejected list is requested whether or not the approved page was empty.
                demoteListViewModel.getRebaixasReprovadas();
            }
        };

        demoteListViewModel.getRebaixasAprovadasLD().observe(this, observer);
    }

    private void observerPendingDemote() {
        Observer<PageDemoteContent> observer = new Observer<PageDemoteContent>() {
            @Override
            public void onChanged(PageDemoteContent pageDemote) {
                isFinishRequestPending = true;
                if (demoteListViewModel.requestContentIsEmpty(pageDemote))
                    customViewAfterAllRequests();

                else
                    updateAdapterDemoteItems("Pendentes de Aprovação", pageDemote.getItens());

                // Starts the approved list even when pending was empty, keeping the chain going.
                demoteListViewModel.getRebaixasAprovadas();
            }
        };
        demoteListViewModel.getRebaixasPendentesLD().observe(this, observer);
    }

    private void updateAdapterDemoteItems(String titleDesc, List<ItemDemoteContent> lstDemoteItem) {
        // The title is both the group label and the key into mapDemote.
        demoteAdapter.addGroup(titleDesc);
        mapDemote.put(titleDesc, lstDemoteItem);

        demoteAdapter.notifyDataSetChanged();

        // This list may be the last one to arrive, so completion is checked here too.
        customViewAfterAllRequests();
    }

    private void hideButtonPrint() {
        if (ObserverPrintBtn.hasInstance())
            ObserverPrintBtn.getInstance().setVisible(false);
    }

    /**
     * Example: pending has items, approved is empty, rejected has items; each callback calls this,
     * but only the rejected one sees all three flags set, closes the loader and, since the map is
     * not empty, attaches the click listener.
     */
    private void customViewAfterAllRequests() {
        if (allRequestIsFinish()) {
            dismissDialog();

            // The view model decides from the group map whether any request exists; if none does,
            // the list is hidden and the empty layout shown.
            if (demoteListViewModel.existAnyDemoteRequest(mapDemote))
                demoteAdapter.setOnDemoteClickListener(new DemoteAdapter.OnDemoteListClickListener() {
                    @Override
                    public void onItemClick(ItemDemoteContent itemDemoteContent, int groupPosition, int childPosition) {
                        openDetailDemote(itemDemoteContent);
                    }
                });

            else {
                layoutEmptyList.setVisibility(View.VISIBLE);
                expLstDash.setVisibility(View.GONE);
            }
        }
    }

    private void openDetailDemote(ItemDemoteContent itemDemoteContent) {
        // Passes the item's id under "id", the key DetailDemoteActivity reads.
        Intent intent = new Intent(getContext(), DetailDemoteActivity.class);
        intent.putExtra("id", itemDemoteContent.getId());
        startActivity(intent);
    }

    private void expandAllItensGroup() {
        // The group count is taken from the adapter currently attached, so only groups of the
        // current load are expanded.
        int numberGroup = expLstDash.getExpandableListAdapter().getGroupCount();

        for (int i = 0; i < numberGroup; i++)
            expLstDash.expandGroup(i);
    }

    private boolean allRequestIsFinish() {
        return (isFinishRequestPending &&
                isFinishRequestApproved &&
                isFinishRequestDisapprovedDemote);
    }

    private void dismissDialog() {
        // The isShowing guard makes repeated calls harmless.
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void addListeners() {
        // Request code 100 is the one onActivityResult answers with a reload.
        fbAdd.setOnClickListener(view ->
            startActivityForResult(new Intent(getActivity(), SearchProductDemoteActivity.class), 100));
    }
}
