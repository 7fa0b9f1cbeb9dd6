// Small working replacement for MagicIndicator's IPagerIndicator (hackware1993), written from this
// app's callers; not the library's code. CommonNavigator hands it the selected title's view.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

public interface IPagerIndicator {

    void onTitleSelected(View title);
}
