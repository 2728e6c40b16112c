/*
 * Shows the locally stored loose tags in a swipeable list, or an empty-state layout when there are
 * none. initFragment wires the views, listeners and view model, shows a progress dialog and
 * requests the premise. The premise observer caches the result in PremiseSingleton, which
 * NewTagActivity later reads to offer tag types. The list is reloaded from GenericDAO on start, on
 * resume, after a swipe delete and on store-change callbacks, and each reload also toggles the
 * print button through ObserverPrintBtn. Click handlers index the shared result field by position,
 * so it must always be the list the adapter was built from.
 */
package br.com.gallaren.view.menus.tags;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.LooseTagsAdapter;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.EtiquetaImpressaoPojo;
import br.com.gallaren.errorModels.SingleError;
import br.com.gallaren.model.menus.tags.getPremise.Premise;
import br.com.gallaren.observableUtil.IStoreChangedObservable;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.selectStore.ObserverStore;
import br.com.gallaren.viewmodel.PrintTagViewModel;

import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.List;

public class LooseTagsListFragment extends AbstractFragment implements IStoreChangedObservable {

    private PrintTagViewModel printTagViewModel;

    private SwipeMenuListView lstLooseTags;
    private LinearLayout layoutList;
    private LinearLayout layoutEmptyList;
    private FloatingActionButton fbAdd;

    /**
     * Last list read by updateLst. Item clicks and swipe deletes look tags up here by position.
     */
    private List<EtiquetaImpressaoPojo> result;

    private LooseTagsAdapter looseTagsAdapter;

    /**
     * Read from the "parameters" argument and forwarded to NewTagActivity as "params". It stays
     * null when the argument is absent or not a Params.
     */
    private Params params;

    @Override
    public void initFragment(View view, Bundle savedInstanceState) {
        progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);

        findViews(view);

        addListeners();

        getBundle();

        setlabels();

        printTagViewModel = new ViewModelProvider(this).get(PrintTagViewModel.class);
        printTagViewModel.setContext(getContext());

        // Dismisses the dialog shown just before getPremise, then caches the premise globally so
        // other tag screens can read it.
        Observer<Premise> premiseObserver = premise -> {

            progressDialog.dismiss();

            PremiseSingleton.setPremise(premise);
        };

        // Store changes arrive in notifyStoreChanged from here on; onDestroy unregisters.
        ObserverStore.getInstance().registerObservable(this);
        printTagViewModel.getPremiseLD().observe(this, premiseObserver);

        ObserverStore.getInstance().registerObservable(this);
        Observer<SingleError> errorSingleObserver = err -> {
            // Error type 0 swaps the empty-state content for the dashboard empty layout and hides
            // the list. For every error type the dialog is dismissed and the message is shown as a
            // toast.
            if (err.getErrorType() == 0) {
                View view1 = getLayoutInflater().inflate(R.layout.fragment_empty_dashboard, null);
                layoutEmptyList.removeAllViews();
                layoutEmptyList.addView(view1);

                layoutList.setVisibility(View.GONE);
                layoutEmptyList.setVisibility(View.VISIBLE);
            }

            progressDialog.dismiss();

            Toast.makeText(getContext(), err.getErrorMessage(), Toast.LENGTH_LONG).show();
        };
        printTagViewModel.getSingleErrorLD().observe(this, errorSingleObserver);

        progressDialog.show();
        printTagViewModel.getPremise();

        setSwipeMenuCreator();

