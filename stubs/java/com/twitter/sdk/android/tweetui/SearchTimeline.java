/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;

/** The tweets whose text holds the query, in any case. */
public class SearchTimeline extends FilteredTimeline {
    private final String query;

    SearchTimeline(String query) {
        this.query = query.toLowerCase();
    }

    @Override
    boolean matches(Tweet tweet) {
        return tweet.text.toLowerCase().contains(query);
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
