package com.torvelio.truetune;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.ListFragment;

/**
 * The tuning list. A tap on a row opens the tuner for that tuning.
 */
public class MainActivityFragment extends ListFragment {
    /** The names of the tunings, in the index order that the tuner's tuningSelection uses. */
    public static String[] tuningNames = Tuning.getNames();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Row positions are indices into tuningNames, so a position doubles as the tuning's index.
        setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, tuningNames));
    }

    @Override
    public void onListItemClick(ListView listView, View view, int position, long id) {
        Bundle args = new Bundle();
        // The tapped position is handed to the tuner as its tuning index under this key.
        args.putInt("extraScore", position);
        SimpleGuitarTunerFragment tuner = new SimpleGuitarTunerFragment();
        tuner.setArguments(args);
        ((MainActivity) requireActivity()).show(tuner);
    }
}
