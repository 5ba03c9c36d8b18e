package com.calsaro.app.search;

import static com.calsaro.app.TestSupport.idle;
import static com.calsaro.app.TestSupport.rows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.calsaro.app.Java_Class.My_API_Services;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.json.JSONArray;
import org.json.JSONException;
import org.neshan.layers.Layers;
import org.neshan.layers.VectorElementLayer;
import org.neshan.ui.MapView;
import org.neshan.vectorelements.Marker;
import org.neshan.vectorelements.VectorElement;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** What the search tests share: the stand-in server's places and meetings in the app's tables, and the picker dialogs. */
@SuppressWarnings("unchecked")
final class SearchSupport {

    private SearchSupport() {
    }

    /** Provinces, cities, villages, regions, areas and meetings, fetched by the app's own loaders. */
    static void loadReferenceData() {
        // Loading needs the online state, so this also leaves the test online.
        TestSupport.setOnline(true);
        My_API_Services api = new My_API_Services(TestSupport.context());
        api.Get_Country_List(true);
        api.Get_Province_List(true);
        api.Get_City_List(true);
        api.Get_Village_List(true);
        api.Get_Region_List(true);
        api.Get_Area_List(true);
        api.Get_Open_Meeting(true);
        api.Get_Close_Meeting(true);
        api.Get_Meeting_Subject(true);
        // The loaders fill their tables in the background, so wait until every table they fill has
        // rows.
        TestSupport.waitFor(() -> rows("tbl_province") > 0 && rows("tbl_city") > 0 && rows("tbl_village") > 0
                && rows("tbl_region") > 0 && rows("tbl_area") > 0 && rows("tbl_open_meeting") > 0
                && rows("tbl_close_meeting") > 0 && rows("tbl_meeting_subject") > 0);
    }



    /** Where the map screen sends its group list and nearby-groups requests. */
    static final String MAP_API = "https://groups-api.example/json/json_out.php";

    /** Will hold the next request the app queues for this address. */
    static AtomicReference<Request<?>> nextRequest(String url) {
        // Holds null until a matching request is queued.
        AtomicReference<Request<?>> caught = new AtomicReference<>();
        RequestQueue queue = My_API_Services.Get_Request_Queue(TestSupport.context());
        queue.addRequestEventListener(new RequestQueue.RequestEventListener() {
            @Override
            public void onRequestEvent(Request<?> request, int event) {
                // compareAndSet keeps only the first match; later requests to the same address are
                // ignored.
                if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request.getUrl().equals(url) && caught.compareAndSet(null, request)) {
                    // Removal is posted because Volley walks its listener list while calling this,
                    // and removing in place would change the list mid-walk.
                    new Handler(Looper.getMainLooper()).post(() -> queue.removeRequestEventListener(this));
                }
            }
        });
        return caught;
    }

    /** Answers the request once more, with these rows, as a server holding them would. */
    static void answer(Request<?> request, String rows) throws JSONException {
        // Delivered on the main looper like a real response, with no cache entry; idle runs the
        // delivery before returning.
        new ExecutorDelivery(new Handler(Looper.getMainLooper())).postResponse(request, Response.success(new JSONArray(rows), null));
        idle();
    }

    static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
    }

    /** Clicks a view of the activity and returns the picker dialog it opens. */
    static Dialog openPicker(Activity activity, int viewId) {
        click(activity, viewId);
        // The dialog the click just opened is the latest one Robolectric recorded.
        return ShadowDialog.getLatestDialog();
    }

    /** Types into the picker's search field. */
    static void filter(Dialog picker, String text) {
        ((EditText) picker.findViewById(R.id.txt_search)).setText(text);
        idle();
    }

    /** A finger tap on the row at this position of the picker's list. */
    static void tapRow(Dialog picker, int position) {
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        // idle lets the list lay out first. findViewByPosition finds only laid-out rows and gives
        // null for others.
        idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        // getX and getY are the row's offset inside the list, so this is the row's centre in the
        // list's coordinates.
        float x = row.getX() + row.getWidth() / 2f;
        float y = row.getY() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch is sent through the list, as a real touch would be. Down and up share one
        // time, so it cannot count as a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    static void pick(Activity activity, int viewId, int position) {
        tapRow(openPicker(activity, viewId), position);
    }

    /** Closes the picker with its X, choosing nothing. */
    static void close(Dialog picker) {
        picker.findViewById(R.id.linear_close).performClick();
        idle();
    }

    static String text(Activity activity, int viewId) {
        return ((TextView) activity.findViewById(viewId)).getText().toString();
    }

    /** The markers on the screen's map that carry a group id, by that id, in the order drawn. */
    static Map<Long, Marker> groupMarkers(Activity activity) {
        Map<Long, Marker> markers = new LinkedHashMap<>();
        for (Marker marker : markers(activity)) {
            // Markers without an idGroup entry are skipped. A repeated id keeps its first position
            // but holds the later marker.
            if (marker.getMetaDataElement("idGroup") != null) {
                markers.put(marker.getMetaDataElement("idGroup").getLong(), marker);
            }
        }
        return markers;
    }

    static List<Marker> markers(Activity activity) {
        Layers layers = ((MapView) activity.findViewById(R.id.mapNeshan)).getLayers();
        List<Marker> markers = new ArrayList<>();
        for (int i = 0; i < layers.count(); i++) {
            if (layers.get(i) instanceof VectorElementLayer) {
                for (VectorElement element : ((VectorElementLayer) layers.get(i)).getAll()) {
                    // Every element of a vector layer is taken to be a Marker; any other kind
                    // throws ClassCastException.
                    markers.add((Marker) element);
                }
            }
        }
        return markers;
    }

    /** The group titles the screen's list shows, in order. */
    static List<String> groupRows(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        idle();
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> titles = new ArrayList<>();
        // With no adapter, the list of titles comes back empty.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // rows below the screen have no view yet: bind one as the list would on scrolling
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            titles.add(((TextView) row.itemView.findViewById(R.id.txt_group_title)).getText().toString());
        }
        return titles;
    }

    static void tapGroupRow(Activity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Only rows already laid out have a view holder; for others this returns null.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.lyt_parent).performClick();
        idle();
    }

    /** The group dialog (dialog_group_info) once it shows. */
    static Dialog groupDialog() {
        // Waits for a dialog that is showing and has txt_groupName, so an older picker dialog does
        // not count.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.txt_groupName) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** The intent's string extras under these keys, joined by spaces. */
    static String extras(Intent intent, String... keys) {
        StringBuilder values = new StringBuilder();
        for (String key : keys) {
            // A missing extra comes out as "null".
            values.append(values.length() > 0 ? " " : "").append(intent.getStringExtra(key));
        }
        return values.toString();
    }

    static Intent nextStarted(Activity activity) {
        idle();
        // idle first so that starts posted to the looper are recorded. Each call consumes one
        // started intent and gives null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }
}
