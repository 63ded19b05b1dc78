/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.models.Tweet;
import com.twitter.sdk.android.core.models.TweetBuilder;

import java.util.List;

/** Loads a timeline and shows each tweet in a CompactTweetView. */
public class TweetTimelineRecyclerViewAdapter
        extends RecyclerView.Adapter<TweetTimelineRecyclerViewAdapter.TweetViewHolder> {
    protected final int styleResId;
    protected final Callback<Tweet> actionCallback;
    private final List<Tweet> tweets;

    public TweetTimelineRecyclerViewAdapter(Context context, Timeline<Tweet> timeline, int styleResId,
                                            Callback<Tweet> actionCallback) {
        this.styleResId = styleResId;
        this.actionCallback = actionCallback;
        // Loads the whole timeline once, here; Twitter Kit's adapter loads it in pages in the
        // background and can refresh.
        tweets = timeline.load();
    }

    @Override
    public int getItemCount() {
        return tweets.size();
    }

    @Override
    public TweetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CompactTweetView view = new CompactTweetView(parent.getContext(), new TweetBuilder().build(), styleResId);
        view.setOnActionCallback(actionCallback);
        return new TweetViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TweetViewHolder holder, int position) {
        ((CompactTweetView) holder.itemView).setTweet(tweets.get(position));
    }

    public static class TweetViewHolder extends RecyclerView.ViewHolder {
        public TweetViewHolder(CompactTweetView itemView) {
            super(itemView);
        }
    }
}
