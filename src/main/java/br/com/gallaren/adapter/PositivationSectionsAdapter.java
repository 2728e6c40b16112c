/*
 * Builds a two-tab pager over a Positivation. setPositivation splits its items by getPositivado:
 * false items go to the first tab (pending) and true items to the second, and each tab title shows
 * its count. Both tabs use PositivationMasonryFragment, given the activity, its half of the data
 * and a flag that is true only for the first tab. The activity is held weakly, yet the constructor
 * and getItem dereference it, so it must still be alive when they run.
 */
package br.com.gallaren.adapter;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import br.com.gallaren.R;
import br.com.gallaren.model.menus.positivation.Positivation;
import br.com.gallaren.model.menus.positivation.PositivationContent;
import br.com.gallaren.view.menus.positivation.PositivationMasonryFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PositivationSectionsAdapter extends FragmentPagerAdapter {

    /**
     * One title per tab, filled by setTabName; index 0 pending, index 1 positived.
     */
    String[] tabname = new String[2];
    private WeakReference<Activity> context;
    private Positivation pendentPositivation;
    private Positivation positivedPositivation;

    public PositivationSectionsAdapter(Activity context , FragmentManager fm , Positivation positivation) {
        super(fm);
        // Both containers are created once; later setPositivation calls only replace their
        // content.
        this.pendentPositivation = new Positivation();
        this.positivedPositivation = new Positivation();
        this.context = new WeakReference<>(context);
        setPositivation(positivation);
    }

    /**
     * Items with getPositivado true go to positivedPositivation, the rest to pendentPositivation,
     * and the tab titles are rebuilt. Nothing is notified here, so the pager is not refreshed by
     * this call.
     */
    public void setPositivation(Positivation positivation){
        List<PositivationContent> localPositivation = positivation.getContent();
        List<PositivationContent> local1 = new ArrayList<PositivationContent>();
        List<PositivationContent> local2 = new ArrayList<PositivationContent>();
        for(int i = 0 ; i < localPositivation.size() ; i++){
            if(localPositivation.get(i).getPositivado())
                local1.add(localPositivation.get(i));
            else
                local2.add(localPositivation.get(i));
        }
        this.pendentPositivation.setContent(local2);
        this.positivedPositivation.setContent(local1);
        setTabName(positivation);
    }

    private void setTabName(Positivation positivation) {
        // Despite the names, positivada counts items not yet positivado (tab 0) and espontanea
        // counts positivado ones (tab 1). With 3 items of which 1 is positivado, tab 0 shows "(2)"
        // and tab 1 shows "(1)".
        int positivada = 0;
        int espontanea = 0;

        for(int i = 0 ; i < positivation.getContent().size() ; i++){
            if(positivation.getContent().get(i).getPositivado())
                espontanea++;
            else
                positivada++;
        }

        this.tabname[0] = context.get().getResources().getString(R.string.positivation_tab_1) + " (" + positivada + ")";
        this.tabname[1] = context.get().getResources().getString(R.string.positivation_tab_2) + " (" + espontanea + ")";
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment exists yet for that position, so
        // later data changes do not rebuild existing pages.
        Fragment fragment = new PositivationMasonryFragment();

        if(position == 0){
            ((PositivationMasonryFragment)fragment).setContext( context.get() ,this.pendentPositivation, true );
        }else
            ((PositivationMasonryFragment)fragment).setContext( context.get() ,this.positivedPositivation, false );

        return fragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Valid only for positions 0 and 1, matching getCount.
        return tabname[position];
    }

    @Override
    public int getCount() {
        return 2;
    }
}
