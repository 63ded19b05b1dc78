/*
 * Shows a scrolling feed of tweets and lets the user switch it between a fixed set of feeds using
 * a strip of 28 buttons. onCreate builds the term array, then onCreateView inflates the layout,
 * opens the feed named by the "message" argument and labels the buttons from the terms, so
 * onCreate must run first. Every feed change, whether it comes from the argument or from a button,
 * goes through the same prefix test into showUserTimeline, showListTimeline or showSearchTimeline.
 * Each of these builds a new TweetAdapter around a Twitter Kit timeline and puts it on the same
 * RecyclerView. A search feed also posts a delayed empty-result check on a Handler, and onDetach
 * clears that Handler.
 */
package com.torvelio.truetune;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetBuilder;
import com.twitter.sdk.android.tweetui.CompactTweetView;
import com.twitter.sdk.android.tweetui.SearchTimeline;
import com.twitter.sdk.android.tweetui.Timeline;
import com.twitter.sdk.android.tweetui.TweetLinkClickListener;
import com.twitter.sdk.android.tweetui.TweetTimelineRecyclerViewAdapter;
import com.twitter.sdk.android.tweetui.TwitterListTimeline;
import com.twitter.sdk.android.tweetui.UserTimeline;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link TimelineFragment.FragmentInteractionListener} interface.
 */


public class TimelineFragment extends Fragment {
    /**
     * The show methods reassign this on every call by looking it up from rootView by id, so it
     * refers to the list inside the layout that onCreateView inflated.
     */
    RecyclerView tweetRecycler;
    /**
     * Holds the adapter that is currently on tweetRecycler, and each show method replaces it with
     * a new one. countTweets and the delayed search check read this field at the moment they run,
     * so they see whichever adapter was set last, not the one that existed when they were
     * scheduled.
     */
    TweetAdapter  tweetAdapter;
    /**
     * Holds the timeline built by the latest showUserTimeline call. List and search timelines are
     * not stored in a field; they live only inside their adapters.
     */
    UserTimeline userTimeline;
    /**
     * Selects the layout manager in every show method. A value of 2 or less gives a single-column
     * LinearLayoutManager, and anything larger gives a two-column grid. For example, 0 or 2 gives
     * the list and 3 or 7 gives a grid of 2 spans. It starts at 0, so the list layout is used
     * unless another assignment changes it first.
     */
    int layoutColumns = 0;
    /**
     * Set once in onCreateView and kept so that the show methods can find the RecyclerView. Those
     * methods must not run before onCreateView has assigned it.
     */
    View rootView;
    // Runs the delayed empty-search check; onDetach cancels what is still waiting.
    final Handler handler = new Handler();

    /**
     * The "message" argument string. onCreateView tests its first character to choose which kind
     * of feed to open first.
     */
    String messageText;

    /**
     * Filled in onCreate. The position of each entry decides which button shows it, and its first
     * character decides which kind of feed that button opens.
     */
    String[] searchTerms;
    /**
     * A copy of searchTerms made in onCreateView. Each button listener reads its own label from
     * here by index, so index i belongs to dateButton i. A fresh list is created on every
     * onCreateView call, so recreating the view does not stack a second copy of the terms.
     */
    List<String> noteLabels;
    /**
     * The 28 feed buttons, bound to ids date_0 through date_27. Selection is shown only by text
     * color: the tapped button turns grey and all the others turn white. No field records which
     * button is selected.
     */
    private Button dateButton0; private Button dateButton1; private Button dateButton2;
    private Button dateButton3; private Button dateButton4; private Button dateButton5;
    private Button dateButton6; private Button dateButton7; private Button dateButton8;
    private Button dateButton9; private Button dateButton10; private Button dateButton11;
    private Button dateButton12; private Button dateButton13; private Button dateButton14;
    private Button dateButton15; private Button dateButton16; private Button dateButton17;
    private Button dateButton18; private Button dateButton19; private Button dateButton20;
    private Button dateButton21; private Button dateButton22; private Button dateButton23;
    private Button dateButton24; private Button dateButton25; private Button dateButton26;
    private Button dateButton27;

    /**
     * The framework recreates fragments through this no-argument constructor, so any input has to
     * travel in the arguments bundle, as "message" does.
     */
    public TimelineFragment() {
        // Required empty public constructor
    }

