/*
 * Launches the web app as a Trusted Web Activity in immersive mode and screens its URLs through
 * NorrifenOrigin's check. A rejected intent URL becomes null, while a rejected or absent launching
 * URL is replaced by the launch_url string resource.
 */
package com.norrifen.app;

import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;

import androidx.browser.trusted.TrustedWebActivityDisplayMode;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public final class NorrifenLauncherActivity extends LauncherActivity {
    @Override
    protected TrustedWebActivityDisplayMode getDisplayMode() {
        // Non-sticky immersive mode whose content is laid out into display cutouts on the short
        // edges.
        return new TrustedWebActivityDisplayMode.ImmersiveMode(
                false,
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        );
    }

    @Override
    protected Uri getUrlForIntent(Intent intent) {
        Uri url = super.getUrlForIntent(intent);
        return url == null || !isAllowedUrl(url.toString()) ? null : url;
    }

    @Override
    protected Uri getLaunchingUrl() {
        Uri url = super.getLaunchingUrl();
        return url == null || !isAllowedUrl(url.toString())
                ? Uri.parse(getString(R.string.launch_url))
                : url;
    }

    static boolean isAllowedUrl(String value) {
        return NorrifenOrigin.isAllowedUrl(value);
    }
}
