/*
 * Starts system apps from an activity; startActivity throws ActivityNotFoundException when no app
 * handles the intent.
 */
package com.telvora.sdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a phone number or a web address to the system apps.
 */
public class IntentUtils {

    /**
     * Opens the dialer with phoneNumber filled in; the player places the call.
     */
    public static void makeCall(Activity activity, String phoneNumber) {
        // ACTION_DIAL needs no CALL_PHONE permission, since the dialer waits for the player.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
    }

    /**
     * Opens url in the browser outside the game.
     */
    public static void startThirdBrowser(Activity activity, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limits the match to activities that accept links opened from a browser context.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        activity.startActivity(intent);
    }
}