    /**
     * Runs when the fragment leaves its activity, after which getActivity() returns null. Clearing
     * the Handler before calling super keeps a pending empty-search check from running its Toast
     * code against that null activity.
     */
    @Override
    public void onDetach(){
        // A null token matches every pending callback and message, so this removes each check that
        // showSearchTimeline posted, however many searches were started.
        handler.removeCallbacksAndMessages(null);
        super.onDetach();
    }

    /**
     * Builds the view in a fixed order: inflate, open the first feed from the argument, find the
     * buttons, label them, then attach one listener per button. The show methods need rootView,
     * and fillDateButtons needs noteLabels, the buttons and searchTerms from onCreate, so these
     * steps cannot be reordered. The method returns the same rootView that the show methods
     * search.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.fragment_timeline, container, false);
      // The fragment must be created with arguments that hold a non-null "message" string. A
      // missing bundle or a missing key makes either this line or the startsWith test below throw
      // a NullPointerException.
      messageText = getArguments().getString("message");
    // "@" opens a user timeline, "!" a list timeline, anything else a search
    if(messageText.startsWith("@")){
        // The first feed is opened before any button has a listener, so tweetAdapter is already
        // set when a listener first calls countTweets.
        showUserTimeline(messageText);
        } else if (messageText.startsWith("!")){
        // Example: a message of "!BASS" comes here, and showListTimeline strips the '!' so that
        // the list slug is BASS.
        showListTimeline(messageText);
        } else {
        // Example: a message of "#blues" fails both prefix tests and reaches this call unchanged,
        // so the search query is "#blues" with its '#'.
        showSearchTimeline(messageText);
        }
         // The list is created here, not in onCreate, so that each new view starts with an empty
         // list for fillDateButtons to append to.
         noteLabels = new ArrayList<>();

        // Every id from date_0 to date_27 must exist in fragment_timeline. If one is missing, its
        // field stays null and the first setText or setOnClickListener call on it throws.
        dateButton0 = rootView.findViewById(R.id.date_0);
        dateButton1 = rootView.findViewById(R.id.date_1);
        dateButton2 = rootView.findViewById(R.id.date_2);
        dateButton3 = rootView.findViewById(R.id.date_3);
        dateButton4 = rootView.findViewById(R.id.date_4);
        dateButton5 = rootView.findViewById(R.id.date_5);
        dateButton6 = rootView.findViewById(R.id.date_6);
        dateButton7 = rootView.findViewById(R.id.date_7);
        dateButton8 = rootView.findViewById(R.id.date_8);
        dateButton9 = rootView.findViewById(R.id.date_9);
        dateButton10 = rootView.findViewById(R.id.date_10);
        dateButton11 = rootView.findViewById(R.id.date_11);
        dateButton12 = rootView.findViewById(R.id.date_12);
        dateButton13 = rootView.findViewById(R.id.date_13);
        dateButton14 = rootView.findViewById(R.id.date_14);
        dateButton15 = rootView.findViewById(R.id.date_15);
        dateButton16 = rootView.findViewById(R.id.date_16);
        dateButton17 = rootView.findViewById(R.id.date_17);
        dateButton18 = rootView.findViewById(R.id.date_18);
        dateButton19 = rootView.findViewById(R.id.date_19);
        dateButton20 = rootView.findViewById(R.id.date_20);
        dateButton21 = rootView.findViewById(R.id.date_21);
        dateButton22 = rootView.findViewById(R.id.date_22);
        dateButton23 = rootView.findViewById(R.id.date_23);
        dateButton24 = rootView.findViewById(R.id.date_24);
        dateButton25 = rootView.findViewById(R.id.date_25);
        dateButton26 = rootView.findViewById(R.id.date_26);
        dateButton27 = rootView.findViewById(R.id.date_27);

        // This call must come after the lookups above and after noteLabels is created. It fills
        // noteLabels, which every listener below reads by index.
        fillDateButtons();

        // Index 0 holds "!GUITAR", so this button opens the list timeline with the slug GUITAR
        // after showListTimeline removes the '!'.
        dateButton0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Runs before the feed is switched, so it reads the item count of the adapter that
                // was showing before this tap.
                countTweets();

                // Grey marks this button as the chosen one. The 27 lines that follow reset every
                // other button to white, so exactly one button is grey after any tap.
                dateButton0.setTextColor(Color.parseColor("#646663"));
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The label is read from noteLabels when the button is tapped, not captured when
                // the listener was created.
                String personalTweetSearchSearchTerm = noteLabels.get(0);
                // This handler switches the feed before it shows the Snackbar, while the other
                // handlers do the reverse. Both steps run synchronously in the same click.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
                // Snackbar.make walks up from the tapped button to find a parent to show in. The
                // text is the raw label with its prefix, for example "!GUITAR" rather than the
                // stripped slug.
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                // With a null listener, the Material Snackbar hides its action button, so the
                // "Action" text does not appear.
                snackbar.setAction("Action", null);
                snackbar.show();
            }
        });
        // Index 1 starts with '@', so this button replaces the feed with a user timeline. The
        // screen name is passed with its '@' still attached.
        dateButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like every handler, this starts by reading the count from whichever adapter is
                // currently attached.
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                // Apart from the index, this grey line is the only difference from the other
                // handlers' color blocks. Adding a button means adding its grey line here and a
                // white line for it in each of the other 27 handlers.
                dateButton1.setTextColor(Color.parseColor("#646663"));
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);
                // The label at index 1 is the same string that fillDateButtons put on this button,
                // because both read position 1.
                String personalTweetSearchSearchTerm = noteLabels.get(1);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The Snackbar was shown just above, before this dispatch runs, which is the
                // reverse of dateButton0's order.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 2 is "#guitar", which fails both prefix tests. It opens a search timeline with the
        // query "#guitar", and that path also schedules the 1200 ms empty check.
        dateButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item count read here belongs to the old feed; the new adapter is created
                // further down in this same click.
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                // The text color is the only selection state; the button's enabled or pressed
                // state is left unchanged.
                dateButton2.setTextColor(Color.parseColor("#646663"));
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);


                // For this button, index 2 in noteLabels and position 2 in searchTerms hold the
                // same string, because fillDateButtons copies the terms in order.
                String personalTweetSearchSearchTerm = noteLabels.get(2);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // Example: "#guitar" reaches the final else branch, so showSearchTimeline receives
                // "#guitar" unchanged.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 3 is a hashtag, so this tap opens a search. Each search tap posts its own delayed
        // check on the shared Handler.
        dateButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                // The grey value is parsed from the same literal in every handler, so changing the
                // highlight color means editing all 28 copies.
                dateButton3.setTextColor(Color.parseColor("#646663"));
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);


                // If noteLabels held fewer than 4 entries, this get would throw
                // IndexOutOfBoundsException. fillDateButtons ensures it holds at least 28.
                String personalTweetSearchSearchTerm = noteLabels.get(3);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // Because the label starts with '#', neither of the first two branches matches and
                // the search branch runs.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 4 is another hashtag search. Tapping the same button twice builds two separate
        // adapters and posts two checks, because nothing compares the new label with the current
        // feed.
        dateButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count is read from tweetAdapter, which onCreateView set before attaching
                // this listener, so the field is non-null here.
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.parseColor("#646663"));
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Index 4 is read directly from noteLabels. Reordering searchTerms in onCreate
                // changes what this button opens without any edit to the listener.
                String personalTweetSearchSearchTerm = noteLabels.get(4);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The Snackbar above already shows the full label, so the user sees the term
                // before the feed has loaded.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 5 is a hashtag. The search adapter it produces is the only kind on which
        // setHasFixedSize(true) is called.
        dateButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                // Setting the color on the button that is already grey has no visible effect, so a
                // repeated tap only rebuilds the feed.
                dateButton5.setTextColor(Color.parseColor("#646663"));
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);


                // The label for index 5 comes from the same list that labelled the button, so the
                // Snackbar text matches the button text.
                String personalTweetSearchSearchTerm = noteLabels.get(5);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 6 starts with '@', so this opens a user timeline. showUserTimeline posts no empty
        // check, so an account with no tweets produces no Toast.
        dateButton6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                // Only this button changes to grey. The other 27 are set to white, whichever one
                // was grey before.
                dateButton6.setTextColor(Color.parseColor("#646663"));
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The @-prefixed label is passed to showUserTimeline unchanged, so the '@' is part
                // of the screen name given to the builder.
                String personalTweetSearchSearchTerm = noteLabels.get(6);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The '@' test comes first, so a label such as "@!x" would open a user timeline,
                // never a list.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 7 also starts with '@'. The timeline it builds is stored in userTimeline,
        // replacing the one from any earlier user tap.
        dateButton7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.parseColor("#646663"));
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The label is read fresh at each tap, so this listener picks up any change made
                // to noteLabels index 7 after setup.
                String personalTweetSearchSearchTerm = noteLabels.get(7);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The user branch sets the adapter without setHasFixedSize, so a list that
                // previously had fixed size keeps that setting.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 8 is "!BASS". showListTimeline turns it into the slug BASS and looks it up under
        // the fixed owner screen name set in that method.
        dateButton8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                // The color block resets all 28 buttons on every tap, so the strip stays
                // consistent no matter which button was tapped before.
                dateButton8.setTextColor(Color.parseColor("#646663"));
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // "!BASS" is stored with its '!', and the '!' is removed only inside
                // showListTimeline, not here.
                String personalTweetSearchSearchTerm = noteLabels.get(8);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The '!' branch matches here, so the list path runs and no search check is
                // posted.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 9 is "#bass", which opens a search timeline with that exact query.
        dateButton9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                // Here the grey call comes before dateButton8's white call. Each button is set
                // exactly once per tap, so the order of these calls does not change the result.
                dateButton9.setTextColor(Color.parseColor("#646663"));
                dateButton8.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Index 9 is read in the same way as every other handler reads its own position.
                String personalTweetSearchSearchTerm = noteLabels.get(9);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 10 is a hashtag search. If another search was started less than 1200 ms earlier,
        // that earlier check runs against this newer adapter, because the check reads the field
        // when it fires.
        dateButton10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                // Grey for index 10; the other buttons, including 9 and 11, are set to white by
                // the surrounding lines.
                dateButton10.setTextColor(Color.parseColor("#646663"));
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Example: this reads the eleventh term, which is the second bass hashtag in the
                // onCreate array.
                String personalTweetSearchSearchTerm = noteLabels.get(10);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 11 starts with '@', so the feed becomes a user timeline, while the Snackbar still
        // shows the full label with its '@'.
        dateButton11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // The selection color is applied before the feed is rebuilt, so the highlight
                // changes even if loading the new feed produces nothing.
                dateButton11.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The string returned here is used both for the Snackbar text and for the
                // dispatch, so the two always agree.
                String personalTweetSearchSearchTerm = noteLabels.get(11);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 12 starts with '@'. Like every handler, it depends only on noteLabels, so a
        // different term at position 12 changes what this button opens.
        dateButton12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // In this handler the grey call comes before dateButton11's white call. Each
                // button is still set exactly once, so the result is the same.
                dateButton12.setTextColor(Color.parseColor("#646663"));
                dateButton11.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Example: index 12 is the last '@' entry before the banjo group that starts at
                // index 13.
                String personalTweetSearchSearchTerm = noteLabels.get(12);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 13 is "!BANJO". After the prefix loop in showListTimeline, the slug is BANJO.
        dateButton13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // Grey is set for 13 before 12 and 11 are reset to white. Since these are separate
                // buttons, the order does not matter.
                dateButton13.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The '!' stays on the label read here, so the Snackbar shows "!BANJO".
                String personalTweetSearchSearchTerm = noteLabels.get(13);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 14 is "#banjo", which opens a search timeline queried with "#banjo".
        dateButton14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // Whichever button was grey before this tap is among the ones set to white here,
                // so the old highlight is cleared.
                dateButton14.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // After this read, the Snackbar and the search both receive "#banjo" exactly as it
                // is written in searchTerms.
                String personalTweetSearchSearchTerm = noteLabels.get(14);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 15 is a hashtag search. countTweets requires a non-null tweetAdapter, which holds
        // because onCreateView opened a feed before attaching this listener.
        dateButton15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count read here is not used to decide whether the feed switch below goes
                // ahead.
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Position 15 holds the second entry of the banjo group.
                String personalTweetSearchSearchTerm = noteLabels.get(15);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if (personalTweetSearchSearchTerm.startsWith("@")) {
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 16 is "!UKELELE", so this opens a list timeline with the slug UKELELE.
        dateButton16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // Grey marks this button; the block below resets 11 through 15 and the rest to
                // white.
                dateButton16.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // A label beginning with '!' is stored and shown with the marker; only the list
                // lookup works without it.
                String personalTweetSearchSearchTerm = noteLabels.get(16);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                // The '!' branch calls showListTimeline, which builds its own adapter and replaces
                // the previous one on the RecyclerView.
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 17 is a hashtag. It is the first entry in the run from 17 to 27 where every label
        // starts with '#' and so every button opens a search.
        dateButton17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // Selection is shown only by color, so recreating the view returns every button to
                // the colors set in the layout.
                dateButton17.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);


                // The Snackbar below uses LENGTH_SHORT, so a quick second tap can replace it with
                // the next label.
                String personalTweetSearchSearchTerm = noteLabels.get(17);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 18 is a hashtag search. A later onCreateView rebuilds the buttons with their
        // layout colors and opens the "message" feed again, so this selection is not kept across
        // view recreation.
        dateButton18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                // As in handlers 12 to 17, the grey call sits between dateButton10 and
                // dateButton12 in the block, which has no effect on the outcome.
                dateButton18.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);


                // Position 18 of the list matches button 18's label, because fillDateButtons
                // copies both from the same position.
                String personalTweetSearchSearchTerm = noteLabels.get(18);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 19 is a hashtag, so the final else branch opens a search timeline.
        dateButton19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.parseColor("#646663"));
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The label for index 19 goes straight into the search query, with no trimming or
                // encoding done here.
                String personalTweetSearchSearchTerm = noteLabels.get(19);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 20 is a hashtag search. From this handler onward the color calls run in plain
        // index order again.
        dateButton20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                // Only dateButton20 is grey after this block; all 27 others are white.
                dateButton20.setTextColor(Color.parseColor("#646663"));
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Example: index 20 is the first entry of the guitar-style hashtags that run up to
                // index 25.
                String personalTweetSearchSearchTerm = noteLabels.get(20);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 21 is a hashtag, so this opens a search and schedules the delayed empty check.
        dateButton21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.parseColor("#646663"));
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // The search for index 21 uses the label as written, so a hashtag with no recent
                // tweets ends in the "No Search Results" Toast.
                String personalTweetSearchSearchTerm = noteLabels.get(21);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 22 is a hashtag search. Like the others, it rebuilds the adapter and layout
        // manager from scratch.
        dateButton22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.parseColor("#646663"));
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Index 22's label is passed both to the Snackbar and to showSearchTimeline.
                String personalTweetSearchSearchTerm = noteLabels.get(22);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 23 is a hashtag search.
        dateButton23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.parseColor("#646663"));
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Spelling in the term is passed through unchanged, so the query matches exactly
                // what is stored at index 23.
                String personalTweetSearchSearchTerm = noteLabels.get(23);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 24 is a hashtag search.
        dateButton24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.parseColor("#646663"));
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Example: the label read here goes to SearchTimeline.Builder.query as it is.
                String personalTweetSearchSearchTerm = noteLabels.get(24);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 25 is a hashtag search.
        dateButton25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.parseColor("#646663"));
                dateButton26.setTextColor(Color.WHITE);
                dateButton27.setTextColor(Color.WHITE);

                // Index 25 is the last of the guitar-style hashtags.
                String personalTweetSearchSearchTerm = noteLabels.get(25);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 26 is a hashtag search.
        dateButton26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.parseColor("#646663"));
                dateButton27.setTextColor(Color.WHITE);

                // As with every button, the feed opened here is replaced the next time any button
                // is tapped.
                String personalTweetSearchSearchTerm = noteLabels.get(26);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // Index 27 is the last button. Its hashtag opens a search timeline.
        dateButton27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                countTweets();
                dateButton0.setTextColor(Color.WHITE);
                dateButton1.setTextColor(Color.WHITE);
                dateButton2.setTextColor(Color.WHITE);
                dateButton3.setTextColor(Color.WHITE);
                dateButton4.setTextColor(Color.WHITE);
                dateButton5.setTextColor(Color.WHITE);
                dateButton6.setTextColor(Color.WHITE);
                dateButton7.setTextColor(Color.WHITE);
                dateButton8.setTextColor(Color.WHITE);
                dateButton9.setTextColor(Color.WHITE);
                dateButton10.setTextColor(Color.WHITE);
                dateButton11.setTextColor(Color.WHITE);
                dateButton12.setTextColor(Color.WHITE);
                dateButton13.setTextColor(Color.WHITE);
                dateButton14.setTextColor(Color.WHITE);
                dateButton15.setTextColor(Color.WHITE);
                dateButton16.setTextColor(Color.WHITE);
                dateButton17.setTextColor(Color.WHITE);
                dateButton18.setTextColor(Color.WHITE);
                dateButton19.setTextColor(Color.WHITE);
                dateButton20.setTextColor(Color.WHITE);
                dateButton21.setTextColor(Color.WHITE);
                dateButton22.setTextColor(Color.WHITE);
                dateButton23.setTextColor(Color.WHITE);
                dateButton24.setTextColor(Color.WHITE);
                dateButton25.setTextColor(Color.WHITE);
                dateButton26.setTextColor(Color.WHITE);
                // This grey line is the last one in the block, so the button turns grey only after
                // all the others have been reset.
                dateButton27.setTextColor(Color.parseColor("#646663"));

                // Index 27 is the highest index any button reads. The 29th term, at index 28, is
                // stored in noteLabels but no button reads or shows it.
                String personalTweetSearchSearchTerm = noteLabels.get(27);
                Snackbar snackbar = Snackbar
                        .make(view, personalTweetSearchSearchTerm, Snackbar.LENGTH_SHORT);
                snackbar.setAction("Action", null);
                snackbar.show();
                if(personalTweetSearchSearchTerm.startsWith("@")){
                    showUserTimeline(personalTweetSearchSearchTerm);
                } else if (personalTweetSearchSearchTerm.startsWith("!")){
                    showListTimeline(personalTweetSearchSearchTerm);
                } else {
                    showSearchTimeline(personalTweetSearchSearchTerm);
                }
            }
        });
        // The view returned here is the same rootView the show methods search for the
        // RecyclerView.
        return rootView;
    }

    /**
     * The host must implement FragmentInteractionListener. Attaching to any other context throws
     * here, and onAttach runs before onCreate, so such a fragment never reaches onCreate.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The check uses instanceof on the context passed in, which for an attached fragment is
        // its host activity.
        if (context instanceof FragmentInteractionListener) {
            FragmentInteractionListener listener = (FragmentInteractionListener) context;
        } else {
            // The exception text starts with the context's toString(), so the log shows which host
            // was rejected.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Opens a list timeline for a label whose '!' prefix the caller leaves on. The loop removes
     * every leading '!': for example, "!BANJO" becomes "BANJO" and "!!BASS" becomes "BASS".
     */
    void showListTimeline(String listSlug) {
        // strip the leading '!' markers to get the list slug
        while (listSlug.charAt(0) == '!')
        {listSlug = listSlug.substring(1,listSlug.length());}
        // Every list is looked up under the same fixed owner screen name, so only that account's
        // lists can be opened this way.
        TwitterListTimeline result = new TwitterListTimeline.Builder()
                .slugWithOwnerScreenName(listSlug, "demoaccount")
                .build();

        // The new adapter uses the host activity, the dark tweet style with actions, and
        // tweetCallback. The previous adapter is replaced, not reused.
        tweetAdapter = new TweetAdapter(getActivity(), result, R.style.tw__TweetDarkWithActionsStyle, tweetCallback);
        // The RecyclerView is looked up again from rootView on every call, so rootView must
        // already be set by onCreateView.
        tweetRecycler = rootView.findViewById(R.id.tweetRecycler);
        // Example: with layoutColumns at 0 or 2 this creates a one-column LinearLayoutManager, and
        // with 5 a GridLayoutManager of exactly 2 spans, because the span count is fixed at 2
        // rather than taken from layoutColumns.
        tweetRecycler.setLayoutManager(layoutColumns <= 2
                ? new LinearLayoutManager(getActivity())
                : new GridLayoutManager(getActivity(), 2));
        tweetRecycler.setAdapter(tweetAdapter);
        // Logs the count immediately after the adapter is attached, before the delay that the
        // search path waits for.
        Log.d("TimelineFragment", String.valueOf(tweetAdapter.getItemCount()));
    }

