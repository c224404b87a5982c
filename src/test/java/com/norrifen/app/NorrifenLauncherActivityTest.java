/*
 * Runs both launchers under Robolectric, checks the URL and display mode of the intent each one
 * starts, and probes NorrifenOrigin's URL rules directly.
 */
package com.norrifen.app;

import static androidx.browser.trusted.TrustedWebActivityIntentBuilder.EXTRA_DISPLAY_MODE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.browser.trusted.TrustedWebActivityDisplayMode;
import androidx.browser.trusted.TrustedWebActivityDisplayMode.ImmersiveMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NorrifenLauncherActivityTest {
    private static final String SITE = "https://webapp.example/";

    /**
     * A null url leaves the intent without data; setup() runs the activity's creation, and the
     * launch intent is read back from the started-activity queue.
     */
    private static Intent open(Class<? extends Activity> type, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, url == null ? null : Uri.parse(url));
        return shadowOf(Robolectric.buildActivity(type, intent).setup().get()).getNextStartedActivity();
    }

    @Test
    public void launcherAndLinkJobs() {
        Intent started = open(NorrifenLauncherActivity.class, null);
        assertEquals(SITE, started.getDataString());
        // The cast only holds if the launcher swaps the default display mode for an immersive one.
        ImmersiveMode mode = (ImmersiveMode) TrustedWebActivityDisplayMode.fromBundle(started.getBundleExtra(EXTRA_DISPLAY_MODE));
        assertFalse(mode.isSticky());
        assertEquals(1, mode.layoutInDisplayCutoutMode());
        assertEquals(SITE + "a", open(NorrifenLauncherActivity.class, SITE + "a").getDataString());
        // A plain-http link to the same host is refused and replaced by the site root rather than
        // passed on.
        assertEquals(SITE, open(NorrifenLauncherActivity.class, "http://webapp.example/a").getDataString());
    }

    @Test
    public void isAllowedUrlRules() {
        // Host case and an explicit port 443 make no difference, while http, a longer host that
        // starts with the site's, user info, another port and null each fail.
        assertTrue(NorrifenOrigin.isAllowedUrl("https://WebApp.example:443/a"));
        for (String url : new String[] {"http://webapp.example/", "https://webapp.example.evil/", "https://user@webapp.example/",
                "https://webapp.example:8443/", null}) {
            assertFalse(url, NorrifenOrigin.isAllowedUrl(url));
        }
    }

    @Test
    public void tvLauncherJob() {
        assertEquals(SITE + "?tvmode=1", open(NorrifenTvLauncherActivity.class, null).getDataString());
        // The percent-encoded key is dropped and tvmode=1 leads the query, with a=1 kept after it.
        assertEquals(SITE + "p?tvmode=1&a=1", open(NorrifenTvLauncherActivity.class, SITE + "p?tv%6Dode=0&a=1").getDataString());
    }

    @Test
    public void tvLaunchUrlRules() {
        // Text after '#' is left alone, so tvmode is added to the query before the fragment.
        assertEquals(SITE + "?tvmode=1#x?tvmode=0", NorrifenOrigin.tvLaunchUrl(SITE + "#x?tvmode=0"));
        // A bad percent escape gives null, which makes the TV launcher fall back to its resource
        // URL.
        assertNull(NorrifenOrigin.tvLaunchUrl(SITE + "?a%zz=1"));
    }
}
