package com.torvelio.truetune;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the tuner's settings item opens. The app reads no setting yet, so it shows only
 * its title.
 */
public class SettingsActivity extends AppCompatActivity {
}
