// Small working replacement for MagicIndicator's IPagerNavigator (hackware1993), written from this
// app's callers; not the library's code. MagicIndicator hosts it; ViewPagerHelper forwards page
// selection to it.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageSelected(int position);
}
