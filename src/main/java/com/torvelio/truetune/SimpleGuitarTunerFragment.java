/*
 * Fragment screen that listens to the microphone and shows live tuning readings for the selected
 * tuning. onCreate stores the selection from the arguments in a static field. onCreateView then
 * builds a Tuning and an AppGlobals analyzer, registers a TunerObserver on the analyzer, and wires
 * up the buttons. The public show/update/set methods write readings into the views. Static fields
 * are shared by every instance. The lifecycle methods resume the analyzer, and on destroy they
 * cancel the shared timer, stop the analyzer and release the visualizer.
 */
package com.torvelio.truetune;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.audiofx.Visualizer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.nio.ByteBuffer;
import java.nio.ShortBuffer;

public class SimpleGuitarTunerFragment extends Fragment {
    private TunerObserver tunerObserver = null;
    private TextView frequencyText = null;
    private TextView stringNumberText = null;
    private TextView topMarkerText = null;
    private TextView bottomMarkerText = null;
    private TextView tonePercentText = null;
    private TextView pitchText = null;
    /**
     * Static, so it outlives one fragment and is reassigned on each onCreateView; it stays null
     * until an analyzer has been constructed without an exception.
     */
    public static AppGlobals soundAnalyzer;
    public static Tuning tuningState;
    private Visualizer visualizer;
    boolean visualizing = false;
    /**
     * Set in onCreate; it picks the analyzer's constructor, the tuning name shown and which note
     * table showStringNote reads.
     */
    public static int tuningSelection;
    MyGaugeView gaugeView;
    private TextView mainMessageText;
    private Button actionButton;
    private TextView explainText;
    VisualizerView visualizerView;
    private ImageButton visualizerButton;

    /**
     * Tables are indexed by the value given to showStringNote, so valid values run from 0 to 6;
     * slot 0 holds the placeholder "0".
     */
    private String[] defaultStringNotes = new String[]{"0","6","5","4","3","2","1"};
    private String[] alternateStringNotes = new String[]{"0","0","4","3","2","1","5"};
    private String[] modeNineStringNotes = new String[]{"0","0","3","2","4","1","0"};
    private String[] modeThreeStringNotes = new String[]{"0","0","4","3","2","1","0"};
    /**
     * Starts at 0, so a first call of showStringNote(0) leaves the pitch text unchanged.
     */
    int lastStringIndex = 0;

    /**
     * Requests RECORD_AUDIO on API 23 and later but carries on without waiting for the answer. If
     * the Visualizer on session 0 cannot be built, it shows a toast, leaves visualizer null and
     * returns, which the caller checks.
     */
    private void startVisualizer() {
        //request permission to access mic at runtime
        int permission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.RECORD_AUDIO);

