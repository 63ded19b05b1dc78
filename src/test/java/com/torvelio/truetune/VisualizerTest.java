/*
 * Robolectric tests for the visualizer button, which shows and hides a waveform view fed by a
 * Visualizer attached to the tuner. They cover a working capture, a microphone whose recorder
 * cannot be set up, a Visualizer that cannot be created, and a device that never reports OpenGL ES
 * 3. Before opening the tuner, most tests report GL ES 3 through the ActivityManager shadow. They
 * then read the fragment's private visualizer by reflection to trigger a capture or check its
 * state. Per-test @Config shadows swap in the failing AudioRecord and Visualizer.
 */
package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.AudioRecord;
import android.media.audiofx.Visualizer;
import android.view.View;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VisualizerTest extends AppTest {

    /** A microphone whose recorder cannot be set up. */
    @Implements(AudioRecord.class)
    public static class NoMicrophone {
        /**
         * Returning ERROR for the minimum buffer size makes recorder setup fail, which the test
         * expects to surface as the microphone toast.
         */
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channels, int format) {
            return AudioRecord.ERROR;
        }
    }

    /** An audio output that gives no visualizer. */
    @Implements(Visualizer.class)
    public static class NoVisualizer {
        @Implementation
        protected void __constructor__(int audioSession) {
            throw new UnsupportedOperationException("no visualizer");
        }
    }

    static void reportGlEs3() {
        ActivityManager activityManager = (ActivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo glEs3 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the upper 16 bits and the minor in the lower,
        // so 0x30000 reads as 3.0.
        glEs3.reqGlEsVersion = 0x30000;
        shadowOf(activityManager).setDeviceConfigurationInfo(glEs3);
    }

    @Test
    public void theButtonShowsTheAnalyzersWaveformAndHidesIt() throws Exception {
        reportGlEs3();
        openTuner("Guitar E Standard", 110);
        // Blocks until the frequency text is filled in, so the analyzer is running before the
        // button is tapped.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(R.id.freqText).isEmpty();
            }
        });
        View button = activity.findViewById(R.id.visualizer);
        VisualizerView view = activity.findViewById(R.id.myvisualizerview);
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertEquals(View.VISIBLE, view.getVisibility());
        final Visualizer visualizer = tunerVisualizer();
        assertTrue(visualizer.getEnabled());
        ((ShadowVisualizer) Shadow.extract(visualizer)).triggerDataCapture();
        // One triggered capture must leave the view holding twice as many bytes as the analyzer
        // has samples.
        assertEquals(SimpleGuitarTunerFragment.soundAnalyzer.samples.length * 2, view.bytes.length);

        button.performClick();
        assertEquals(View.INVISIBLE, view.getVisibility());
        // A released Visualizer throws IllegalStateException from getEnabled, so this shows that
        // the second tap released it.
        assertThrows(IllegalStateException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                visualizer.getEnabled();
            }
        });
    }

    @Test
    @Config(shadows = NoMicrophone.class)
    public void withAFailedMicrophoneTheWaveformStaysEmpty() throws Exception {
        // Clears the static analyzer first, so the tuner opened below does not reuse one left by
        // an earlier test.
        SimpleGuitarTunerFragment.soundAnalyzer = null;
        reportGlEs3();
        openTuner("Guitar E Standard", 110);
        assertEquals("The are problems with your microphone :(", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.visualizer).performClick();
        ((ShadowVisualizer) Shadow.extract(tunerVisualizer())).triggerDataCapture();
        // With no working microphone, a capture still leaves the view's bytes null.
        assertNull(((VisualizerView) activity.findViewById(R.id.myvisualizerview)).bytes);
    }

    @Test
    @Config(shadows = NoVisualizer.class)
    public void aVisualizerThatFailsIsReportedAndTheButtonTriesAgain() throws Exception {
        reportGlEs3();
        openTuner("Guitar E Standard", 110);
        View button = activity.findViewById(R.id.visualizer);
        // Toasts are reset on each pass, so each tap must raise its own failure toast and leave
        // the field null.
        for (int tap = 0; tap < 2; tap++) {
            ShadowToast.reset();
            button.performClick();
            assertEquals("Failed to create visualizer", ShadowToast.getTextOfLatestToast());
            assertNull(tunerVisualizer());
        }
    }

    @Test
    public void withoutGlEs3TheButtonIsHidden() {
        openTuner("Guitar E Standard", 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.visualizer).getVisibility());
    }

    Visualizer tunerVisualizer() throws Exception {
        // The tuner fragment sits in the activity's content container; its visualizer field is
        // private, so reflection reads it.
        Object tuner = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Field field = SimpleGuitarTunerFragment.class.getDeclaredField("visualizer");
        field.setAccessible(true);
        return (Visualizer) field.get(tuner);
    }
}
