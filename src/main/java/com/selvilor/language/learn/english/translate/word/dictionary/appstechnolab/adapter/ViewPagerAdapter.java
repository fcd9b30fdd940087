/*
 * Keeps parallel lists of fragments and titles for a FragmentPagerAdapter. addFragment appends to
 * both lists, so index i in one always matches index i in the other, and the pager reads its
 * pages, count and titles by that index.
 */
package com.selvilor.language.learn.english.translate.word.dictionary.appstechnolab.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The pages of a ViewPager with the titles its TabLayout shows.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragmentList = new ArrayList<>();
    private final ArrayList<String> titleList = new ArrayList<>();

    /**
     * The name is not used.
     */
    public ViewPagerAdapter(FragmentManager manager, String name) {
        super(manager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragmentList.add(fragment);
        titleList.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end throws from ArrayList.get, just as getItem does.
        return titleList.get(position);
    }
}
