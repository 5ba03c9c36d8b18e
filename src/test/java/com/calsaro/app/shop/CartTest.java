package com.calsaro.app.shop;

import static com.calsaro.app.TestSupport.assertShows;
import static com.calsaro.app.TestSupport.post;
import static com.calsaro.app.TestSupport.registerFreshUser;
import static com.calsaro.app.TestSupport.row;
import static com.calsaro.app.TestSupport.storeUser;
import static com.calsaro.app.TestSupport.text;
import static com.calsaro.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.NetworkDispatcher;
import com.calsaro.app.Activity.Category_List_Activity;
import com.calsaro.app.Activity.Product_List_Activity;
import com.calsaro.app.Activity.Show_Cart_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.squareup.picasso.PicassoProvider;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ProxySelector;


/** The cart: a product card's cart icon, the cart screen's rows, totals, delete and count check. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Before
    public void online() {
        TestSupport.setOnline(true);
        // Robolectric starts no provider a manifest declares; Picasso's hands Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void addsShowsAndDeletesCartRows() throws Exception {
        storeUser(registerFreshUser());
        Product_List_Activity products = products();
        RecyclerView grid = products.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        for (int i = 0; i < 2; i++) {
            row(grid, 0).findViewById(R.id.img_add_shopping_cart).performClick();
            Dialog progress = ShadowDialog.getLatestDialog();
            waitFor(() -> !progress.isShowing());
            assertShows(products, "Item 1 added");
        }

        shadowOf(products).clickMenuItem(R.id.action_cart);
        Show_Cart_Activity cart = Robolectric.buildActivity(Show_Cart_Activity.class, shadowOf(products).getNextStartedActivity()).setup().get();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        View row = row(rows, 0);
        assertEquals("کتاب بزرگ", text(row, R.id.txt_title));
        assertEquals("250000", text(row, R.id.txt_price));
        assertEquals("2", text(row, R.id.txt_count));
        assertEquals("500000", text(row, R.id.txt_total));

        row.findViewById(R.id.img_delete).performClick();
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals(cart.getString(R.string.delete_question_title), text(question.getWindow().getDecorView(), R.id.txt_title));
        question.findViewById(R.id.btn_accept).performClick();
        waitFor(cart::isFinishing);
        Intent again = shadowOf(cart).getNextStartedActivity();
        Show_Cart_Activity emptied = Robolectric.buildActivity(Show_Cart_Activity.class, again).setup().get();
        RecyclerView no_rows = emptied.findViewById(R.id.cart_recycler_view);
        waitFor(() -> no_rows.getAdapter() != null);
        assertEquals(0, no_rows.getAdapter().getItemCount());
    }

    /** Without a stored user the server refuses the product; the category list's cart item opens the cart; a count must be above 0. */
    @Test
    public void cartRules() throws Exception {
        Product_List_Activity products = products();
        RecyclerView grid = products.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        row(grid, 0).findViewById(R.id.img_add_shopping_cart).performClick();
        assertShows(products, R.string.m_error_login);

        Category_List_Activity categories = Robolectric.buildActivity(Category_List_Activity.class).setup().get();
        shadowOf(categories).clickMenuItem(R.id.action_cart);
        assertEquals(Show_Cart_Activity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());

        Show_Cart_Activity cart = cartWithOneProduct();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        View row = row(rows, 0);
        for (String count : new String[]{"", "0"}) {
            ShadowToast.reset();
            ((EditText) row.findViewById(R.id.txt_count)).setText(count);
            row.findViewById(R.id.img_refresh).performClick();
            assertEquals(cart.getString(R.string.m_error_enter_count), ShadowToast.getTextOfLatestToast());
        }
        ShadowToast.reset();
        ((EditText) row.findViewById(R.id.txt_count)).setText("3");
        row.findViewById(R.id.img_refresh).performClick();
        assertFalse(ShadowToast.showedToast(cart.getString(R.string.m_error_enter_count)));
    }

    /** A delete that failed, then the question opened again and closed: nothing is deleted. */
    @Test
    public void closingTheQuestionAfterAFailedDeleteKeepsTheRow() throws Exception {
        Show_Cart_Activity cart = cartWithOneProduct();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        View row = row(rows, 0);
        ProxySelector proxies = TestSupport.serverDown();
        try {
            row.findViewById(R.id.img_delete).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept).performClick();
            waitFor(() -> cart.getString(R.string.m_error_in_receive_data_shop).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            ProxySelector.setDefault(proxies);
        }

        row.findViewById(R.id.img_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.linear_close).performClick();
        long end = System.currentTimeMillis() + 2000;
        waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(cart.isFinishing());
    }

    /** Each opening of the cart fetches its rows through the app's one request queue, starting no new dispatcher threads. */
    @Test
    public void reopeningTheCartStartsNoMoreRequestThreads() throws Exception {
        storeUser(registerFreshUser());
        long threads = 0;
        for (int i = 0; i < 2; i++) {
            Show_Cart_Activity cart = Robolectric.buildActivity(Show_Cart_Activity.class).setup().get();
            RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
            waitFor(() -> rows.getAdapter() != null);
            if (i == 1) {
                assertEquals(threads, requestThreads());
            }
            threads = requestThreads();
        }
    }

    /** A fresh user, stored, with one product in the server's cart: the cart screen once its rows are in. */
    private static Show_Cart_Activity cartWithOneProduct() throws Exception {
        JSONObject user = registerFreshUser();
        post(new JSONObject().put("func", "addtocart").put("id_product", 4).put("id_user", user.getInt("id_user")));
        storeUser(user);
        Show_Cart_Activity cart = Robolectric.buildActivity(Show_Cart_Activity.class).setup().get();
        RecyclerView rows = cart.findViewById(R.id.cart_recycler_view);
        waitFor(() -> rows.getAdapter() != null);
        return cart;
    }

    private static long requestThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> thread instanceof NetworkDispatcher).count();
    }

    private static Product_List_Activity products() {
        Intent intent = new Intent(TestSupport.context(), Product_List_Activity.class).putExtra("group_id", "1");
        return Robolectric.buildActivity(Product_List_Activity.class, intent).setup().get();
    }
}
