package br.com.gallaren.view.menus.printHistoric;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import br.com.gallaren.R;
import br.com.gallaren.adapter.PrintHistorySectionsAdapter;
import br.com.gallaren.databinding.FragmentPrintHistoryBinding;
import br.com.gallaren.view.abstracts.AbstractFragment;
import br.com.gallaren.view.menus.tags.ToolbarTitleIntf;

/**
 * Print history (drawer entry nav_print_historic) in tabs. Its tab lists the selected store's loose
 * print lots of the last three days; a lot opens PrintTagsLotActivity to print it again.
 */
public class PrintHistoryMainFragment extends AbstractFragment {

    private FragmentPrintHistoryBinding binding;

    @Override
    public void initFragment(View viewRoot, Bundle savedInstanceState) {
        binding = FragmentPrintHistoryBinding.bind(viewRoot);

        if (getActivity() instanceof ToolbarTitleIntf) {
            ((ToolbarTitleIntf) getActivity()).setToolbarTitle(getString(R.string.nav_print_historic_title));
        }

        PrintHistorySectionsAdapter adapter = new PrintHistorySectionsAdapter(getChildFragmentManager());
        adapter.addFragment(new TabHistorySingleFragment(), "AVULSOS");
        binding.viewPagerHistoryAvulsos.setAdapter(adapter);
        binding.printTabsHistory.setupWithViewPager(binding.viewPagerHistoryAvulsos);
        for (int i = 0; i < binding.printTabsHistory.getTabCount(); i++) {
            binding.printTabsHistory.getTabAt(i).setCustomView(adapter.getTabView(getContext(), i));
        }

        // The tab can load its lots only once the pager has attached it, so it is started when
        // its view exists.
        getChildFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, @Nullable Bundle savedInstanceState) {
                if (f instanceof TabHistorySingleFragment) {
                    ((TabHistorySingleFragment) f).ConfigureLiveDate();
                }
            }
        }, false);
    }
}
