/*
 * Screen that only inflates the activity_about layout; it reads no extras and holds no state of
 * its own.
 */
package com.norvadex.coupleselfie.Activitys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.norvadex.coupleselfie.R;

public class AboutActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
