/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.models.Tweet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The service's data, kept in memory: the tweets posted and the members of each list. It is empty
 * at start; tests post to it.
 */
public final class InMemoryTwitter {
    private static final List<Tweet> TWEETS = new ArrayList<>();
    private static final Map<String, List<String>> LIST_MEMBERS = new HashMap<>();

    private InMemoryTwitter() {
    }

    public static synchronized void post(Tweet tweet) {
        TWEETS.add(tweet);
    }

    public static synchronized List<Tweet> tweets() {
        return new ArrayList<>(TWEETS);
    }

    public static synchronized void addListMember(String ownerScreenName, String slug, String screenName) {
        String key = (ownerScreenName + "/" + slug).toLowerCase();
        if (!LIST_MEMBERS.containsKey(key)) {
            LIST_MEMBERS.put(key, new ArrayList<String>());
        }
        LIST_MEMBERS.get(key).add(screenName.toLowerCase());
    }

    /** False for a list that does not exist. */
    public static synchronized boolean isListMember(String ownerScreenName, String slug, String screenName) {
        List<String> members = LIST_MEMBERS.get((ownerScreenName + "/" + slug).toLowerCase());
        return members != null && members.contains(screenName.toLowerCase());
    }

    public static synchronized void clear() {
        TWEETS.clear();
        LIST_MEMBERS.clear();
    }
}
