// Stand-in for android-browser-helper's LauncherActivity: no browser here hosts a Trusted Web Activity.
package com.google.androidbrowserhelper.trusted;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.browser.trusted.TrustedWebActivityDisplayMode;
import androidx.browser.trusted.TrustedWebActivityIntentBuilder;

public class LauncherActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(Intent.ACTION_VIEW, getLaunchingUrl()).putExtra(
                TrustedWebActivityIntentBuilder.EXTRA_DISPLAY_MODE, getDisplayMode().toBundle()));
        finish();
    }

    protected TrustedWebActivityDisplayMode getDisplayMode() {
        return new TrustedWebActivityDisplayMode.DefaultMode();
    }

    protected Uri getUrlForIntent(Intent intent) {
        return intent.getData();
    }

    /**
     * Returns only the intent's data, so null when there is none; android-browser-helper's version
     * falls back to the manifest's default URL.
     */
    protected Uri getLaunchingUrl() {
        return getUrlForIntent(getIntent());
    }
}
