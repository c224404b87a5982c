/*
 * Rewrites the incoming link through NorrifenOrigin.tvLaunchUrl and, when there is no link or the
 * rewrite yields null, launches the tv_launch_url resource instead.
 */
package com.norrifen.app;

import android.net.Uri;

import com.google.androidbrowserhelper.trusted.LauncherActivity;

public final class NorrifenTvLauncherActivity extends LauncherActivity {
    @Override
    protected Uri getLaunchingUrl() {
        Uri url = super.getLaunchingUrl();
        String tvUrl = url == null ? null : NorrifenOrigin.tvLaunchUrl(url.toString());
        return Uri.parse(tvUrl == null ? getString(R.string.tv_launch_url) : tvUrl);
    }
}
