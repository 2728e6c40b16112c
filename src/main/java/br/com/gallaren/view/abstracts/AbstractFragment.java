package br.com.gallaren.view.abstracts;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import br.com.gallaren.view.dialog.CustomProgressDialog;

/**
 * Base of the fragments that DashboardActivity shows in its content frame. openNewFragment passes
 * the layout name as the "dsView" argument and the menu's data as "parameters". onCreateView
 * inflates the dsView layout and hands it to initFragment; a fragment that inflates its own layout
 * overrides onCreateView, and then initFragment is not called.
 */
public abstract class AbstractFragment extends Fragment {

    /**
     * One dialog shared by all these fragments. Each fragment assigns its own before showing it.
     */
    protected static CustomProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        String dsView = requireArguments().getString("dsView");
        int layoutId = getResources().getIdentifier(dsView, "layout", requireContext().getPackageName());
        View view = inflater.inflate(layoutId, container, false);
        initFragment(view, savedInstanceState);
        return view;
    }

    /**
     * Finds the views of viewRoot and starts the screen.
     */
    public abstract void initFragment(View viewRoot, Bundle savedInstanceState);
}
