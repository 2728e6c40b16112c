/*
 * Lists the separate posters stored on the device and lets the user scan a new one, open one,
 * delete one or print. On each resume, updateLst has PosterSeparateViewModel purge old posters,
 * then fills the swipe list from it or shows the empty layout. It also invalidates the options
 * menu, so the print action follows the same showPoster check. initFragment must run before
 * onResume, because updateLst and onPrepareOptionsMenu read viewModel and the views that
 * initFragment sets. When premise or dynamic data is not cached yet, addListeners downloads it
 * behind a progress dialog.
 */
package br.com.gallaren.view.menus.posterSeparate;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import br.com.gallaren.R;
import br.com.gallaren.adapter.ProductCartazItemAdapter;
import br.com.gallaren.dao.GenericDAO;
import br.com.gallaren.dao.model.PosterSeparatePojo;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.dialog.CustomProgressDialog;
import br.com.gallaren.view.menus.posterSeparate.Singletons.Dynamic;
import br.com.gallaren.view.menus.posterSeparate.eanReader.ReadEanPosterActivityMLKit;
import br.com.gallaren.view.menus.tags.PremiseSingleton;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;
import br.com.gallaren.viewmodel.PosterSeparateViewModel;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

/**
 * Fragmento para seleção dos cartazes separados
 */
public class PosterSeparateFragment extends AbstractFragment {

    /**
     * Floating button whose click builds a ReadEanPosterActivityMLKit for the host activity.
     */
    private FloatingActionButton fbAdd;
    /**
     * updateLst toggles this layout and layoutDataList so that exactly one is visible, depending
     * on viewModel.showPoster().
     */
    private LinearLayout layoutEmptyList;
    private LinearLayout layoutDataList;
    private SwipeMenuListView lstSeparatePosters;
    /**
     * Scoped to this fragment by ViewModelProvider in addListeners and null until then, so
     * updateLst and onPrepareOptionsMenu depend on that call having run first.
     */
    private PosterSeparateViewModel viewModel;
    /**
     * Snapshot from the last updateLst; the click and swipe handlers index it by row position, so
     * it must match the adapter currently set on the list.
     */
    private List<PosterSeparatePojo> posterList;

