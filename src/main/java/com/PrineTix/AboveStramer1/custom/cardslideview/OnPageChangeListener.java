/*
 * The callback CardSlideView calls with the index of a newly selected page.
 */
package com.PrineTix.AboveStramer1.custom.cardslideview;

public interface OnPageChangeListener {
    void onPageSelected(int position);
}
