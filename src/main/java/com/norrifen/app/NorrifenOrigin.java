/*
 * Checks that a URL points at the one allowed HTTPS origin and derives a TV launch URL from it.
 * isAllowedUrl needs scheme https, host webapp.example (both case-insensitive), no user info and
 * an absent or 443 port; tvLaunchUrl runs that check first, then rebuilds the query by string
 * position so kept pairs keep their raw encoding.
 */
package com.norrifen.app;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;

final class NorrifenOrigin {
    private NorrifenOrigin() {
    }

    static boolean isAllowedUrl(String value) {
        try {
            URI uri = URI.create(value);
            int port = uri.getPort();
            return "https".equalsIgnoreCase(uri.getScheme())
                    && "webapp.example".equalsIgnoreCase(uri.getHost())
                    && uri.getUserInfo() == null
                    && (port == -1 || port == 443);
        } catch (RuntimeException exception) {
            // Malformed input makes URI.create throw IllegalArgumentException and null input
            // throws NullPointerException, so either counts as not allowed.
            return false;
        }
    }

    // Rebuilds the URL with tvmode=1 as the first query parameter, dropping any existing tvmode parameters.
    static String tvLaunchUrl(String value) {
        if (!isAllowedUrl(value)) {
            return null;
        }

        URI uri = URI.create(value);
        String rawQuery = uri.getRawQuery();
        int fragmentStart = value.indexOf('#');
        String fragment = fragmentStart < 0 ? "" : value.substring(fragmentStart);
        String withoutFragment = fragmentStart < 0 ? value : value.substring(0, fragmentStart);
        int queryStart = withoutFragment.indexOf('?');
        String base = queryStart < 0 ? withoutFragment : withoutFragment.substring(0, queryStart);

        StringBuilder url = new StringBuilder(base);
        url.append("?tvmode=1");
        if (rawQuery != null && !rawQuery.isEmpty()) {
            // The -1 limit keeps empty pairs, so a trailing & in the query is kept as a trailing
            // &.
            for (String pair : rawQuery.split("&", -1)) {
                int separator = pair.indexOf('=');
                String rawName = separator < 0 ? pair : pair.substring(0, separator);
                try {
                    if ("tvmode".equals(URLDecoder.decode(rawName, "UTF-8"))) {
                        continue;
                    }
                } catch (UnsupportedEncodingException | IllegalArgumentException exception) {
                    // A bad percent escape in any name rejects the whole URL.
                    return null;
                }
                url.append('&').append(pair);
            }
        }
        url.append(fragment);
        return url.toString();
    }
}
