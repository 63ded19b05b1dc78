/*
 * Checks MainActivity's entry points through its UI: the 31 tunings listed at start and the
 * microphone request, a tapped row opening its tuner, the tuner's settings item, its website and
 * rate buttons, and the terms menu item replacing the content.
 */
package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTest {

    @Test
    public void startListsEveryTuning() {
        startApp();
        ListView list = activity.findViewById(android.R.id.list);
        // Indices run from 0 to 30, so the first and last names pin both ends of the order that
        // Tuning.getNames gives.
        assertEquals(31, list.getCount());
        assertEquals("Guitar E Standard", list.getItemAtPosition(0));
        assertEquals("Banjo G Standard 432", list.getItemAtPosition(30));
        // The microphone is asked for at start, since the tuner needs it.
        assertEquals(Manifest.permission.RECORD_AUDIO,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void tappingATuningOpensItsTuner() {
        // A 0 Hz tone feeds only zeros, so no pitch is found and only the tuner's fixed labels are
        // checked.
        openTuner("Ukulele Standard", 0);
        assertEquals("Ukulele Standard", text(R.id.tuning_mode));
    }

    @Test
    public void settingsItemOnTheTunerStartsSettings() {
        openTuner("Guitar E Standard", 0);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        // The settings item starts an activity rather than swapping a fragment, so it shows up as
        // a started intent.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void websiteAndRateOpenTheirPages() {
        openTuner("Guitar E Standard", 0);
        activity.findViewById(R.id.website2).performClick();
        assertViewing("https://twitter.com/example_account");
        activity.findViewById(R.id.rate2).performClick();
        assertViewing("https://play.google.com/store/apps/details?id=com.torvelio.truetune");
    }

    @Test
    public void termsItemShowsTheTerms() {
        startApp();
        shadowOf(activity).clickMenuItem(R.id.action_terms);
        // The replace transaction runs only when the looper idles, which is why the checks follow
        // this call.
        idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TermsFragment);
        assertTrue(activity.findViewById(android.R.id.content).isShown());
    }
}
