package com.rentatix.sandtaxi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Waits in the tests: the main looper is paused and the app's calls answer on it from OkHttp's
 * threads, so the looper is run until what a test waits for has happened.
 */
public final class Ui {

    private Ui() {
    }

    public static void idle() {
        // Runs the tasks due within the next 100 ms of looper time, then returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the looper until none of the app's HTTP calls is under way and their answers are handled. */
    public static void settle() throws Exception {
        // All three clients must be idle. Their answers reach the app only through the looper,
        // which waitFor keeps running.
        waitFor("the app's calls to end", () -> running(com.rentatix.sandtaxi.customer.retrofit.ApiClient.getClient()) == 0
                && running(com.rentatix.sandtaxi.Owner.Retrofit.ApiClient.getClient()) == 0
                && running(com.rentatix.sandtaxi.driver.retrofit.DriverApiClient.getClient()) == 0);
        // One more run handles a callback posted just as the last call ended.
        idle();
    }

    private static int running(Retrofit retrofit) {
        return ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
    }

    public static void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Allows 15 s of wall-clock time, checked about every 20 ms plus the idle run.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // Checks once more after time runs out, so a condition met at the deadline still passes.
        // The latest toast hints at why it failed.
        assertTrue("waited in vain for " + what + "; the last toast: " + ShadowToast.getTextOfLatestToast(), condition.call());
    }

    /** Waits for an alert (the framework's or the support library's) and answers its text. */
    public static String alert() throws Exception {
        waitFor("an alert", () -> showingAlert() != null);
        TextView message = (TextView) showingAlert().findViewById(android.R.id.message);
        // Gives "" for an alert without a message view.
        return message == null ? "" : message.getText().toString();
    }

    /** The alert shown last that still shows; progress dialogs aside. */
    private static Dialog showingAlert() {
        Dialog found = null;
        // Each later dialog overwrites found, so the one shown last wins.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && !(dialog instanceof ProgressDialog)) {
                found = dialog;
            }
        }
        return found;
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, ...) of the alert showing. */
    public static void press(int which) throws Exception {
        alert();
        Dialog dialog = showingAlert();
        // The cast throws for any other kind of dialog.
        Button button = dialog instanceof android.app.AlertDialog ? ((android.app.AlertDialog) dialog).getButton(which)
                : ((android.support.v7.app.AlertDialog) dialog).getButton(which);
        button.performClick();
        idle();
    }

    /** The next activity the given one starts, waited for. */
    public static Intent nextStarted(Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so the array keeps the one found for the
        // return.
        waitFor("an activity to start", () -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }
}