        if (permission == PackageManager.PERMISSION_GRANTED) {
        } else if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 1);

        }
        // Create a Visualizer on the global output mix
        try {
            visualizer = new Visualizer(0);
        } catch (Throwable t) {
            Toast.makeText(getActivity(), "Failed to create visualizer", Toast.LENGTH_SHORT).show();
            visualizer = null;
            return;
        }

        // Waveform and FFT capture are both enabled at the highest rate, but only the waveform
        // callback draws anything.
        visualizer.setDataCaptureListener(
                new Visualizer.OnDataCaptureListener() {
                    @Override
                    public void onWaveFormDataCapture(Visualizer visualizer,
                                                      byte[] bytes, int samplingRate) {
                            // Without an analyzer (the microphone failed) there is nothing to draw.
                            if (soundAnalyzer == null) return;

                            // Each short takes two bytes, so the buffer is twice the sample count,
                            // e.g. 4096 samples need 8192 bytes; the short view writes into the
                            // same backing array, big-endian by default.
                            ByteBuffer byteBuffer = ByteBuffer.allocate(
                                    soundAnalyzer.samples.length *
                                            2);
                            ShortBuffer shortBuffer =
                                    byteBuffer.asShortBuffer();
                            shortBuffer.put(soundAnalyzer.samples);

                            // What is drawn is the analyzer's own samples repacked as bytes, not
                            // the bytes the Visualizer captured.
                            visualizerView.setWaveform(byteBuffer.array());
                    }


                    @Override
                    public void onFftDataCapture(Visualizer visualizer,
                                                 byte[] bytes, int samplingRate) {

                    }
                }, Visualizer.getMaxCaptureRate(), true, true);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View rootView = inflater.inflate(R.layout.activity_simple_guitar_tuner, container, false);

        // Created before the analyzer so it can be added as an observer once the analyzer starts.
        tunerObserver = new TunerObserver(this);

        TextView tuning_mode = rootView.findViewById(R.id.tuning_mode);


        gaugeView = rootView.findViewById(R.id.gauge_view);
        gaugeView.setShowRangeValues(true);
        // 50 is the gauge's centre; updateCentsDeviation treats exactly 50 as in tune.
        gaugeView.setTargetValue(50);

        gaugeView.getDefaultNeedleLeftPaint();
        // The keep-screen-on flag goes on the hosting activity's window.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);


        // Create the tuning for the selected position.
        tuningState = new Tuning(tuningSelection);

        // Show the name of the selected tuning
        if(MainActivityFragment.tuningNames[0]!=null){
        // The name is looked up by the selection index, so it must be a valid index into
        // tuningNames.
        tuning_mode.setText(MainActivityFragment.tuningNames[tuningSelection]);}
        Log.v("Righthere","This is the position" + tuningSelection);

        // Start the sound analyzer that listens to the mic; failures are reported with a message.
        if (tuningSelection == 3|| tuningSelection == 16) {
            // Selections 3 and 16 build the analyzer with 8000; every other selection uses the
            // no-argument constructor. A failure in either path is reported, not rethrown.
            try {
                soundAnalyzer = new AppGlobals(8000);
                soundAnalyzer.start();

            } catch (Exception e) {
                Toast.makeText(getActivity(), "The are problems with your microphone :(", Toast.LENGTH_LONG).show();
                Log.e("RealGuitarTuner", "Exception when instantiating SoundAnalyzer: " + e.getMessage());
            }
        } else {
            try {
                soundAnalyzer = new AppGlobals();

                soundAnalyzer.start();

            } catch (Exception e) {
                Toast.makeText(getActivity(), "The are problems with your microphone :(", Toast.LENGTH_LONG).show();
                Log.e("RealGuitarTuner", "Exception when instantiating SoundAnalyzer: " + e.getMessage());
            }
        }

        // Guards the case where no analyzer was ever constructed, so the observer is only attached
        // to one that exists.
        if (soundAnalyzer != null) {
            soundAnalyzer.addObserver(tunerObserver);
        }
        // Both link buttons hand a URI to whatever app handles ACTION_VIEW.
        Button website = rootView.findViewById(R.id.website2);
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://twitter.com/example_account");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });

        Button rateButton = rootView.findViewById(R.id.rate2);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.torvelio.truetune");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            }
        });

        // Look up the views used to show the results
        frequencyText = rootView.findViewById(R.id.freqText);
        pitchText = rootView.findViewById(R.id.pitch);
        mainMessageText = rootView.findViewById(R.id.mainMessage);
        topMarkerText = rootView.findViewById(R.id.markerTop);
        bottomMarkerText = rootView.findViewById(R.id.markerBottom);
        tonePercentText = rootView.findViewById(R.id.tonepercent);
        stringNumberText = rootView.findViewById(R.id.string_num);
        visualizerButton = rootView.findViewById(R.id.visualizer);
        visualizerView = rootView.findViewById(R.id.myvisualizerview);
        actionButton = rootView.findViewById(R.id.btnAction);
        explainText = rootView.findViewById(R.id.explain);


        // INVISIBLE hides the button but keeps its space in the layout.
        if (!MainActivity.supportsGlEs3) {
            visualizerButton.setVisibility(View.INVISIBLE);
        }

        int[] colors1 = new int[]{Color.DKGRAY, Color.CYAN};
        float[] position = new float[]{0, 1};
        Shader.TileMode tile_mode = Shader.TileMode.REPEAT;
        LinearGradient lin_grad = new LinearGradient(0, 0, 0, 200, colors1, position, tile_mode);


        // Toggles capture; the visualizing flag tracks which branch ran last.
        visualizerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!visualizing) {

                    visualizerView.setVisibility(View.VISIBLE);
                    startVisualizer();
                    // A visualizer that failed to construct has been reported; it stays off.
                    if (visualizer == null) return;
                    visualizer.setEnabled(true);
                    visualizing = true;
                } else {
                    // A released Visualizer cannot be reused, so the next toggle on builds a new
                    // one in startVisualizer.
                    visualizer.setEnabled(false);
                    visualizer.release();

                    visualizing = false;
                    visualizerView.setVisibility(View.INVISIBLE);
                }
            }
        });

        return rootView;
    }

    /**
     * Timer state lives in static AppGlobals fields. Cancel stops future runs, purge drops
     * cancelled tasks, and clearing the flag makes a second call do nothing.
     */
    private void cancelTimer() {
        if (AppGlobals.timerRunning) {
            AppGlobals.timer.cancel();
            AppGlobals.timer.purge();
            AppGlobals.timer = null;
            AppGlobals.timerRunning = false;
        }
    }


    /**
     * Rounds to two decimals: 440.1234 becomes 44012.34, rounds to 44012, then divides back to
     * 440.12.
     */
    public void showFrequency(String message, final double frequency) {
        frequencyText.setText(String.valueOf(Math.round(frequency * 100) / 100.0) + " Hz"
                );

        Log.v("RealGuitarTuner", "frequencies" + frequency);
    }

    /**
     * The deviation is on the gauge's 0–100 style scale centred at 50. The percent text shows the
     * offset from centre, so 47 gives "-3". Both markers turn green only at exactly 50, and only
     * that case sets AppGlobals.tuned.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateCentsDeviation(long deviation) {




        if( deviation==50){
            AppGlobals.tuned =true;
        }
        gaugeView.setTargetValue(deviation);
        tonePercentText.setText(String.valueOf(deviation - 50));
        topMarkerText.setTextColor(deviation == 50 ? Color.rgb(34, 139, 34) : Color.RED);
        bottomMarkerText.setTextColor(deviation == 50 ? Color.rgb(34, 139, 34) : Color.rgb(255, 36, 0));


    }


    /**
     * Only the button's colour changes: green when the state is true, red otherwise.
     */
    public void setActionButtonState(String buttonText, final boolean buttonState) {
        int color = buttonState ? Color.rgb(34, 139, 34) : Color.RED;
        actionButton.setBackgroundColor(color);


    }



    public void setStringNumberText(String stringNumber) {
        stringNumberText.setText(stringNumber);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_settings) {
            Intent intent = new Intent(getActivity(), SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Redraws only when the value differs from the last one shown. Selections 6, 7 and 30 share
     * one table, 9 and 3 each have their own, and the rest use the default. For example, selection
     * 0 with value 1 shows "6". A value outside 0–6 throws an index exception.
     */
    public void showStringNote(int value) {
        if (lastStringIndex != value) {
            if (tuningSelection == 6 || tuningSelection == 7 || tuningSelection == 30) {
                pitchText.setText(alternateStringNotes[value]);

            } else if (tuningSelection == 9) {
                pitchText.setText(modeNineStringNotes[value]);
            } else if (tuningSelection == 3) {
                pitchText.setText(modeThreeStringNotes[value]);
            } else {
                pitchText.setText(defaultStringNotes[value]);
            }

            lastStringIndex = value;
        }
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment does not receive onOptionsItemSelected calls.
        setHasOptionsMenu(true);

        Log.d("RealGuitarTuner", "onCreate()");
        Bundle args = getArguments();
        // getInt returns 0 when the key is absent, so a missing selection behaves like selection
        // 0.
        // The selection is stored in a static field shared by every instance. onCreateView and
        // showStringNote read this value.
        tuningSelection = args.getInt("extraScore");



    }

    @Override
    public void onDestroy() {

        // Steps run in order: first the shared timer is cancelled, then the analyzer is stopped
        // and the visualizer released, and only then does super.onDestroy run.
        cancelTimer();


        if (soundAnalyzer != null) {
            soundAnalyzer.stop();
            Log.d("RealGuitarTuner", "onDestroy() stop");
        }

        if (visualizer != null) {
            visualizer.release();
            visualizer = null;

        }
        Log.d("RealGuitarTuner", "onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("RealGuitarTuner", "onResume()");
        if (soundAnalyzer != null) {


            // This also runs on the first resume, right after onCreateView has already started the
            // analyzer.
            soundAnalyzer.resume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d("RealGuitarTuner", "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.d("RealGuitarTuner", "onStop()");
    }

}
