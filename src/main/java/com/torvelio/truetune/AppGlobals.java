package com.torvelio.truetune;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The sound analyzer. It records the microphone and tells its observers the fundamental frequency
 * of each block it reads, in Hz, as a Double. A block with no clear pitch tells them nothing.
 */
public class AppGlobals extends Observable {
    /** The timer that runs the analysis; SimpleGuitarTunerFragment.cancelTimer cancels it. */
    public static Timer timer;
    public static boolean timerRunning = false;
    /** Set by the tuner when a string reaches the middle of its range. */
    public static boolean tuned = false;

    // The pitches looked for lie between these, in Hz; every preset's strings do.
    private static final double MIN_FREQUENCY = 20;
    private static final double MAX_FREQUENCY = 1500;
    // A block whose RMS stays below this is silence.
    private static final double SILENCE_RMS = 100;
    // The highest autocorrelation peak must reach this, and the one chosen 0.9 of it.
    private static final double CLARITY = 0.5;
    private static final long PERIOD_MS = 100;

    /** The last block read from the microphone. */
    public short[] samples;
    private final int sampleRate;
    private final int minLag;
    private final int maxLag;
    private AudioRecord recorder;
    private TimerTask task;

    public AppGlobals() throws Exception {
        this(44100);
    }

    public AppGlobals(int sampleRate) throws Exception {
        this.sampleRate = sampleRate;
        // Truncated, so at 44100 Hz this is 29 (44100 / 1500 = 29.4); lags below it would mean
        // pitches above MAX_FREQUENCY.
        minLag = (int) (sampleRate / MAX_FREQUENCY);
        // At 44100 Hz this is 2205 + 1 = 2206. The extra lag lets isPeak read nsdf[lag + 1] for
        // the last lag scanned.
        maxLag = (int) Math.ceil(sampleRate / MIN_FREQUENCY) + 1;
        // Each lag is compared over maxLag samples, so a block holds twice that.
        samples = new short[2 * maxLag];
        recorder = openRecorder();
    }

    private AudioRecord openRecorder() throws Exception {
        int minBufferSize = AudioRecord.getMinBufferSize(sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minBufferSize <= 0) {
            throw new Exception("Sample rate " + sampleRate + " is not supported");
        }
        AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                Math.max(minBufferSize, samples.length * 2));
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            // Released before throwing, so a failed open holds no native recorder.
            record.release();
            throw new Exception("The microphone could not be opened");
        }
        return record;
    }

    /** Starts recording and analysing on the shared timer; does nothing while running. */
    public void start() throws Exception {
        // A non-null task means the analysis is running, so a second start is ignored.
        if (task != null) {
            return;
        }
        // stop() nulls the recorder, so a restart opens a fresh one.
        if (recorder == null) {
            recorder = openRecorder();
        }
        recorder.startRecording();
        task = new TimerTask() {
            @Override
            public void run() {
                analyze();
            }
        };
        if (timer == null) {
            // A daemon thread, so a timer that is left running does not keep the process alive.
            timer = new Timer("SoundAnalyzer", true);
        }
        timer.schedule(task, 0, PERIOD_MS);
        timerRunning = true;
    }

    /** Starts again after stop(). */
    public void resume() {
        try {
            start();
        } catch (Exception e) {
            Log.e("RealGuitarTuner", "Exception when resuming SoundAnalyzer: " + e.getMessage());
        }
    }

    /** Stops the analysis and releases the microphone. */
    public void stop() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (recorder != null) {
            recorder.stop();
            recorder.release();
            recorder = null;
        }
    }

    private void analyze() {
        // Read once into a local, because stop() may null the field on another thread while this
        // runs on the timer thread.
        AudioRecord record = recorder;
        // A short read would leave part of the previous block in place, so the whole block is
        // skipped.
        if (record == null || record.read(samples, 0, samples.length) < samples.length) {
            return;
        }
        double frequency = findFrequency(samples);
        if (frequency > 0) {
            setChanged();
            // Observers run on the timer thread, not the UI thread.
            notifyObservers(frequency);
        }
    }

    /**
     * The fundamental frequency by the normalized autocorrelation of the block: the first of its
     * highest peaks, placed between lags by a parabola. Returns 0 when there is no clear pitch.
     */
    double findFrequency(short[] block) {
        double energy = 0;
        for (short sample : block) {
            energy += (double) sample * sample;
        }
        if (Math.sqrt(energy / block.length) < SILENCE_RMS) {
            return 0;
        }

        double[] nsdf = new double[maxLag + 1];
        for (int lag = 0; lag <= maxLag; lag++) {
            double product = 0;
            double squares = 0;
            for (int i = 0; i < maxLag; i++) {
                product += (double) block[i] * block[i + lag];
                squares += (double) block[i] * block[i] + (double) block[i + lag] * block[i + lag];
            }
            // The ratio lies in [-1, 1], and 1 means a perfect repeat at this lag. A zero-energy
            // window gives 0 instead of dividing by zero.
            nsdf[lag] = squares > 0 ? 2 * product / squares : 0;
        }

        // Peaks count only once the curve has left the lobe around lag 0.
        int start = 1;
        while (start < maxLag && nsdf[start] > 0) {
            start++;
        }
        double highest = 0;
        for (int lag = Math.max(start, minLag); lag < maxLag; lag++) {
            if (isPeak(nsdf, lag)) {
                highest = Math.max(highest, nsdf[lag]);
            }
        }
        if (highest < CLARITY) {
            return 0;
        }
        // Taking the first peak within 0.9 of the highest, not the highest itself, keeps a
        // stronger peak at twice the period from reporting the octave below.
        for (int lag = Math.max(start, minLag); lag < maxLag; lag++) {
            if (isPeak(nsdf, lag) && nsdf[lag] >= 0.9 * highest) {
                double before = nsdf[lag - 1];
                double after = nsdf[lag + 1];
                // Parabolic vertex offset. It stays inside (-0.5, 0.5), and the denominator is
                // never zero at a peak. Example: before 0.8, peak 1.0, after 0.9 gives (-0.1) / (2
                // * -0.3) = 0.167.
                double shift = (before - after) / (2 * (before - 2 * nsdf[lag] + after));
                return sampleRate / (lag + shift);
            }
        }
        return 0;
    }

    private static boolean isPeak(double[] values, int i) {
        // Strict on the left and loose on the right, so a two-lag flat top counts once, at its
        // first lag.
        return values[i] > values[i - 1] && values[i] >= values[i + 1];
    }
}
