// Small working replacement for MagicIndicator's ViewPagerHelper (hackware1993), written from this
// app's callers; not the library's code. Forwards the pager's selection to the navigator, starting
// with the current page.
package net.lucode.hackware.magicindicator;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerHelper {

    public static void bind(final MagicIndicator magicIndicator, ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                magicIndicator.getNavigator().onPageSelected(position);
            }
        });
        magicIndicator.getNavigator().onPageSelected(viewPager.getCurrentItem());
    }
}
