package com.PrineTix.AboveStramer1.custom.cardslideview;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes and fills the card view of one item of a CardSlideView.
 */
public interface CardHolder<T> {
    View onCreateView(LayoutInflater inflater, ViewGroup container);

    void onBindView(View view, T data, int position);
}
