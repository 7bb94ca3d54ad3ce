package com.norvadex.coupleselfie.Activitys;

import android.os.Bundle;

import c.b.k.m;

import com.norvadex.coupleselfie.R;

/**
 * Static screen that only inflates activity_about. No state is read or saved.
 */
public class AboutActivity extends m {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
