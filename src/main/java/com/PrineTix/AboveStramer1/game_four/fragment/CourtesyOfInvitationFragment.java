/*
 * Fragment that only inflates its layout; it has no state or logic of its own.
 */
package com.PrineTix.AboveStramer1.game_four.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.PrineTix.AboveStramer1.R;

/**
 * The invitation page of SocialContact2Activity.
 */
public class CourtesyOfInvitationFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.courtesyofinvitationfragment, container, false);
    }
}
