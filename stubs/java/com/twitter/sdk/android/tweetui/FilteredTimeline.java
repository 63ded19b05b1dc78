/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.InMemoryTwitter;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

/** The posted tweets that a timeline keeps, newest first. */
abstract class FilteredTimeline implements Timeline<Tweet> {
    abstract boolean matches(Tweet tweet);

    @Override
    public List<Tweet> load() {
        List<Tweet> found = new ArrayList<>();
        for (Tweet tweet : InMemoryTwitter.tweets()) {
            if (matches(tweet)) {
                found.add(0, tweet);
            }
        }
        return found;
    }
}
