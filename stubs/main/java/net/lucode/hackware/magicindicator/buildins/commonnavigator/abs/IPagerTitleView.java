// Stands in for MagicIndicator's IPagerTitleView (not served by any registry): a tab title (a View)
// told how far it is selected, 0 = not at all, 1 = fully.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelectionFraction(float fraction);
}