        updateLst();
    }

    private void getBundle() {

        Bundle data = getArguments();

        if (data == null)
            return;

        Serializable param = data.getSerializable("parameters");
        if ((param instanceof Params))
            params = (Params) param;
    }

    private void setSwipeMenuCreator() {
        // The menu has a single item, so it sits at index 0, which is the delete case in the menu
        // click listener.
        SwipeMenuCreator creator = menu -> {
            SwipeMenuItem deleteItem = new SwipeMenuItem(
                    getContext());
            deleteItem.setBackground(R.color.backgroundRed);
            deleteItem.setWidth(220);
            deleteItem.setIcon(R.drawable.ic_remove);
            menu.addMenuItem(deleteItem);
        };

        lstLooseTags.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);

        lstLooseTags.setMenuCreator(creator);
    }

    /**
     * Old tags are purged before the read, so only the remaining ones are listed. A null result
     * leaves the views untouched. An empty list shows the empty layout and hides the print button.
     * Otherwise a fresh adapter is set and the button is shown. The button is only touched when an
     * observable is registered, because setVisible needs one.
     */
    private void updateLst() {

        GenericDAO instance = GenericDAO.getInstance(getActivity());
        instance.deleteAllOldTags();

        result = instance.getEtiquetas();

        if (result != null) {
            if (result.size() == 0) {
                layoutList.setVisibility(View.GONE);
                layoutEmptyList.setVisibility(View.VISIBLE);

                if (ObserverPrintBtn.hasInstance())
                    ObserverPrintBtn.getInstance().setVisible(false);
            } else {
                layoutEmptyList.setVisibility(View.GONE);
                layoutList.setVisibility(View.VISIBLE);

                looseTagsAdapter = new LooseTagsAdapter(getActivity(), result);

                lstLooseTags.setAdapter(looseTagsAdapter);

                if (ObserverPrintBtn.hasInstance())
                    ObserverPrintBtn.getInstance().setVisible(true);
            }
        }
    }

    private void setlabels() {
        try {
            // The cast fails when the host activity does not implement ToolbarTitleIntf; the
            // exception is caught and printed, and the title stays as it was.
            ToolbarTitleIntf toolbarTitleIntf = (ToolbarTitleIntf) getActivity();

            toolbarTitleIntf.setToolbarTitle(getString(R.string.loose_tags));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void findViews(View v) {
        lstLooseTags = v.findViewById(R.id.lstLooseTags);
        layoutList = v.findViewById(R.id.layoutList);
        layoutEmptyList = v.findViewById(R.id.layoutEmptyList);
        fbAdd = v.findViewById(R.id.fbAdd);
    }

    private void addListeners() {
        lstLooseTags.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getActivity(), LooseTagActivity.class);

            // The detail screen receives only the tag id under "tagID".
            intent.putExtra("tagID", result.get(position).getEtiquetaId());

            startActivity(intent);
        });

        lstLooseTags.setOnMenuItemClickListener((position, menu, index) -> {

            switch (index) {
                case 0:

                    // Deletes by id, then reloads so that result and the adapter no longer contain
                    // the removed row.
                    Integer tagId = result.get(position).getEtiquetaId();

                    GenericDAO instance = GenericDAO.getInstance(getActivity().getApplicationContext());

                    instance.deleteTag(tagId.toString());

                    updateLst();

                    break;
                default:
                    break;
            }

            return false;
        });

        fbAdd.setOnClickListener(v -> {

            Intent intent = new Intent(getActivity(), NewTagActivity.class);
            // params may be null here if the fragment had no arguments.
            intent.putExtra("params", params);

            startActivity(intent);
        });
    }

    @Override
    public void onDestroy() {

        // Stops the store singleton from calling updateLst on a destroyed fragment.
        ObserverStore.getInstance().removeObservervable(this);

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        super.onDestroy();
    }

    @Override
    public void onResume() {

        // Reloading here makes tags created in the new-tag flow appear on return. If the host
        // intent carries haveMoreItem=true, FormatTagsGroupActivity is opened; CLEAR_TOP with
        // SINGLE_TOP reuses an instance already on the back stack instead of stacking a new one.
        updateLst();

        printTagViewModel.setContext(getContext());

        if (this.getActivity().getIntent().getBooleanExtra("haveMoreItem", false)) {

            Intent intent = new Intent(getActivity(), FormatTagsGroupActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            startActivity(intent);
        }

        super.onResume();
    }

    @Override
    public void notifyStoreChanged() {
        // A store switch can change the stored tags, so the list is rebuilt.
        updateLst();
    }
}
