/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.InMemoryTwitter;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.List;

/** The tweets whose text holds the query, in any case. */
public class SearchTimeline implements Timeline<Tweet> {
    private final String query;

    SearchTimeline(String query) {
        this.query = query.toLowerCase();
    }

    @Override
    public List<Tweet> load() {
        List<Tweet> found = new ArrayList<>();
        for (Tweet tweet : InMemoryTwitter.tweets()) {
            if (tweet.text.toLowerCase().contains(query)) {
                found.add(0, tweet);
            }
        }
        return found;
    }

    public static class Builder {
        private String query;

        public Builder query(String query) {
            this.query = query;
            return this;
        }

        public SearchTimeline build() {
            return new SearchTimeline(query);
        }
    }
}
