/*
 * Starts Android intents from the ResourceManager activity to open the app's store page, to share
 * a score image, or to share the app as text. It also posts a RatePromptTask onto the UI thread.
 */
package london.engineers.jumpnroll.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import london.engineers.jumpnroll.R;
import london.engineers.jumpnroll.palette.ResourceManager;

public class ShareHelper {
    public static void rateApp(){
       Uri uri = Uri.parse("market://details?id=london.engineers.jumpnroll");
       Intent appStoreRequest = new Intent(Intent.ACTION_VIEW, uri);
       // If no app handles the market scheme, ActivityNotFoundException is caught and the same
       // page is opened as a web URL; a failure on that second attempt is not caught.
       try {
           ResourceManager.getActivity().startActivity(appStoreRequest);
       } catch (ActivityNotFoundException e) {
           ResourceManager.getActivity().startActivity(new Intent(Intent.ACTION_VIEW,
                   Uri.parse("http://play.google.com/store/apps/details?id=london.engineers.jumpnroll")));
       }
    }

    public static void shareScore(Activity activity, String shareFile) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_score_message));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.share_score_subject));
        // The path is turned into a file URI, so shareFile must be the path to the image file;
        // setType below declares the content as image/png.
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(shareFile)));
        shareIntent.setType("image/png");
        // The strings are read from the passed activity, but the chooser is started from
        // ResourceManager's activity.
        ResourceManager.getActivity().startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_score_intent_text)));
    }

    public static void shareApp(){
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, ResourceManager.getString(R.string.share_app_message));
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, ResourceManager.getString(R.string.share_game_subject));
        shareIntent.setType("text/plain");
        // Sends text only, with no stream, and the chooser title is a fixed English string rather
        // than a string resource.
        ResourceManager.getActivity().startActivity(Intent.createChooser(shareIntent, "Share EyeJumpSaga..."));
    }

    public static void showRatePrompt(){
        // Posting the task makes com.c.a.a_2 get built on the UI thread; if the caller is already
        // on that thread, runOnUiThread runs it immediately.
        ResourceManager.getActivity().runOnUiThread(new RatePromptTask());
    }
}
