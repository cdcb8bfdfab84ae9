package com.ralbebex.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Example
 *
 * <pre>
 * TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_function);
 * ViewPager viewPager = (ViewPager) findViewById(R.id.vp);
 * TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
 * adapter.addFragment(new HomeFragment1()).addTitle("关注");
 * adapter.addFragment(new HomeFragment2()).addTitle("新发现");
 * adapter.addFragment(new HomeFragment3()).addTitle("农场");
 * viewPager.setAdapter(adapter);
 * // 设置ViewPager的预加载页面数量为fragment的数量
 * viewPager.setOffscreenPageLimit(adapter.getCount());
 * <p>
 * // 关联ViewPager
 * tabLayout.setupWithViewPager(viewPager);
 * <p>
 * tabLayout.getTabAt(0).select();
 * </pre>
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    /**
     * Titles are paired with fragments by list index, so both lists must grow in the same order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<String> titles = new ArrayList<>();

    public TabPagerAdapter(FragmentManager fm) {
        super(fm);
    }


    /**
     * 添加Fragment
     *
     * @param fragment Fragment
     * @return TabPagerAdapter
     */
    public TabPagerAdapter addFragment(Fragment fragment) {
        fragments.add(fragment);
        return this;
    }

    /**
     * 添加tab标题---注意:请在addFragment调用后调用
     *
     * @param title tab中文
     */
    public void addTitle(String title) {
        // Call once per addFragment and in the same order, or a tab shows another page's title.
        titles.add(title);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles every tab is untitled, but a list shorter than the fragment list still
        // throws for positions past its end.
        if (titles == null || titles.size() == 0) {
            return "";
        }
        return titles.get(position);
    }

}