    /**
     * Carregada a tela
     */
    //-----------------------------------------------------------------------------------------
    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here also picks up posters added or removed while an activity started from
        // this screen was on top.
        updateLst();
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Responsável por inicializar o fragmento
     * @param view view
     * @param savedInstanceState savedInstanceState
     */
    @Override
    public void initFragment(View view, Bundle savedInstanceState) {
        setlabels();
        findViews(view);
        addListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_printed_context, menu);
        // Assumes the inflated menu has at least one item. mutate gives the icon its own state, so
        // later changes to it don't reach other users of the same drawable.
        Drawable drawable = menu.getItem(0).getIcon();
        drawable.mutate();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Runs again after invalidateOptionsMenu in updateLst, so the print action is visible only
        // when the view model reports posters to show.
        menu.findItem(R.id.action_print_poster).setVisible(viewModel.showPoster());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the print action is handled here; every other item goes to the superclass.
        if (id != R.id.action_print_poster) {
            return super.onOptionsItemSelected(item);
        }
        Intent intent = new Intent(getContext(), FormatScreenActivity.class);
        startActivity(intent);
        return true;
    }

    //-----------------------------------------------------------------------------------------

    /**
     *  Cria o menu lateral com o botão de excluir tag
     */
    private void setSwipeMenuCreator() {
        // The creator gives each row a single red delete item of width 220; as the only item, it
        // arrives as index 0 in onMenuItemClick.
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext());

                deleteItem.setBackground(R.color.backgroundRed);
                deleteItem.setWidth(220);
                deleteItem.setIcon(R.drawable.ic_remove);
                menu.addMenuItem(deleteItem);
            }
        };

        // Rows open their menu by swiping left.
        lstSeparatePosters.setSwipeDirection(SwipeMenuListView.DIRECTION_LEFT);
        lstSeparatePosters.setMenuCreator(creator);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Atualizar a informação da lista
     */
    private void updateLst() {
        getActivity().invalidateOptionsMenu();
        // Purging before showPoster keeps old entries out of both the visibility check and the
        // loaded list.
        viewModel.deleteAllOldPosters();
        if (viewModel.showPoster()) {
            ProductCartazItemAdapter adapter;
            // A new adapter is built from a fresh list on every refresh, so posterList and the
            // adapter rows stay index-aligned for the click handlers.
            posterList = viewModel.getPosterList();
            adapter = new ProductCartazItemAdapter(getActivity(), posterList);
            lstSeparatePosters.setAdapter(adapter);
            setSwipeMenuCreator();
            layoutEmptyList.setVisibility(View.GONE);
            layoutDataList.setVisibility(View.VISIBLE);
        } else {
            // This branch leaves posterList at its previous value, but the list layout is hidden,
            // so its rows can't be tapped.
            layoutEmptyList.setVisibility(View.VISIBLE);
            layoutDataList.setVisibility(View.GONE);
        }
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Configurar o título do fragmento
     */
    //-----------------------------------------------------------------------------------------
    private void setlabels() {
        // The title is set only when the host activity implements ToolbarTitleIntf; otherwise
        // nothing happens.
        if (!(getActivity() instanceof ToolbarTitleIntf)) return;
        ToolbarTitleIntf toolbarTitleIntf = (ToolbarTitleIntf) getActivity();
        toolbarTitleIntf.setToolbarTitle(getString(R.string.poster_separate));
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Encontra as views
     */
    //-----------------------------------------------------------------------------------------
    private void findViews(View view) {
        layoutDataList = view.findViewById(R.id.layoutDataList);
        layoutEmptyList = view.findViewById(R.id.layoutEmptyList);
        lstSeparatePosters = view.findViewById(R.id.lstSeparatePosters);
        fbAdd = view.findViewById(R.id.fbAdd);
    }
    //-----------------------------------------------------------------------------------------

    /**
     * Adiciona os listeners aos componentes do fragmento
     */
    //-----------------------------------------------------------------------------------------
    private void addListeners() {
        // The view model is created here, so initFragment's order (labels, views, listeners) must
        // stay ahead of any updateLst call.
        viewModel = new ViewModelProvider(this).get(PosterSeparateViewModel.class);
        // Downloads premise and dynamic data only when one of the three cached sources is null;
        // when all three are present, no dialog or request is made.
        if (PremiseSingleton.getPremiseCartazes() == null || Dynamic.getInstance() == null || Dynamic.getInstance().getContent() == null) {
            Observer<Boolean> posterJSONObserver = new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean response) {
                    // progressDialog is reached through the class name, so it is a static field
                    // shared by instances. It is dismissed on either result, and a false result
                    // also shows a short error toast.
                    PosterSeparateFragment.progressDialog.dismiss();
                    if (!response) {
                        Toast.makeText(PosterSeparateFragment.this.getContext(), "Não foi possível baixar as dinamicas", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            progressDialog = new CustomProgressDialog(getActivity(), getString(R.string.loading), false);
            progressDialog.show();
            // The fragment itself is the lifecycle owner, so this observer is removed when the
            // fragment is destroyed.
            viewModel.getLoadPremisePoster().observe(this, posterJSONObserver);
            viewModel.getPremisePoster();
        }

        fbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The scanner is built as an anonymous subclass with an empty onFinishScanning.
                // The list is refreshed by onResume when this fragment returns to the front.
                new ReadEanPosterActivityMLKit(getActivity()) {
                    @Override
                    public void onFinishScanning() {
                    }
                };
            }
        });

        lstSeparatePosters.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(getContext(), PosterMainActivity.class);
            // Passes the row's preview data and its poster id, as a string, to PosterMainActivity.
            intent.putExtra("dinamicas", posterList.get(position).toPosterPreview());
            intent.putExtra("idCartaz", "" + posterList.get(position).getCartazId());
            startActivity(intent);
        });

        lstSeparatePosters.setOnItemLongClickListener((parent, view, position, id) -> {
            // A long click opens the tabs screen with the row's product code and returns true,
            // which consumes the event so the plain click does not also fire.
            startActivity(new Intent(getContext(), PosterSeparateTabsActivity.class).putExtra("codigoProduto", posterList.get(position).getProductCode()));
            return true;
        });

        lstSeparatePosters.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // Index 0 is the delete item built in setSwipeMenuCreator; any other index does
                // nothing.
                switch (index) {
                    case 0:
                        Integer posterSeparateExternalCodeId = posterList.get(position).getCartazId();
                        GenericDAO genericDAO = GenericDAO.getInstance(getActivity().getApplicationContext());
                        // Deletes by the poster id as a string (cartazId 42 becomes "42");
                        // updateLst then rebuilds the list from the view model, so the deleted row
                        // disappears.
                        genericDAO.deletePosterSeparate(posterSeparateExternalCodeId.toString());

                        updateLst();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }
    //-----------------------------------------------------------------------------------------
}
