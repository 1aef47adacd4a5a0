package app.main.listener;

import androidx.viewpager.widget.ViewPager;

import com.RaldaDex.FathersDayGreetingCards.MainActivity;

/**
 * Swiping the pager marks the tab with the same index as selected.
 */
public class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public MainActivity activity;

    public PageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabHost.setSelectedNavigationItem(position);
    }
}
