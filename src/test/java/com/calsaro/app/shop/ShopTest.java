package com.calsaro.app.shop;

import static com.calsaro.app.TestSupport.assertShows;
import static com.calsaro.app.TestSupport.row;
import static com.calsaro.app.TestSupport.shows;
import static com.calsaro.app.TestSupport.text;
import static com.calsaro.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calsaro.app.Activity.Category_List_Activity;
import com.calsaro.app.Activity.Product_Info_Activity;
import com.calsaro.app.Activity.Product_List_Activity;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ProxySelector;

/** The shop: categories, products and a product's details from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    @Before
    public void online() {
        TestSupport.setOnline(true);
        // Robolectric starts no provider a manifest declares; Picasso's hands Picasso.get() its context.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @Test
    public void browsesCategoriesProductsAndDetails() {
        Category_List_Activity categories = Robolectric.buildActivity(Category_List_Activity.class).setup().get();
        RecyclerView category_list = categories.findViewById(R.id.recyclerView);
        waitFor(() -> category_list.getAdapter() != null);
        assertEquals(2, category_list.getAdapter().getItemCount());
        assertEquals("کتاب‌ها", text(row(category_list, 0), R.id.title));

        row(category_list, 0).findViewById(R.id.lyt_parent).performClick();
        Intent to_products = shadowOf(categories).getNextStartedActivity();
        Product_List_Activity products = Robolectric.buildActivity(Product_List_Activity.class, to_products).setup().get();
        RecyclerView grid = products.findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("کتاب بزرگ", text(row(grid, 0), R.id.title));
        assertEquals("250000 تومان", text(row(grid, 0), R.id.price));

        row(grid, 0).findViewById(R.id.lyt_parent).performClick();
        Intent to_info = shadowOf(products).getNextStartedActivity();
        Product_Info_Activity info = Robolectric.buildActivity(Product_Info_Activity.class, to_info).setup().get();
        TextView title = info.findViewById(R.id.txt_product_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("کتاب بزرگ", title.getText().toString());
        assertEquals("250000" + info.getString(R.string.toman), text(info.getWindow().getDecorView(), R.id.txt_product_price));
        assertEquals("متن کامل کتاب اصلی انجمن.", text(info.getWindow().getDecorView(), R.id.txt_product_desc));
        ImageView picture = info.findViewById(R.id.img_product);
        waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
    }

    /** The call button, then back on the screen: a category row still opens its products. */
    @Test
    public void categoryRowsOpenAfterTheCallButton() {
        ActivityController<Category_List_Activity> controller = Robolectric.buildActivity(Category_List_Activity.class).setup();
        Category_List_Activity categories = controller.get();
        RecyclerView category_list = categories.findViewById(R.id.recyclerView);
        waitFor(() -> category_list.getAdapter() != null);
        categories.findViewById(R.id.txt_category_call).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(categories).getNextStartedActivity().getAction());

        controller.pause().resume();
        row(category_list, 0).findViewById(R.id.lyt_parent).performClick();
        assertEquals(Product_List_Activity.class.getName(), shadowOf(categories).getNextStartedActivity().getComponent().getClassName());
    }

    /** A free product, an empty category, and the shop's answer when the server cannot be reached. */
    @Test
    public void freeProductsEmptyCategoryAndServerDown() {
        RecyclerView grid = products("2").findViewById(R.id.recyclerView);
        waitFor(() -> grid.getAdapter() != null);
        assertEquals("رایگان", text(row(grid, 0), R.id.price));
        assertEquals("30000 تومان", text(row(grid, 1), R.id.price));

        Product_List_Activity empty = products("99");
        waitFor(() -> empty.findViewById(R.id.linear_no_data).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, empty.findViewById(R.id.recyclerView).getVisibility());

        ProxySelector proxies = TestSupport.serverDown();
        try {
            Category_List_Activity categories = Robolectric.buildActivity(Category_List_Activity.class).setup().get();
            waitFor(categories::isFinishing);
            assertShows(categories, R.string.m_error_in_receive_data_shop);
        } finally {
            ProxySelector.setDefault(proxies);
        }
    }

    private static Product_List_Activity products(String group_id) {
        Intent intent = new Intent(TestSupport.context(), Product_List_Activity.class).putExtra("group_id", group_id);
        return Robolectric.buildActivity(Product_List_Activity.class, intent).setup().get();
    }
}
