package com.torvelio.truetune;

import android.os.Handler;
import android.os.Looper;

import java.util.Observable;
import java.util.Observer;

/**
 * Shows each frequency that the sound analyzer finds on the tuner: the pitch, the string it falls
 * to in the selected tuning, and how far it is from that string's note.
 */
public class TunerObserver implements Observer {
    private final SimpleGuitarTunerFragment fragment;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public TunerObserver(SimpleGuitarTunerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void update(Observable observable, Object data) {
        // AppGlobals only notifies with a Double frequency.
        final double frequency = (Double) data;
        // The analyzer runs on its timer thread; views change on the UI thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(frequency);
            }
        });
    }

    private void show(double frequency) {
        // showFrequency gets the frequency on its own, with no name.
        fragment.showFrequency("", frequency);
        Tuning.StringRange range = SimpleGuitarTunerFragment.tuningState.findRange(frequency);
        fragment.setStringNumberText(range.label);
        fragment.showStringNote(range.stringNumber);
        // String number 0 means the frequency lies outside every string's range; then there is no
        // deviation to show.
        if (range.stringNumber > 0) {
            // 0 at the lower bound, 50 on the note, 100 at the upper bound.
            long deviation = frequency < range.frequency
                    ? Math.round(50 * (frequency - range.lowerBound) / (range.frequency - range.lowerBound))
                    : Math.round(50 + 50 * (frequency - range.frequency) / (range.upperBound - range.frequency));
            // For A (110, lower bound 96.215), 104 Hz gives 50 * 7.785 / 13.785 = 28.2, which
            // rounds to 28.
            fragment.updateCentsDeviation(deviation);
            // Only an exact, rounded 50 counts as tuned.
            fragment.setActionButtonState(deviation == 50 ? "Tuned" : "Tune", deviation == 50);
        }
    }
}