    /**
     * Runs before onCreateView, so searchTerms is ready by the time fillDateButtons copies it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            String mParam1 = getArguments().getString("param1");
            String mParam2 = getArguments().getString("param2");
        }
        // Order matters here: for i from 0 to 27, position i is both the label and the feed of
        // dateButton i. A '!' entry names a list slug, a '@' entry a screen name, and every other
        // entry is a search query. The array holds 29 entries, one more than there are buttons.
        searchTerms = new String[]{
                "!GUITAR",
                "@demoaccount",
                "#guitar",
                "#guitarchords",
                "#guitarlessons",
                "#guitarists",
                "@guitardb",
                "@chordify",
                "!BASS",
                "#bass",
                "#basslessons",
                "@BassGuitarPiano",
                "@_chords",
                "!BANJO",
                "#banjo",
                "#pickin",
                "!UKELELE",
                "#ukelele",
                "#fender",
                "#gibson",
                "#rockguitar",
                "#bluesguitar",
                "#backingtrack",
                "#reaggae",
                "#electricguitar",
                "#jazzguitar",
                "#acoustic",
                "#bluegrass",
                "#musiclessons" };
            }

       /**
        * Opens one account's tweets. The label goes to screenName with its '@' still attached,
        * unlike list labels, which showListTimeline strips.
        */
       void showUserTimeline(String userID){
           // This timeline is kept in the userTimeline field as well as inside the adapter built
           // from it.
           userTimeline = new UserTimeline.Builder()
                   .screenName(userID)
                   .build();

           // Each call creates a new adapter with the same style and callback as the other show
           // methods.
           tweetAdapter = new TweetAdapter(getActivity(), userTimeline, R.style.tw__TweetDarkWithActionsStyle, tweetCallback);
           tweetRecycler = rootView.findViewById(R.id.tweetRecycler);
           // Uses the same column rule as the other show methods. This path calls neither
           // setHasFixedSize nor posts an empty check, unlike showSearchTimeline.
           tweetRecycler.setLayoutManager(layoutColumns <= 2
                   ? new LinearLayoutManager(getActivity())
                   : new GridLayoutManager(getActivity(), 2));
           // Attaching the new adapter swaps out whatever feed was on the list before.
           tweetRecycler.setAdapter(tweetAdapter);}

