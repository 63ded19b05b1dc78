/*
 * Base for the Robolectric tests. It builds MainActivity through its lifecycle, feeds a generated
 * sine to the app's AudioRecord through a ShadowAudioRecord source, taps a tuning row, and pumps
 * the main looper while the analyzer's timer thread posts results. toneHz is static and volatile,
 * so a later playTone from the test thread changes the pitch of a source the timer thread is
 * already reading. closeApp runs after each test, tearing down the activity and clearing the audio
 * source.
 */
package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;


import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.concurrent.Callable;

/** Starts MainActivity as a user would, and plays a tone into the microphone. */
abstract class AppTest {
    ActivityController<MainActivity> controller;
    MainActivity activity;
    static volatile double toneHz;

    void startApp() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /** Grants the microphone, plays a sine at hz, starts the app and taps the tuning's row. */
    void openTuner(String tuningName, double hz) {
        Application application = RuntimeEnvironment.getApplication();
        // The grant must come before startApp, because MainActivity checks the permission in
        // onCreate.
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO);
        playTone(hz);
        startApp();
        ListView list = activity.findViewById(android.R.id.list);
        // Rows are matched by exact tuning name and the first match is tapped; an unknown name
        // fails the test.
        for (int i = 0; i < list.getCount(); i++) {
            if (tuningName.equals(list.getItemAtPosition(i))) {
                shadowOf(list).performItemClick(i);
                // Idling runs the committed fragment transaction, so the tuner's views exist when
                // this returns.
                idle();
                return;
            }
        }
        fail("no tuning " + tuningName);
    }

    static void playTone(double hz) {
        toneHz = hz;
        ShadowAudioRecord.setSourceProvider(new ShadowAudioRecord.AudioRecordSourceProvider() {
            @Override
            public ShadowAudioRecord.AudioRecordSource get(final AudioRecord record) {
                return new ShadowAudioRecord.AudioRecordSource() {
                    // phase is kept in the source, so successive reads continue one unbroken sine
                    // instead of restarting at zero.
                    double phase;

                    @Override
                    public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                        for (int i = 0; i < size; i++) {
                            // An amplitude of 10000 gives an RMS near 7071, far above the
                            // analyzer's silence limit of 100; with toneHz at 0 the phase never
                            // moves and every sample is 0.
                            data[offset + i] = (short) (10000 * Math.sin(phase));
                            // The step is 2π·f/rate and is read anew for each sample: 110 Hz at
                            // 44100 advances about 0.01567 rad.
                            phase += 2 * Math.PI * toneHz / record.getSampleRate();
                        }
                        return size;
                    }
                };
            }
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs what the analyzer posts until the condition holds, for up to five seconds. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each pass runs pending main-looper tasks, where TunerObserver's posts update the views,
        // then sleeps 20 ms so the timer thread can analyse more blocks.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The app's last start was a page opened in a viewer. */
    void assertViewing(String url) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
    }

    String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @After
    public void closeApp() {
        if (controller != null) {
            // Pausing, stopping and destroying runs the fragments' teardown, after which TunerTest
            // expects the timer gone. Nulling controller makes a second call, such as @After after
            // a manual call, skip the lifecycle.
            controller.pause().stop().destroy();
            controller = null;
        }
        ShadowAudioRecord.clearSource();
    }
}
