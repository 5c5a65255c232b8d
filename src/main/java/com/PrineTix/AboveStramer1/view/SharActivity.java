/*
 * Builds the invitation text once from R.string.share_text and the signed-in user's account name,
 * shows it, and sends the same string to a system chooser when the share button is tapped. The
 * screen has no presenter and loads nothing afterwards.
 */
package com.PrineTix.AboveStramer1.view;

import allbase.base.AllPrames;
import allbase.base.MvpAcitivity;
import allbase.utils.UserDataManager;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.PrineTix.AboveStramer1.R;

/**
 * Invite a friend: shows the invitation text with the user's account and hands it to the system's share.
 */
public class SharActivity extends MvpAcitivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setstatuesColor = false;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getstatusColor() {
        return 0;
    }

    @Override
    protected int getLaoutsId() {
        return R.layout.sharactivity;
    }

    @Override
    protected void initInjector() {
        isPresenter = false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ViewHight(findViewById(R.id.view_top));
        // Formatted once and captured by the share click, so what is shared always matches what is
        // shown, even if the stored user changes later.
        final String text = getString(R.string.share_text, UserDataManager.getInstance().getUser().getAccountname());
        ((TextView) findViewById(R.id.share_txt)).setText(text);
        findViewById(R.id.back_click).setOnClickListener(v -> finish());
        findViewById(R.id.share_click).setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, text);
            // createChooser asks for a target app on every share, titled with R.string.share,
            // instead of using a remembered default.
            startActivity(Intent.createChooser(intent, getString(R.string.share)));
        });
    }

    @Override
    protected void getData() {
    }

    @Override
    protected void threadEvent(AllPrames event) {
    }
}