      /**
       * Timeline adapter that builds each row as a compact tweet view whose links open through an
       * outside app. It is an inner class, so its link listener can call the fragment's
       * startActivity.
       */
      public class TweetAdapter extends TweetTimelineRecyclerViewAdapter {

           /**
            * Passes the context, timeline, style and callback straight to the base adapter. The
            * styleResId and actionCallback used below are base-class fields; they are not declared
            * here.
            */
           TweetAdapter(Context context, Timeline<Tweet> timeline, int styleResId, Callback<Tweet> cb) {
               super(context, timeline,  styleResId, cb);}

           /**
            * Returns the base count unchanged. countTweets, the show methods' logs and the delayed
            * search check all read the count through here.
            */
           @Override
           public int getItemCount() {
               return super.getItemCount(); }

           /**
            * Called by RecyclerView whenever it needs a new row. Rows are reused for other
            * positions afterwards, so nothing position-specific is set here.
            */
           @Override
           public TweetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
               // A row is created before it is tied to any position, so the view starts with an
               // empty tweet built here. The tweet it displays is supplied later, when the row is
               // bound.
               Tweet tweet =  new TweetBuilder().build();
               // Uses the compact layout with the style given to the constructor, which is the
               // dark style with actions in every show method here.
               final CompactTweetView v = new CompactTweetView(parent.getContext(),  tweet, styleResId);
               // The row's action callback is the base adapter's callback field, not tweetCallback
               // referenced by name.
               v.setOnActionCallback(actionCallback);
               v.setFocusable(true);
               v.setClickable(true);
               // The row takes focus before its children, so focus-based navigation lands on whole
               // rows first.
               v.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
               // The listener receives the tapped tweet and the link URL. Each row gets its own
               // listener instance.
               v.setTweetLinkClickListener(new TweetLinkClickListener() {
                      @Override
                      public void onLinkClick(Tweet tweet, String url) {
                          Log.d("TweetLinkClicked", "tweet = " + tweet.text + "url = " + url);
                          // The URL is parsed and opened with ACTION_VIEW through the fragment's
                          // startActivity, so whichever installed app handles that URL takes over.
                          Intent action = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                          startActivity(action);
                }});
               // Wraps the configured view in the base adapter's own view-holder type.
               return new TweetViewHolder(v);
           };}

    /**
     * Opens a search feed for the given query. The parameter shadows the messageText field, so
     * when a button listener calls this method the query is that button's label, not the fragment
     * argument.
     */
    void showSearchTimeline(String messageText) {
        // The query goes to the builder exactly as received, with its '#' or any other leading
        // character included.
        final SearchTimeline searchTimeline = new SearchTimeline.Builder()
                .query(messageText)
                .build();

        // Only the search path also schedules a delayed check that reads this adapter's count.
        tweetAdapter = new TweetAdapter(getActivity(), searchTimeline, R.style.tw__TweetDarkWithActionsStyle, tweetCallback );
        // Logs the adapter object itself rather than its count.
        Log.d("TimelineFragment", String.valueOf(tweetAdapter));
        tweetRecycler = rootView.findViewById(R.id.tweetRecycler);
        tweetRecycler.setLayoutManager(layoutColumns <= 2
                ? new LinearLayoutManager(getActivity())
                : new GridLayoutManager(getActivity(), 2));
        // Declares that adapter changes do not alter the RecyclerView's own size. Only the search
        // path sets this.
        tweetRecycler.setHasFixedSize(true);
        // The adapter is attached before the check is posted, so the field the check reads already
        // holds this search adapter.
        tweetRecycler.setAdapter(tweetAdapter);

        // The Handler is bound to the looper of the thread that created the fragment, the UI
        // thread, so the Toast below is shown on that thread.
          // The check waits 1200 ms so the timeline has had time to load its first page; checking
          // immediately would nearly always see 0 items.
          handler.postDelayed(new Runnable() {
          // Runs once on the Handler's thread, after the delay given below.
          public void run() {
              Log.d("TimelineFragment", String.valueOf(tweetAdapter.getItemCount()));
             // Reads tweetAdapter when the check fires, so if another feed was opened within the
             // 1200 ms it counts that newer adapter. Example: a search followed 500 ms later by a
             // user-timeline tap makes this check count the user timeline.
             if (tweetAdapter.getItemCount() == 0){
              // The Toast uses getActivity() at the moment the check fires, which is why onDetach
              // removes pending checks.
              Toast.makeText(getActivity(), "No Search Results", Toast.LENGTH_LONG).show(); }
          }
      }, 1200);
    }

    /**
     * Every button listener calls this first, so tweetAdapter must already be set. onCreateView
     * makes sure of that by opening a feed before any listener is attached.
     */
    public void countTweets(){
        int tweetCount;
        // The count comes from the adapter currently on the list, which is the one from the
        // previous feed while a button is being handled.
        tweetCount = tweetAdapter.getItemCount();
    }

    /**
     * Field initializers run when the fragment is constructed, so this is non-null before any show
     * method passes it to an adapter, even though it appears after those methods in the source.
     */
    final Callback<Tweet> tweetCallback = new Callback<Tweet>() {
        // A successful result needs no handling here.
        @Override
        public void success(Result<Tweet> result) {
              }
        // Failures reported to this callback come through the adapters that the show methods built
        // with it.
        @Override
        public void failure(TwitterException exception) {
            // Only authentication failures get a response: they start the LoginWithTwitter
            // activity with the host activity as context. Every other TwitterException is dropped
            // without any message.
            if (exception instanceof TwitterAuthException) {
                Intent loginIntent = new Intent (getActivity(),
                LoginWithTwitter.class);
                startActivity(loginIntent);
            }
        }};

    /**
     * Appends every term to noteLabels, then labels buttons 0 through 27 from positions 0 through
     * 27. Because it appends rather than replaces, onCreateView creates an empty list before
     * calling it. searchTerms must hold at least 28 entries, or the gets below throw
     * IndexOutOfBoundsException.
     */
    public void fillDateButtons(){
        // Appends in array order, so index i in noteLabels equals index i in searchTerms as long
        // as the list was empty before the call.
        for (String searchTerm : searchTerms) {
            noteLabels.add(searchTerm);
            Log.i("TimelineFragment", searchTerm);
        }
        // Example: position 0 is "!GUITAR", so dateButton0 shows "!GUITAR" with its prefix, which
        // is the same text its Snackbar later shows.
        dateButton0.setText(noteLabels.get(0)); dateButton1.setText(noteLabels.get(1)); dateButton2.setText(noteLabels.get(2));
        dateButton3.setText(noteLabels.get(3)); dateButton4.setText(noteLabels.get(4)); dateButton5.setText(noteLabels.get(5));
        dateButton6.setText(noteLabels.get(6)); dateButton7.setText(noteLabels.get(7)); dateButton8.setText(noteLabels.get(8));
        dateButton9.setText(noteLabels.get(9)); dateButton10.setText(noteLabels.get(10)); dateButton11.setText(noteLabels.get(11));
        dateButton12.setText(noteLabels.get(12));  dateButton13.setText(noteLabels.get(13)); dateButton14.setText(noteLabels.get(14));
        dateButton15.setText(noteLabels.get(15)); dateButton16.setText(noteLabels.get(16)); dateButton17.setText(noteLabels.get(17));
        dateButton18.setText(noteLabels.get(18)); dateButton19.setText(noteLabels.get(19)); dateButton20.setText(noteLabels.get(20));
        dateButton21.setText(noteLabels.get(21)); dateButton22.setText(noteLabels.get(22)); dateButton23.setText(noteLabels.get(23));
        dateButton24.setText(noteLabels.get(24)); dateButton25.setText(noteLabels.get(25)); dateButton26.setText(noteLabels.get(26));
        // The last label set is position 27, so position 28 is not put on any button.
        dateButton27.setText(noteLabels.get(27));
    }

    /**
     * A marker type that onAttach checks for. It declares no methods, so a host activity only has
     * to list it among its implemented interfaces.
     */
    public interface FragmentInteractionListener {
     }
}
