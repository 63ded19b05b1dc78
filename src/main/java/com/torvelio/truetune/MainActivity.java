/*
 * Hosts every screen in the activity's content area. On first creation it adds the tuning list,
 * and the menu swaps in the hashtag timeline or the terms through show, which puts each change on
 * the back stack so Back undoes it. Before that, onCreate records in a static flag whether the
 * device reports OpenGL ES 3.0 for the tuner, and it asks for the microphone if that is not yet
 * granted.
 */
package com.torvelio.truetune;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class MainActivity extends AppCompatActivity implements TimelineFragment.FragmentInteractionListener {
    /** Read by the tuner, which hides its visualizer button when this is false. */
    public static boolean supportsGlEs3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        // reqGlEsVersion holds the major version in its high 16 bits, so 0x30000 means 3.0; a
        // device that reports 0x20000 (2.0) leaves the flag false.
        supportsGlEs3 = activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000;

        // The sound analyzer records from the microphone.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                != PackageManager.PERMISSION_GRANTED) {
            // The answer comes back asynchronously, so the list below is added without waiting for
            // the user's choice.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
        }

        // After a configuration change the fragment manager restores the list itself; adding it
        // again would put a second copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new MainActivityFragment())
                    .commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_timeline) {
            Bundle args = new Bundle();
            // The timeline gets its search term under the "message" key; here it is the guitar
            // hashtag.
            args.putString("message", "#guitar");
            TimelineFragment timeline = new TimelineFragment();
            timeline.setArguments(args);
            show(timeline);
            return true;
        }
        if (id == R.id.action_terms) {
            show(new TermsFragment());
            return true;
        }

        // action_settings is handled by the tuner fragment.
        return super.onOptionsItemSelected(item);
    }

    /** Replaces the content with the fragment; Back returns to the previous screen. */
    void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment)
                .addToBackStack(null)
                .commit();
    }
}
