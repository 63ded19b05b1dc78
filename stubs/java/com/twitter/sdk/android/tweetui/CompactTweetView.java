/*
 * Stand-in for Twitter Kit, which no registry serves and whose service cannot be reached here.
 * Only the members that TrueTune calls; see stubs/ in the README.
 */
package com.twitter.sdk.android.tweetui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterAuthException;
import com.twitter.sdk.android.core.models.Tweet;

import java.util.regex.Matcher;

/**
 * One tweet: its author, its text with tappable links, and a like action. Liking needs a signed-in
 * user, and sign-in is not rebuilt, so the action always fails with a TwitterAuthException.
 */
public class CompactTweetView extends LinearLayout {
    private final TextView authorText;
    private final TextView tweetText;
    private Tweet tweet;
    private Callback<Tweet> actionCallback;
    private TweetLinkClickListener linkClickListener;

    public CompactTweetView(Context context, Tweet tweet, int styleResId) {
        super(context);
        setOrientation(VERTICAL);
        setPadding(16, 16, 16, 16);
        // The attributes are in ascending order, as obtainStyledAttributes needs them.
        TypedArray style = context.obtainStyledAttributes(styleResId,
                new int[]{android.R.attr.colorBackground, android.R.attr.textColor});
        setBackgroundColor(style.getColor(0, Color.DKGRAY));
        int textColor = style.getColor(1, Color.WHITE);
        style.recycle();

        authorText = new TextView(context);
        authorText.setTextColor(textColor);
        addView(authorText);
        tweetText = new TextView(context);
        tweetText.setTextColor(textColor);
        tweetText.setMovementMethod(LinkMovementMethod.getInstance());
        addView(tweetText);
        Button likeButton = new Button(context);
        likeButton.setText("Like");
        likeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (actionCallback != null) {
                    actionCallback.failure(new TwitterAuthException("Liking a tweet needs a signed-in user"));
                }
            }
        });
        addView(likeButton);
        setTweet(tweet);
    }

    public void setTweet(Tweet tweet) {
        this.tweet = tweet;
        authorText.setText(tweet.screenName.isEmpty() ? "" : "@" + tweet.screenName);
        SpannableString text = new SpannableString(tweet.text);
        Matcher links = Patterns.WEB_URL.matcher(tweet.text);
        while (links.find()) {
            final String url = links.group();
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (linkClickListener != null) {
                        linkClickListener.onLinkClick(CompactTweetView.this.tweet, url);
                    }
                }
            }, links.start(), links.end(), 0);
        }
        tweetText.setText(text);
    }

    public void setOnActionCallback(Callback<Tweet> actionCallback) {
        this.actionCallback = actionCallback;
    }

    public void setTweetLinkClickListener(TweetLinkClickListener linkClickListener) {
        this.linkClickListener = linkClickListener;
    }
}
