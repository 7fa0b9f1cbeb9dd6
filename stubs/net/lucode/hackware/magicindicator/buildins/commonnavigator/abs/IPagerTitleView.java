// Small working replacement for MagicIndicator's IPagerTitleView (hackware1993), written from this
// app's callers; not the library's code. CommonNavigator tells each title when it is selected.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
