// Stands in for MagicIndicator's IPagerIndicator (not served by any registry): a View drawn over the
// tab titles that marks the current position between them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

public interface IPagerIndicator {

    void onPositionChanged(List<View> titleViews, int position, float positionOffset);
}
