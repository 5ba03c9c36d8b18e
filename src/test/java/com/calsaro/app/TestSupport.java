package com.calsaro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Model.User_Post;

import org.json.JSONArray;
import org.json.JSONObject;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** What the Robolectric tests share: waiting for Volley and background tasks, the network switch, the stored language. */
public final class TestSupport {

    private TestSupport() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows in a table of the app's database. */
    public static long rows(String table) {
        // A new helper for each call, and the database is closed even when the count throws.
        SQLiteDatabase db = new Database_Manager(context()).getReadableDatabase();
        try {
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    /** The number pickers of a date dialog, in order: year, month, day. */
    public static List<NumberPicker> pickers(Dialog dialog) {
        List<NumberPicker> found = new ArrayList<>();
        // Depth-first in layout order, so the order year, month, day holds only while the dialog's
        // layout keeps its pickers in that order.
        collect(dialog.getWindow().getDecorView(), found);
        return found;
    }

    private static void collect(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** Runs the main looper until done holds (Volley answers and AsyncTask results arrive on it), or fails. */
    public static void waitFor(BooleanSupplier done) {
        // Real time: 30 s in all before the wait fails.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            // Idling comes before the check, so results already queued on the main looper count on
            // the first pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A real pause, which lets Volley's network threads and background tasks get on;
                // the main looper alone cannot finish them.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) context().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Stores the language the screens read before their layout ("fa" or "en"). */
    public static void setLanguage(String lang) {
        new Database_Manager(context()).UpdateLanguage(lang);
    }

    /** True when a TextView under the activity's window shows the string (a Snackbar's text, a label...). */
    public static boolean shows(Activity activity, int stringId) {
        return shows(activity.getWindow().getDecorView(), activity.getString(stringId));
    }

    /**
     * Waits until the string shows, then lets a Snackbar's time run out: a Snackbar asked for while
     * another is showing is held only weakly until that one leaves, and garbage collection can drop it.
     */
    public static void assertShows(Activity activity, int stringId) {
        assertShows(activity, activity.getString(stringId));
    }

    public static void assertShows(Activity activity, String text) {
        waitFor(() -> shows(activity.getWindow().getDecorView(), text));
        // After the text is found, the fake clock runs past a Snackbar's long duration, so the
        // next Snackbar is not queued behind this one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    public static boolean shows(View view, String text) {
        // A matching text that is hidden does not end the search; siblings are still checked.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The laid-out row at a position of a list. */
    public static View row(RecyclerView list, int position) {
        // Measured and laid out at exactly 1000 by 4000 px, so rows get bound. Only a position
        // whose row fits within those 4000 px has a view holder; any other makes the next line
        // throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static String freshNumber() {
        // The suffix runs from 10000000 to 99999999, always eight digits, so a number is eleven
        // digits, for example 09310000000.
        return "093" + (10000000 + new Random().nextInt(90000000));
    }

    /** Registers a new number on the stand-in server; answers {id_user, username, password}. */
    public static JSONObject registerFreshUser() throws Exception {
        String number = freshNumber();
        // The password is derived from the number, so the same number always gives the same
        // password.
        JSONObject answer = post(new JSONObject().put("func", "register_user").put("username_user", number).put("password_user", "pass" + number));
        return new JSONObject().put("id_user", answer.getInt("id_user")).put("username", number).put("password", "pass" + number);
    }

    public static void storeUser(JSONObject user) throws Exception {
        User_Post post = new User_Post();
        post.setUser_id(user.getInt("id_user"));
        post.setUser_name(user.getString("username"));
        post.setPassword(user.getString("password"));
        new Database_Manager(TestSupport.context()).AddUser(post);
    }

    /** One request to the stand-in server outside the app; answers the first element. */
    public static JSONObject post(JSONObject body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.portal.example/json/json_out.php").openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The server answers a JSON array; only its first object is returned. A non-success status
        // throws from getInputStream.
        return new JSONArray(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getJSONObject(0);
    }

    /** Makes every request fail as when the server cannot be reached; answers the selector to put back. */
    public static ProxySelector serverDown() {
        ProxySelector proxies = ProxySelector.getDefault();
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // Every connection that asks the default selector for a proxy fails here, before
                // anything is sent.
                throw new IllegalArgumentException("server down");
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        return proxies;
    }
}
