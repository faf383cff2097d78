package com.peltavel.zjdj.base;

import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: an AppCompatActivity, for the support toolbar and fragment manager.
 */
public class BaseActivity extends AppCompatActivity {
}
