/*
 * Holds a fixed table of instrument tunings and, for one chosen by index, splits the frequency
 * axis into one band per string so a measured pitch can be matched to a string. The constructor
 * copies the preset's name and index and calls buildRanges, which fills the ranges array.
 * findRange then scans those bands in order. getNames exposes the preset names so callers can pick
 * a valid index for the constructor.
 */
package com.torvelio.truetune;

import android.util.Log;

public class Tuning {
    private String name = "";
    /**
     * Each preset lists its frequencies in Hz from the lowest string upward, with labels in the
     * same positions. buildRanges reads only as many labels as there are frequencies, so a seventh
     * label is never used.
     */
    private static Preset[] PRESETS = {
            new Preset("Guitar E Standard", new double[]{82.43, 110.00, 146.8, 196.00, 246.94, 329.63}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar Dropped D", new double[]{73.42, 110.00, 146.83, 196.00, 246.94, 329.63}, new String[]{"D", "A", "D", "G", "B", "e"}),
            new Preset("Guitar Double Dropped D", new double[]{73.42, 110.00, 146.83, 196.00, 246.94, 293.66}, new String[]{"D", "A", "D", "G", "B", "d"}),
            new Preset("Bass E Standard", new double[]{20.8, 41.2, 55.00, 73.2, 98.0, 164.8,}, new String[]{" ", "E", "A", "D", "G", " "}),
            new Preset("Guitar D# Standard", new double[]{77.78, 103.83, 138.59, 185.00, 233.08, 311.13}, new String[]{"D#", "G#", "C#", "F#", "A#", "d#"}),
            new Preset("Guitar Drop C#", new double[]{69.3, 103.83, 138.59, 185.00, 233.08, 311.13}, new String[]{"C#", "G#", "C#", "F#", "A#", "d#"}),
            new Preset("Banjo G Standard", new double[]{0, 146.83, 196.00, 246.94, 293.8, 392.00}, new String[]{"-", "D", "G", "B", "D", "G", "-"}),
            new Preset("Banjo Double C", new double[]{0, 130.8, 196.00, 261.6, 293.8, 392.00}, new String[]{"-", "C", "G", "C", "D", "G", "-"}),
            new Preset("Guitar D Standard", new double[]{73.42, 98.00, 130.8, 174.6, 220, 293.66}, new String[]{"D", "G", "C", "F","A","d" }),
            new Preset("Ukulele Standard", new double[]{130.8, 261.63, 329.63, 392.00, 440.00, 880.00}, new String[]{"-", "C", "E", "G", "A", "-"}),
            new Preset("Guitar Drop C", new double[]{65.41, 98.00, 130.8, 174.6, 220, 293.66}, new String[]{"C", "G", "C", "F","A","d" }),
            new Preset("Guitar C Standard", new double[]{65.41, 87.31, 116.5, 155.6, 196, 261.6}, new String[]{"C", "F", "A#", "D#","G","c" }),
            new Preset("Guitar Drop A#", new double[]{58.27, 87.31, 116.5, 155.6, 196, 261.6}, new String[]{"A#", "F", "A#", "D#","G","c" }),
            new Preset("Guitar B Standard", new double[]{61.74, 82.41, 110.0, 146.83, 185, 246.94}, new String[]{"B", "E", "A", "D","F#","b" }),
            new Preset("Guitar Open E", new double[]{82.41, 123.47, 164.81, 207.65, 246.94, 329.63}, new String[]{"E", "B", "E", "G#","B","e" }),
            new Preset("Guitar Open Em", new double[]{82.41, 123.47, 164.81, 196.00, 246.94, 329.63}, new String[]{"E", "B", "E", "G","B","e" }),
            new Preset("Bass 6 String", new double[]{30.8, 41.2, 55.00, 73.2, 98.0, 130.8,}, new String[]{"B", "E", "A", "D", "G", "c"}),
            new Preset("Guitar Open A", new double[]{82.41, 110, 164.81, 220.00, 277.18, 329.63,}, new String[]{"E", "A", "E", "A","C#","e" }),
            new Preset("Guitar Open D", new double[]{73.42, 110, 146.83, 185, 220, 293.66}, new String[]{"D", "A", "D", "F#","A","d" }),
            new Preset("Guitar Open G", new double[]{73.42, 98.00, 146.83, 196.00, 246.94, 293.66}, new String[]{"D", "G", "D", "G","B","d" }),
            new Preset("Guitar Open C", new double[]{65.41, 98.00, 130.81, 196.00, 261.63, 329.63}, new String[]{"C", "G", "C", "G","C","e" }),
            new Preset("Guitar Open F", new double[]{65.3, 87.3, 130.7, 174.5, 219.99, 261.5}, new String[]{"C", "F", "C", "F","A","c" }),
            new Preset("Guitar E Standard 420hz", new double[]{78.66, 105.00, 140.16, 187.09, 235.72, 314.64}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 428.93hz", new double[]{80.33, 107.23, 143.14, 191.07, 240.73, 321.33}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 430.65hz", new double[]{80.66, 107.66, 143.71, 191.83, 241.69, 322.62}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 432hz", new double[]{80.91, 108.00, 144.16, 192.43, 242.45, 323.63}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 434hz", new double[]{81.28, 108.50, 144.83, 193.32, 243.57, 325.13}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 436hz", new double[]{81.66, 109.00, 145.5, 194.22, 244.7, 326.63}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 438hz", new double[]{82.03, 109.50, 146.16, 195.11, 245.82, 328.13}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Guitar E Standard 442hz", new double[]{82.78, 110.50, 147.5, 196.89, 248.06, 331.13}, new String[]{"E", "A", "D", "G", "B", "e"}),
            new Preset("Banjo G Standard 432", new double[]{0, 144.16, 192.43, 242.45, 288.33, 384.87}, new String[]{"-", "D", "G", "B", "D", "G", "-"}),
    };
    private int tuningId = 0;
    /**
     * An id outside 0 to PRESETS.length - 1 throws ArrayIndexOutOfBoundsException before any field
     * is set.
     */
    public Tuning(int id){
        buildRanges(PRESETS[id].frequencies, PRESETS[id].stringNames);
        name = PRESETS[id].name;
        tuningId = id;
        Log.v("Tuning", "THE TUNIING ID = " + tuningId);
    }

    /**
     * A non-static inner class, so every instance belongs to a Tuning. stringNumber counts from 1
     * for real strings.
     */
    public class StringRange {
        public int stringNumber;
        public double frequency;
        public double lowerBound;
        public double upperBound;
        public String label;

        public StringRange(int n, double freq, double lower, double upper, String label) {
            stringNumber = n;
            frequency = freq;
            lowerBound = lower;
            upperBound = upper;
            this.label = label;
        }
    };

    private static class Preset {
        public String name;
        public double[] frequencies;
        public String[] stringNames;
        public Preset(String name, double[] frequencies, String[] stringNames) {
            this.name = name;
            this.frequencies = frequencies;
            this.stringNames = stringNames;
        }
    }

    private StringRange[] ranges;
    /**
     * Its zeroed fields and stringNumber 0 cannot collide with a built range, whose numbers start
     * at 1. This lets callers tell "no string matched" apart from a real match.
     */
    private final StringRange fallbackRange = new StringRange(0, 0, 0, 0,"0");

    /**
     * Bounds are inclusive and neighbouring bands share their boundary value. A pitch exactly on a
     * midpoint therefore goes to the lower-indexed string, because the scan starts at index 0.
     */
    StringRange findRange(double freq) {
        int i = 0;
        while (i < ranges.length) {
            if (freq >= ranges[i].lowerBound && freq <= ranges[i].upperBound) {
                return ranges[i];
            }
            i++;
        }

        // Reached for pitches below the first lower bound or above the last upper bound. The same
        // fallback object is returned each time.
        return fallbackRange;
    }

    public String getName() {
        return name;
    }

    /** The preset names, in index order. */
    public static String[] getNames() {
        String[] names = new String[PRESETS.length];
        for (int i = 0; i < PRESETS.length; i++) {
            names[i] = PRESETS[i].name;
        }
        return names;
    }

    // Each string's range reaches halfway to its neighbours; the outermost bounds are extrapolated.
    public void buildRanges(double freq[], String label[]) {
        ranges = new StringRange[freq.length];
        for(int i = 0; i < freq.length; i++) {
            double lowerBound = 0;
            double upperBound = 0;
            if(i == 0){
                // Mirrors the upper midpoint below the string and widens it by the 0.75 factor.
                // For E Standard: the midpoint of 82.43 and 110.00 is 96.215, and (164.86 -
                // 96.215) * 0.75 ≈ 51.48. For a 0 Hz first entry the result is negative, so every
                // pitch up to the next midpoint matches string 1.
                lowerBound = (2.0d * freq[i] - (freq[i] + freq[i + 1]) / 2.0d) * 0.75d;
            }else{
                lowerBound = (freq[i] + freq[i - 1]) / 2.0d;
            }
            if(i == freq.length - 1){
                // Mirrors the lower midpoint above the top string and stretches it by 1.5. For E
                // Standard: the midpoint of 246.94 and 329.63 is 288.285, and (659.26 - 288.285) *
                // 1.5 ≈ 556.46.
                upperBound = (2.0d * freq[i] - (freq[i] + freq[i - 1]) / 2.0d) * 1.5d;
            }else{
                upperBound = (freq[i] + freq[i + 1]) / 2.0d;
            }
            Log.e("RealGuitarTuner", freq[i] + ": " + lowerBound + " " + upperBound);
            // Replaces any ranges from an earlier call, since the array was reallocated before
            // this loop.
            ranges[i] = new StringRange(i + 1, freq[i], lowerBound, upperBound,label[i]);
        }
    }

    public int getTuningId(){
        return tuningId;
    }
}
