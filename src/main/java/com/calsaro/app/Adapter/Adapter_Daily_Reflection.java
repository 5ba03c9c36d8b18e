/*
 * Pager adapter that supplies one Fragment_Daily_Reflection per page, built from the page index
 * and the chosen language.
 */
package com.calsaro.app.Adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.calsaro.app.Fragment.Fragment_Daily_Reflection;

public class Adapter_Daily_Reflection extends FragmentPagerAdapter {
    private String language;


    public Adapter_Daily_Reflection(FragmentManager fm, String language) {
        super(fm);
        this.language = language;
    }

    @Override
    public int getCount() {
        // One page for each day of the longest year, 366 days.
        return 366;
    }

    @Override
    public Fragment getItem(int position) {

        // Each page gets a new fragment from its index, 0 to 365, and the language passed to the
        // constructor.
        return Fragment_Daily_Reflection.newInstance(position,language);
    }


    @Override
    public long getItemId(int position) {
        // The page index doubles as the item id, and FragmentPagerAdapter uses it to tag and find
        // each page's fragment.
        return position;
    }




}
