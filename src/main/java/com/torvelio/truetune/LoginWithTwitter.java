package com.torvelio.truetune;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in: the sign-in screen that the timeline opens when a tweet action needs a signed-in user.
 * Twitter's sign-in service is not rebuilt here, so this is a plain screen with its title.
 */
public class LoginWithTwitter extends AppCompatActivity {
}
