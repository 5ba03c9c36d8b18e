/*
 * Helpers shared by the main screen tests for launching Main_Screen_Activity, driving its
 * navigation drawer and catching the dialog or started intent an action produces. They also tap
 * rows in a dialog's list and turn number pickers the way a finger would. Most actions end in
 * TestSupport.idle, so work queued on the main looper has run before the caller checks the result.
 * The dialog helpers spot a new dialog by comparing ShadowDialog's latest dialog before and after
 * the action.
 */
package com.calsaro.app.main;

import static com.calsaro.app.TestSupport.idle;
import static com.calsaro.app.TestSupport.rows;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** What the main screen's tests share: launching it, its drawer, its dialogs and their lists. */
final class Screens {

    private Screens() {
    }

    static ActivityController<Main_Screen_Activity> launch() {
        // setup takes the activity through create, start and resume and makes it visible, so the
        // screen is fully up when returned.
        return Robolectric.buildActivity(Main_Screen_Activity.class).setup();
    }

    /** Launches the main screen online in Persian and waits until its sync has stored the places. */
    static ActivityController<Main_Screen_Activity> launchSynced() {
        TestSupport.setLanguage("fa");
        TestSupport.setOnline(true);
        ActivityController<Main_Screen_Activity> controller = launch();
        // Waits only for the three place tables, not for the rest of the sync to finish.
        TestSupport.waitFor(() -> rows("tbl_province") > 0 && rows("tbl_city") > 0 && rows("tbl_village") > 0);
        return controller;
    }


    static void menu(Activity activity, int itemId) {
        NavigationView navigation = activity.findViewById(R.id.navigation_view_main);
        // Runs the item's action as if it were chosen, which calls the drawer's selection handler;
        // idle lets its effects settle.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** Clicks the view and returns the dialog that opened. */
    static Dialog open(View view) {
        // The dialog seen before the click is remembered, so an older dialog still on record is
        // not taken for a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        view.performClick();
        idle();
        return opened(before);
    }

    /** Chooses the drawer item and returns the dialog that opened. */
    static Dialog open(Activity activity, int itemId) {
        Dialog before = ShadowDialog.getLatestDialog();
        menu(activity, itemId);
        return opened(before);
    }

    private static Dialog opened(Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Fails when the latest dialog is the one from before or is no longer showing.
        if (dialog == before || !dialog.isShowing()) {
            throw new AssertionError("no dialog opened");
        }
        return dialog;
    }

    /** Clicks the view and returns the screen it started, then lets the activity come back to the front. */
    static Intent started(ActivityController<? extends Activity> controller, View view) {
        view.performClick();
        idle();
        // Null when the click started no activity.
        Intent intent = shadowOf(controller.get()).getNextStartedActivity();
        controller.pause().resume();
        return intent;
    }

    static String label(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Taps the row of a dialog_choose_item list that shows the text. */
    static void tapRow(Dialog picker, String text) {
        // Only rows that are laid out as children are searched, so a row scrolled out of view is
        // reported as missing.
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text)) {
                // A down event and, 50 ms later, an up event at the row's centre are sent through
                // the list itself, as a real tap would arrive.
                float x = row.getLeft() + row.getWidth() / 2f;
                float y = row.getTop() + row.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Depth-first search of the view tree for a TextView whose text matches exactly.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /** Turns the picker to the value as a finger would, telling its listener. */
    static void spin(NumberPicker picker, int value) {
        // The previous value is kept to pass to the listener, since setValue by itself does not
        // notify it.
        int old = picker.getValue();
        picker.setValue(value);
        NumberPicker.OnValueChangeListener listener = shadowOf(picker).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(picker, old, value);
        }
    }

    static void ok(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

}
