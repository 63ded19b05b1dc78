/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import com.twitter.sdk.android.core.models.Tweet;

/** The tweets of one user. The screen name may start with "@". */
public class UserTimeline extends FilteredTimeline {
    private final String screenName;

    UserTimeline(String screenName) {
        this.screenName = screenName.startsWith("@") ? screenName.substring(1) : screenName;
    }

    @Override
    boolean matches(Tweet tweet) {
        return tweet.screenName.equalsIgnoreCase(screenName);
    }

    public static class Builder {
        private String screenName;

        public Builder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public UserTimeline build() {
            return new UserTimeline(screenName);
        }
    }
}
