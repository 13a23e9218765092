/*
 * Activity that, once the base activity is created, shows the R.layout.info layout as its whole
 * screen and keeps no state of its own.
 */
package com.evvetix.psaltic;

import android.os.Bundle;

import compat.CompatActivity;

/**
 * About screen, opened from the start screen's menu.
 */
public class info extends CompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
    }
}
