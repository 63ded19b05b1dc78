package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.media.audiofx.Visualizer;
import android.view.View;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowVisualizer;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class VisualizerTest extends AppTest {

    @Test
    public void theButtonShowsTheAnalyzersWaveformAndHidesIt() throws Exception {
        ActivityManager activityManager = (ActivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        ConfigurationInfo glEs3 = new ConfigurationInfo();
        glEs3.reqGlEsVersion = 0x30000;
        shadowOf(activityManager).setDeviceConfigurationInfo(glEs3);
        openTuner("Guitar E Standard", 110);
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
        assertEquals(SimpleGuitarTunerFragment.soundAnalyzer.samples.length * 2, view.bytes.length);

        button.performClick();
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertThrows(IllegalStateException.class, new ThrowingRunnable() {
            @Override
            public void run() {
                visualizer.getEnabled();
            }
        });
    }

    @Test
    public void withoutGlEs3TheButtonIsHidden() {
        openTuner("Guitar E Standard", 0);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.visualizer).getVisibility());
    }

    Visualizer tunerVisualizer() throws Exception {
        Object tuner = activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
        Field field = SimpleGuitarTunerFragment.class.getDeclaredField("visualizer");
        field.setAccessible(true);
        return (Visualizer) field.get(tuner);
    }
}
