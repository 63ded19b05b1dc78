/*
 * Exercises the tuner end to end. A sine from AppTest reaches the analyzer, TunerObserver posts
 * the result, and each test waits until freqText shows the tone before it checks the string name,
 * number, offset, colours and gauge. Other tests restart a stopped analyzer, check that closing
 * the app leaves no timer and brings no further notifications, check that silence shows no pitch,
 * and call findFrequency and Tuning.findRange directly with worked values.
 */
package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.TextView;

import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class TunerTest extends AppTest {
    /**
     * The same green that MyGaugeView uses for its centre tick marks a string in tune.
     */
    static final int GREEN = Color.rgb(34, 139, 34);

    double shownFrequency() {
        String shown = text(R.id.freqText);
        // Empty text, as under silence, counts as 0; otherwise the " Hz" suffix is stripped before
        // parsing.
        return shown.isEmpty() ? 0 : Double.parseDouble(shown.replace(" Hz", ""));
    }

    Callable<Boolean> showing(final double hz) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // A 0.3 Hz window lets an estimate close to the tone count as showing it.
                return Math.abs(shownFrequency() - hz) < 0.3;
            }
        };
    }

    int colorOf(int id) {
        return ((TextView) activity.findViewById(id)).getCurrentTextColor();
    }

    @Test
    public void aStringInTuneShowsGreenAtTheMiddle() throws Exception {
        openTuner("Guitar E Standard", 110);
        waitFor(showing(110));
        assertEquals("A", text(R.id.string_num));
        assertEquals("5", text(R.id.pitch));
        // TunerObserver puts 110 Hz at deviation 50, the middle of A's range, and the shown offset
        // is 0.
        assertEquals("0", text(R.id.tonepercent));
        assertEquals(GREEN, colorOf(R.id.markerTop));
        assertEquals(GREEN, colorOf(R.id.markerBottom));
        // Deviation 50 also makes setActionButtonState mark the button tuned, and its background
        // turns green.
        assertEquals(GREEN, ((ColorDrawable) activity.findViewById(R.id.btnAction).getBackground()).getColor());
        MyGaugeView gauge = activity.findViewById(R.id.gauge_view);
        assertEquals(50, gauge.targetValue, 0);

        // Below the note the deviation is scaled over [lowerBound, frequency], above it over
        // [frequency, upperBound]: for A, 96.215 and 128.4.
        playTone(104);
        waitFor(showing(104));
        assertEquals("A", text(R.id.string_num));
        // 104 Hz gives round(50·(104−96.215)/(110−96.215)) = round(28.24) = 28 on the gauge, shown
        // as 28−50 = −22.
        assertEquals("-22", text(R.id.tonepercent));
        assertEquals(28, gauge.targetValue, 0);
        assertEquals(Color.RED, colorOf(R.id.markerTop));
        // Off the note, the top and bottom markers take two different reds.
        assertEquals(Color.rgb(255, 36, 0), colorOf(R.id.markerBottom));
        assertEquals(Color.RED, ((ColorDrawable) activity.findViewById(R.id.btnAction).getBackground()).getColor());
        playTone(116);
        waitFor(showing(116));
        // 116 Hz gives round(50+50·6/18.4) = round(66.3) = 66, shown as 16.
        assertEquals("16", text(R.id.tonepercent));
    }

    @Test
    public void eachTuningNumbersItsStrings() throws Exception {
        // Each case holds a tuning, the frequency of one of its strings, and the string number
        // expected in R.id.pitch.
        String[][] cases = {
                {"Banjo G Standard", "196", "3"},
                {"Ukulele Standard", "392", "4"},
                {"Bass E Standard", "41.2", "4"},
        };
        for (String[] c : cases) {
            openTuner(c[0], Double.parseDouble(c[1]));
            waitFor(showing(Double.parseDouble(c[1])));
            assertEquals(c[0], c[2], text(R.id.pitch));
            // Closing by hand between cases gives each tuning a fresh activity; the @After call
            // that follows then skips the lifecycle.
            closeApp();
        }
    }

    @Test
    public void leavingTheTunerStopsTheAnalysisAndResumingGoesOn() throws Exception {
        openTuner("Guitar E Standard", 110);
        waitFor(showing(110));

        // A stopped analyzer starts again when the tuner resumes.
        SimpleGuitarTunerFragment.soundAnalyzer.stop();
        controller.pause().resume();
        playTone(146.8);
        waitFor(showing(146.8));
        assertEquals("D", text(R.id.string_num));

        // A one-element array lets the anonymous observer count notifications, since captured
        // locals must be effectively final.
        final int[] heard = {0};
        SimpleGuitarTunerFragment.soundAnalyzer.addObserver(new Observer() {
            @Override
            public void update(Observable observable, Object frequency) {
                heard[0]++;
            }
        });
        closeApp();
        assertFalse(AppGlobals.timerRunning);
        assertNull(AppGlobals.timer);
        int heardAtDestroy = heard[0];
        // 300 ms is three analysis periods of 100 ms, so any leftover task would have notified in
        // that time.
        Thread.sleep(300);
        assertEquals(heardAtDestroy, heard[0]);
    }

    @Test
    public void silenceShowsNoPitch() throws Exception {
        openTuner("Guitar E Standard", 0);
        // Three periods of zero samples fail the RMS check, so nothing is posted and the text
        // stays empty while the timer keeps running.
        Thread.sleep(300);
        idle();
        assertTrue(AppGlobals.timerRunning);
        assertEquals("", text(R.id.freqText));
    }

    @Test
    public void analyzerFindsTheFundamentalNotAnOvertone() throws Exception {
        // The default 44100 Hz gives maxLag ceil(44100/20)+1 = 2206, so the block holds 4412
        // samples.
        AppGlobals analyzer = new AppGlobals();
        short[] block = new short[analyzer.samples.length];
        for (int i = 0; i < block.length; i++) {
            double t = 2 * Math.PI * 82.41 * i / 44100;
            // The second harmonic is twice as strong as the fundamental. At half the fundamental's
            // period, about 267 lags, the three sines correlate roughly (−16+64−9)/89 ≈ 0.44,
            // below 0.9 of the peak near 535 lags (44100/82.41).
            block[i] = (short) (4000 * Math.sin(t) + 8000 * Math.sin(2 * t) + 3000 * Math.sin(3 * t));
        }
        assertEquals(82.41, analyzer.findFrequency(block), 0.1);
        analyzer.stop();
        // A recorder that cannot be set up fails the constructor, which the tuner reports.
        assertThrows(Exception.class, new ThrowingRunnable() {
            @Override
            public void run() throws Exception {
                // At rate 0 the constructor sizes a two-sample block (maxLag 1) and then opens the
                // recorder, whose failure reaches the caller as the exception.
                new AppGlobals(0);
            }
        });
    }

    @Test
    public void findRangeGivesASharedBoundToTheLowerStringAndFallsBackOutside() {
        Tuning tuning = new Tuning(0);
        // 82.43 and 110.00 are the first two strings of tuning 0; their midpoint 96.215 is the
        // lower bound that the A string used above.
        double bound = (82.43 + 110.00) / 2;
        assertEquals(1, tuning.findRange(bound).stringNumber);
        // Math.nextUp moves one double above the bound, which already belongs to string 2.
        assertEquals(2, tuning.findRange(Math.nextUp(bound)).stringNumber);
        // 10 Hz and 1000 Hz fall outside every string's range and give string 0; at 10 Hz the
        // label reads "0".
        assertEquals(0, tuning.findRange(10).stringNumber);
        assertEquals("0", tuning.findRange(10).label);
        assertEquals(0, tuning.findRange(1000).stringNumber);
        assertEquals(30, new Tuning(30).getTuningId());
    }
}
