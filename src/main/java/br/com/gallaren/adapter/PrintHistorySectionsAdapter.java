/*
 * Feeds a view pager with fragments added in order, each paired with the tab title at the same
 * index. addFragment appends to two parallel lists, and getItem, getPageTitle and getTabView read
 * them by position, so a page must be added before the pager asks for it.
 */
package br.com.gallaren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.gallaren.databinding.CustomTabBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of fragments given in order, each with its tab title. getTabView builds a tab's
 * custom_tab view showing that title.
 */
public class PrintHistorySectionsAdapter extends FragmentPagerAdapter {

    /**
     * Parallel to titles: index i of each list belongs to the same page, and addFragment is the
     * only place that grows them, so both sizes stay equal.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();

    public PrintHistorySectionsAdapter(FragmentManager fm) {
        super(fm);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    /**
     * Inflates with no parent, so the returned view is not attached and the caller places it, for
     * instance into a tab. A position past the added pages throws IndexOutOfBoundsException from
     * titles.get.
     */
    public View getTabView(Context context, int position) {
        CustomTabBinding tabBinding = CustomTabBinding.inflate(LayoutInflater.from(context));
        tabBinding.customText.setText(titles.get(position));
        return tabBinding.getRoot();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getCount() {
        // Equals the number of titles too, since both lists grow together.
        return fragments.size();
    }
}
