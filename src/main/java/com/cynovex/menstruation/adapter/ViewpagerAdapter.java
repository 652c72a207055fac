/*
 * Serves a fixed list of already created fragments to a pager: getCount is the list size and
 * getItem returns the fragment at that index, the same instance each time.
 */
package com.cynovex.menstruation.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewpagerAdapter extends FragmentStatePagerAdapter {

    public List<Fragment> pages;

    public ViewpagerAdapter(@NonNull FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return pages.get(i);
    }

}
