/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.InMemoryTwitter;
import com.twitter.sdk.android.core.models.Tweet;

/** The tweets of the members of a list, named by its slug and its owner's screen name. */
public class TwitterListTimeline extends FilteredTimeline {
    private final String slug;
    private final String ownerScreenName;

    TwitterListTimeline(String slug, String ownerScreenName) {
        this.slug = slug;
        this.ownerScreenName = ownerScreenName;
    }

    @Override
    boolean matches(Tweet tweet) {
        return InMemoryTwitter.isListMember(ownerScreenName, slug, tweet.screenName);
    }

    public static class Builder {
        private String slug;
        private String ownerScreenName;

        public Builder slugWithOwnerScreenName(String slug, String ownerScreenName) {
            this.slug = slug;
            this.ownerScreenName = ownerScreenName;
            return this;
        }

        public TwitterListTimeline build() {
            return new TwitterListTimeline(slug, ownerScreenName);
        }
    }
}
