/*
 * Supplies a four-page tabbed pager. The constructor reads the four tab titles from string
 * resources once, getCount fixes the page count at 4, getPageTitle returns the cached title by
 * index, and getItem builds a fresh fragment each time the pager asks for a page. The activity is
 * held only through a WeakReference and is passed to each fragment through setContext, along with
 * a flag that is true only for the page built in the default branch.
 */
package br.com.gallaren.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.gallaren.R;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateFormatFragment;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparatePromotionFragment;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateSaveFragment;
import br.com.gallaren.view.menus.posterSeparate.PosterSeparateThemeFragment;

import java.lang.ref.WeakReference;

public class PosterSeparateAdapter extends FragmentPagerAdapter {
    String[] tabname = new String[4];
    /**
     * Weak so the adapter does not keep the activity alive; every get() below assumes the activity
     * is still reachable and would throw a NullPointerException otherwise.
     */
    private WeakReference<Activity> context;


    public PosterSeparateAdapter(Activity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.context = new WeakReference<>(activity);
        setTabName();
    }

    /**
     * Runs from the constructor, so the activity must exist when the adapter is built; the titles
     * are read only here and are not refreshed later.
     */
    private void setTabName() {
        tabname[0] = context.get().getResources().getString(R.string.poster_separate_tab_1);
        tabname[1] = context.get().getResources().getString(R.string.poster_separate_tab_2);
        tabname[2] = context.get().getResources().getString(R.string.poster_separate_tab_3);
        tabname[3] = context.get().getResources().getString(R.string.poster_separate_tab_4);
    }

    @Override
    public Fragment getItem(int position) {
        // Each call returns a new fragment instance, so no fragment state is shared between calls.
        switch (position) {
            case 1: {
                PosterSeparateFormatFragment posterSeparateFormatFragment = new PosterSeparateFormatFragment();
                posterSeparateFormatFragment.setContext(context.get(), false);
                return posterSeparateFormatFragment;
            }

            case 2: {
                PosterSeparateThemeFragment posterSeparateThemeFragment = new PosterSeparateThemeFragment();
                posterSeparateThemeFragment.setContext(context.get(), false);
                return posterSeparateThemeFragment;
            }

            case 3: {
                PosterSeparateSaveFragment posterSeparateSaveFragment = new PosterSeparateSaveFragment();
                posterSeparateSaveFragment.setContext(context.get(), false);
                return posterSeparateSaveFragment;
            }

            // Position 0 lands here, as does any position outside 1 to 3; this is the only page
            // whose setContext flag is true.
            default: {
                PosterSeparatePromotionFragment posterSeparatePromotionFragment = new PosterSeparatePromotionFragment();
                posterSeparatePromotionFragment.setContext(context.get(), true);
                return posterSeparatePromotionFragment;
            }

        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Indexes the four-entry array directly, so it relies on the pager asking only for
        // positions 0 to 3, as getCount declares.
        return tabname[position];
    }

    @Override
    public int getCount() {
        return 4;
    }

}
