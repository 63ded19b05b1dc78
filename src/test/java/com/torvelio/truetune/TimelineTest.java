/*
 * Drives the timeline screen against InMemoryTwitter, which the @Before method refills with three
 * tweets and a GUITAR list entry for picker under demoaccount. Tests open the timeline from the
 * menu and read the RecyclerView through shownTweets and row, treating each row's second child as
 * its text and its third as the like control. They cover the hashtag search, the user and list
 * buttons switching the feed and marking themselves, the delayed no-results toast, link taps and
 * the sign-in prompt.
 */
package com.torvelio.truetune;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R.id;
import com.twitter.sdk.android.core.InMemoryTwitter;
import com.twitter.sdk.android.core.models.Tweet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TimelineTest extends AppTest {

    @Before
    public void postTweets() {
        // The store is reached through static methods, so clearing it first keeps an earlier
        // test's tweets out of this timeline.
        InMemoryTwitter.clear();
        InMemoryTwitter.post(new Tweet("strummer", "New strings on my #guitar https://example.com/strings"));
        InMemoryTwitter.post(new Tweet("demoaccount", "Tuned and ready"));
        InMemoryTwitter.post(new Tweet("picker", "Banjo night"));
        InMemoryTwitter.addListMember("demoaccount", "GUITAR", "picker");
    }

    void openTimeline() {
        startApp();
        shadowOf(activity).clickMenuItem(R.id.action_timeline);
        idle();
    }

    /** The tweet texts that the timeline shows, row by row. */
    List<String> shownTweets() {
        RecyclerView recycler = activity.findViewById(R.id.tweetRecycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(i).getChildAt(1)).getText().toString());
        }
        return texts;
    }

    ViewGroup row(int position) {
        RecyclerView recycler = activity.findViewById(R.id.tweetRecycler);
        return (ViewGroup) recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theTimelineListsTheGuitarTweets() {
        openTimeline();
        List<String> expected = new ArrayList<>();
        expected.add("New strings on my #guitar https://example.com/strings");
        // Only the first tweet carries #guitar, so the search shows that single row.
        assertEquals(expected, shownTweets());
    }

    @Test
    public void dateButtonsMarkThemselvesAndOpenTheirTimelines() {
        openTimeline();
        Button userButton = activity.findViewById(R.id.date_1);
        Button listButton = activity.findViewById(R.id.date_0);
        assertEquals("@demoaccount", userButton.getText().toString());

        userButton.performClick();
        idle();
        // The chosen button turns grey (#646663), the other goes back to white, and a snackbar
        // shows the handle.
        assertEquals(Color.parseColor("#646663"), userButton.getCurrentTextColor());
        assertEquals(Color.WHITE, listButton.getCurrentTextColor());
        assertEquals("@demoaccount", ((TextView) activity.findViewById(id.snackbar_text)).getText().toString());
        // The user button swaps the feed to demoaccount's own tweet; the list button then swaps it
        // to picker's through the GUITAR entry.
        assertEquals("[Tuned and ready]", shownTweets().toString());

        listButton.performClick();
        idle();
        assertEquals("[Banjo night]", shownTweets().toString());
    }

    @Test
    public void aSearchWithNoMatchSaysSoAfterADelay() {
        // With the store empty, the hashtag search finds nothing.
        InMemoryTwitter.clear();
        openTimeline();
        // Leaving the timeline before the delay ends cancels its check.
        activity.onBackPressed();
        idle();
        // Advancing 1200 ms, which the end of this test shows is long enough for the check to
        // fire, still gives no toast.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertNull(ShadowToast.getTextOfLatestToast());

        shadowOf(activity).clickMenuItem(R.id.action_timeline);
        idle();
        // Right after reopening there is no toast yet, so the message appears only once the delay
        // has run.
        assertNull(ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertEquals("No Search Results", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTappedLinkOpensItsPage() {
        openTimeline();
        shownTweets();
        TextView text = (TextView) row(0).getChildAt(1);
        // The address in the tweet text becomes a ClickableSpan; clicking the first one must start
        // a viewer on that address.
        ClickableSpan[] links = ((Spanned) text.getText()).getSpans(0, text.length(), ClickableSpan.class);
        links[0].onClick(text);
        assertViewing("https://example.com/strings");
    }

    @Test
    public void likingATweetAsksToSignIn() {
        openTimeline();
        shownTweets();
        // Child 2 is the like control; with no signed-in user it starts LoginWithTwitter instead.
        row(0).getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginWithTwitter.class.getName(), started.getComponent().getClassName());
    }
}
