/*
 * Feeds a ViewPager with fragments and titles through FragmentStatePagerAdapter. Fragments are
 * added one by one with chained addFragment calls, and titles are set as a separate array matched
 * by position. The page count follows the fragment list alone, so a missing or short title array
 * yields null titles rather than an error.
 */
package me.Zenridor.DentistManager.ui.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import me.Zenridor.DentistManager.ui.BaseFragment;

public class WDViewPagerAdapter extends FragmentStatePagerAdapter {

  private String[] titles;
  private Context context;
  private ArrayList<BaseFragment> fragments;

  public WDViewPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // A position beyond the title array gives a null title instead of throwing.
    return titles != null && position < titles.length ? titles[position] : null;
  }

  @Override
  public Fragment getItem(int position) {
    // Null for a position with no fragment; getCount keeps the pager within range.
    return fragments != null && position < fragments.size() ? fragments.get(position) : null;
  }

  @Override
  public int getCount() {
    return fragments != null ? fragments.size() : 0;
  }

  public WDViewPagerAdapter setTitles(String[] titles) {
    this.titles = titles;
    return this;
  }

  public WDViewPagerAdapter addFragment(BaseFragment fragment) {
    if (fragments == null) {
      // The list is created on first add, so getFragments returns null until then.
      fragments = new ArrayList<>();
    }
    // Adding does not notify the pager; the new page is picked up only when the pager next reads
    // getCount.
    fragments.add(fragment);
    return this;
  }

  public String[] getTitles() {
    return titles;
  }

  public ArrayList<BaseFragment> getFragments() {
    return fragments;
  }
}
