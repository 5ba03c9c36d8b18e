/*
 * Drives the account screens under Robolectric by typing into their views, clicking buttons and
 * running the main looper until the screen finishes or a message shows. Results are then checked
 * against the server, posting straight to it through `TestSupport.post`, or against the local
 * `Database_Manager`. Most tests register a random number of their own, so they do not rely on
 * users left behind by other tests. Started intents are read from the activity shadow, and each
 * read consumes one intent. Screens meant to open offline are built from intents that other
 * screens started.
 */
package com.calsaro.app.account;

import static com.calsaro.app.TestSupport.assertShows;
import static com.calsaro.app.TestSupport.freshNumber;
import static com.calsaro.app.TestSupport.post;
import static com.calsaro.app.TestSupport.registerFreshUser;
import static com.calsaro.app.TestSupport.storeUser;
import static com.calsaro.app.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;
import com.calsaro.app.Activity.Change_Password_Activity;
import com.calsaro.app.Activity.Edit_User_Activity;
import com.calsaro.app.Activity.Login_Activity;
import com.calsaro.app.Activity.Main_Screen_Activity;
import com.calsaro.app.Activity.No_Internet_Activity;
import com.calsaro.app.Activity.Register_Activity;
import com.calsaro.app.Activity.Restore_Password_Activity;
import com.calsaro.app.Activity.Send_Email_Activity;
import com.calsaro.app.Database.Database_Manager;
import com.calsaro.app.Java_Class.My_API_Services;
import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.R;
import com.calsaro.app.TestSupport;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.net.ProxySelector;
import java.nio.charset.StandardCharsets;


/** Login, register, restore password, edit profile, change password and the contact form, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Runs before each test. The restore test switches the network off and back on by itself.
     */
    @Before
    public void online() {
        TestSupport.setOnline(true);
    }

    @Test
    public void loginStoresTheUserAndOpensTheNextScreen() throws Exception {
        // Registers a random number on the server and answers its id and credentials, so the
        // server must be reachable.
        JSONObject user = registerFreshUser();
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        type(login, R.id.txt_username, user.getString("username"));
        type(login, R.id.txt_password, user.getString("password"));
        login.findViewById(R.id.btn_login).performClick();
        // Runs the main looper until the login answer has closed the screen, failing after 30
        // seconds.
        waitFor(login::isFinishing);

        // The screen opened after login must be the main screen.
        assertEquals(Main_Screen_Activity.class.getName(), next(login).getComponent().getClassName());
        // The activity serves as the context, so this reads the same database the login wrote to.
        User_Post stored = new Database_Manager(login).GetCurrentUser();
        assertEquals(user.getInt("id_user"), stored.getUser_id());
        assertEquals(user.getString("username"), stored.getUser_name());
        assertEquals(user.getString("password"), stored.getPassword());
    }

    /** Wrong credentials, then the "forgot" link, which works again back from the restore screen. */
    @Test
    public void loginRefusesWrongCredentialsAndOpensRestore() {
        // The controller is kept so the screen can be paused and resumed later.
        ActivityController<Login_Activity> controller = Robolectric.buildActivity(Login_Activity.class).setup();
        Login_Activity login = controller.get();
        type(login, R.id.txt_username, "09120000000");
        type(login, R.id.txt_password, "not-the-password");
        login.findViewById(R.id.btn_login).performClick();
        // Waits for the error and then lets the Snackbar's time run out. The screen must stay open
        // after the refusal.
        assertShows(login, R.string.m_error_login);
        assertFalse(login.isFinishing());

        login.findViewById(R.id.txt_forgot_password).performClick();
        assertEquals(Restore_Password_Activity.class.getName(), next(login).getComponent().getClassName());
        // Stands in for leaving to the restore screen and coming back. The first intent has
        // already been consumed, so the next check needs a new start.
        controller.pause().resume();
        login.findViewById(R.id.txt_forgot_password).performClick();
        assertEquals(Restore_Password_Activity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void registersANewNumberFromTheLoginScreen() throws Exception {
        Login_Activity login = Robolectric.buildActivity(Login_Activity.class).setup().get();
        login.findViewById(R.id.btn_register).performClick();
        // The screen finishes at once on the click, with no request to wait for.
        assertTrue(login.isFinishing());
        Intent to_register = next(login);
        assertEquals(Register_Activity.class.getName(), to_register.getComponent().getClassName());
        // Built from the login screen's own intent, as a real start would be.
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class, to_register).setup().get();
        String number = freshNumber();
        type(register, R.id.txt_phone_num, number);
        type(register, R.id.txt_password, "secret-" + number);
        type(register, R.id.txt_re_password, "secret-" + number);
        register.findViewById(R.id.btn_register).performClick();
        waitFor(register::isFinishing);

        assertShows(register, R.string.m_success_register);
        assertEquals(Login_Activity.class.getName(), next(register).getComponent().getClassName());
        // Logging in directly proves the server stored exactly the typed password. The answer's
        // `result` is the string `"true"`.
        assertEquals("true", post(new JSONObject().put("func", "login_user").put("username_user", number)
                .put("password_user", "secret-" + number)).getString("result"));
    }

    /** A number already registered, a bad number, a short password and a repeat that differs. */
    @Test
    public void registerRules() throws Exception {
        String taken = registerFreshUser().getString("username");
        // A valid password with a taken number must reach the server and get its refusal.
        Register_Activity register = register(taken, "12345678", "12345678");
        assertShows(register, R.string.m_error_register);
        assertFalse(register.isFinishing());

        // The number has 7 digits, the next password has 7 characters, and the last pair differ
        // only in their final digit. Each case gets its own screen.
        assertShows(register("0912345", "12345678", "12345678"), R.string.m_phone_number_error);
        assertShows(register(freshNumber(), "1234567", "1234567"), R.string.m_error_pass_leangth);
        assertShows(register(freshNumber(), "12345678", "12345679"), R.string.m_password_error);
    }

    @Test
    public void restoresThePasswordAndOpensLogin() {
        Restore_Password_Activity restore = Robolectric.buildActivity(Restore_Password_Activity.class).setup().get();
        type(restore, R.id.txt_phone_num, "09120000000");
        restore.findViewById(R.id.btn_restore).performClick();
        // With no intent, this starts as a plain launch of the screen.
        waitFor(restore::isFinishing);

        assertShows(restore, R.string.m_success_restore);
        assertEquals(Login_Activity.class.getName(), next(restore).getComponent().getClassName());
    }

    /** A bad number; three tries offline, each handing back to this screen through No_Internet's retry; the fourth is refused. */
    @Test
    public void restoreChecksTheNumberAndCountsTries() {
        String number = freshNumber();
        Intent intent = new Intent(TestSupport.context(), Restore_Password_Activity.class);
        // Three offline rounds. Each round builds the restore screen from the intent that the
        // previous retry started, and the first round uses a plain intent.
        for (int i = 0; i < 3; i++) {
            TestSupport.setOnline(false);
            Restore_Password_Activity restore = Robolectric.buildActivity(Restore_Password_Activity.class, intent).setup().get();
            // Only the first round also tries a 4-digit number, which must be refused before
            // anything else happens.
            if (i == 0) {
                type(restore, R.id.txt_phone_num, "0912");
                restore.findViewById(R.id.btn_restore).performClick();
                assertShows(restore, R.string.m_phone_number_error);
            }
            type(restore, R.id.txt_phone_num, number);
            restore.findViewById(R.id.btn_restore).performClick();
            // Offline, the click closes the screen at once and starts `No_Internet_Activity`.
            assertTrue(restore.isFinishing());

            // The network is switched back on before the retry screen is built and clicked.
            TestSupport.setOnline(true);
            No_Internet_Activity no_internet = Robolectric.buildActivity(No_Internet_Activity.class, next(restore)).setup().get();
            no_internet.findViewById(R.id.btn_retry).performClick();
            intent = next(no_internet);
            assertEquals(Restore_Password_Activity.class.getName(), intent.getComponent().getClassName());
        }
        // The fourth attempt, built from the third retry's intent, must be refused and the screen
        // must stay open.
        Restore_Password_Activity restore = Robolectric.buildActivity(Restore_Password_Activity.class, intent).setup().get();
        type(restore, R.id.txt_phone_num, number);
        restore.findViewById(R.id.btn_restore).performClick();
        assertShows(restore, R.string.m_error_pass_count);
        assertFalse(restore.isFinishing());
    }

    @Test
    public void editsTheUsersDetails() throws Exception {
        JSONObject user = registerFreshUser();
        // Seeds the profile on the server so the screen has known values to load.
        post(new JSONObject().put("func", "update_info_user").put("id_user", user.getString("id_user"))
                .put("name_family_user", "نام نخست").put("name_city_user", "قم").put("mobile_user", user.getString("username"))
                .put("tel_user", "02500000000").put("address_user", "نشانی").put("code_posti_user", "1111111111").put("id_ostan_user", "1"));
        // The user is stored locally before the screen is built, so the screen can read the user
        // when it is created.
        storeUser(user);
        Edit_User_Activity edit = Robolectric.buildActivity(Edit_User_Activity.class).setup().get();
        Spinner provinces = edit.findViewById(R.id.spinner_province);
        TextView mobile = edit.findViewById(R.id.txt_mobile);
        // Waits for both the province list and the user's details, which arrive separately.
        waitFor(() -> provinces.getAdapter() != null && mobile.getText().length() > 0);
        // More than two rows are needed so that position 2 exists.
        assertTrue(provinces.getCount() > 2);
        assertEquals(user.getString("username"), mobile.getText().toString());
        assertEquals("نام نخست", text(edit, R.id.txt_u_name_family));
        assertEquals("قم", text(edit, R.id.txt_city));
        assertEquals("1111111111", text(edit, R.id.txt_postal_code));

        type(edit, R.id.txt_u_name_family, "نام تازه");
        provinces.setSelection(2);
        edit.findViewById(R.id.btn_edit).performClick();
        waitFor(edit::isFinishing);

        assertShows(edit, R.string.m_success_edit);
        JSONObject saved = post(new JSONObject().put("func", "send_info_user").put("mobile", user.getString("username")));
        assertEquals("نام تازه", saved.getString("name_family"));
        // The province saved from position 2 must come back as id 2.
        assertEquals(2, saved.getInt("id_ostan"));
    }

    /** An empty mobile sends nothing, and the button still works once the mobile is filled in. */
    @Test
    public void editButtonWorksAfterAnEmptyMobile() throws Exception {
        JSONObject user = registerFreshUser();
        storeUser(user);
        Edit_User_Activity edit = Robolectric.buildActivity(Edit_User_Activity.class).setup().get();
        Spinner provinces = edit.findViewById(R.id.spinner_province);
        TextView mobile = edit.findViewById(R.id.txt_mobile);
        waitFor(() -> provinces.getAdapter() != null && mobile.getText().length() > 0);
        // With the mobile field emptied, this click sends nothing. The next click must still go
        // through and close the screen.
        type(edit, R.id.txt_mobile, "");
        edit.findViewById(R.id.btn_edit).performClick();
        type(edit, R.id.txt_mobile, user.getString("username"));
        edit.findViewById(R.id.btn_edit).performClick();
        waitFor(edit::isFinishing);
        assertShows(edit, R.string.m_success_edit);
    }

    /** A province list whose ids are not its rows' positions: the user's province shows, and the one chosen is saved by its id. */
    @Test
    public void editShowsAndSavesProvincesByTheirIds() throws Exception {
        JSONObject user = registerFreshUser();
        // The profile is seeded with province id 3.
        post(new JSONObject().put("func", "update_info_user").put("id_user", user.getString("id_user"))
                .put("mobile_user", user.getString("username")).put("id_ostan_user", "3"));
        storeUser(user);
        Network network = new BasicNetwork(new HurlStack());
        // This queue answers any request whose body names `list_ostan_price` with two rows, ids 2
        // and 3, and passes every other request to a real `BasicNetwork`.
        RequestQueue queue = new RequestQueue(new NoCache(), request -> new String(request.getBody(), StandardCharsets.UTF_8).contains("list_ostan_price")
                ? new NetworkResponse("[{\"id_ostan\":2,\"title_ostan\":\"Isfahan\"},{\"id_ostan\":3,\"title_ostan\":\"Fars\"}]".getBytes(StandardCharsets.UTF_8))
                : network.performRequest(request));
        // Swaps the static `request_queue` through reflection. The old queue is kept so that the
        // `finally` block can put it back for later tests.
        Field app_queue = My_API_Services.class.getDeclaredField("request_queue");
        app_queue.setAccessible(true);
        Object shared = app_queue.get(null);
        app_queue.set(null, queue);
        // A `RequestQueue` dispatches nothing until it is started.
        queue.start();
        try {
            Edit_User_Activity edit = Robolectric.buildActivity(Edit_User_Activity.class).setup().get();
            Spinner provinces = edit.findViewById(R.id.spinner_province);
            TextView mobile = edit.findViewById(R.id.txt_mobile);
            waitFor(() -> provinces.getAdapter() != null && mobile.getText().length() > 0);
            // The selected row must be the user's province by id, which is 3, not the row at
            // position 3.
            assertEquals(3, ((Province_Post) provinces.getSelectedItem()).getP_id());

            // After moving to position 1, the saved id must be 2. This shows the value is read
            // from the row's id, not taken from its position.
            provinces.setSelection(1);
            // Lets the selection callback run before the click.
            TestSupport.idle();
            edit.findViewById(R.id.btn_edit).performClick();
            waitFor(edit::isFinishing);
        } finally {
            // Stops this queue's threads before the app's queue is restored.
            queue.stop();
            app_queue.set(null, shared);
        }
        assertEquals(2, post(new JSONObject().put("func", "send_info_user").put("mobile", user.getString("username"))).getInt("id_ostan"));
    }

    @Test
    public void changesThePassword() throws Exception {
        JSONObject user = registerFreshUser();
        storeUser(user);
        Change_Password_Activity change = changePassword(user.getString("password"), "changed-password", "changed-password");
        waitFor(change::isFinishing);

        assertShows(change, R.string.m_success_up_pass);
        // The new password must also be in the local database, not only on the server.
        assertEquals("changed-password", new Database_Manager(change).GetCurrentUser().getPassword());
        assertEquals("true", post(new JSONObject().put("func", "login_user").put("username_user", user.getString("username"))
                .put("password_user", "changed-password")).getString("result"));
    }

    /** The server cannot be reached: a message, and the button works again. */
    @Test
    public void changePasswordSaysWhenTheServerFails() throws Exception {
        JSONObject user = registerFreshUser();
        storeUser(user);
        // Every connection now fails at proxy selection, as if the server were unreachable. The
        // old selector is restored in the `finally` block before the retry.
        ProxySelector proxies = TestSupport.serverDown();
        Change_Password_Activity change;
        try {
            change = changePassword(user.getString("password"), "changed-password", "changed-password");
            assertShows(change, R.string.m_error_up_pass);
        } finally {
            ProxySelector.setDefault(proxies);
        }
        // The same screen is clicked again, so the button must work again after the failure.
        change.findViewById(R.id.btn_edit).performClick();
        waitFor(change::isFinishing);
        assertShows(change, R.string.m_success_up_pass);
    }

    /** Length first, then the current password, then the repeat. */
    @Test
    public void changePasswordChecksInOrder() throws Exception {
        // The user exists only locally, so none of these checks may need the server.
        storeUser(new JSONObject().put("id_user", 1).put("username", "09120000000").put("password", "current-pass"));
        // With `"short"` (5 characters), `wrong-pass` and a differing repeat, only the length
        // message may show. Each later call fixes one earlier fault in turn, exposing the next
        // check.
        assertShows(changePassword("wrong-pass", "short", "other"), R.string.m_error_pass_leangth);
        assertShows(changePassword("wrong-pass", "long-enough", "other-one"), R.string.m_error_cur_pass);
        assertShows(changePassword("current-pass", "long-enough", "other-one"), R.string.m_password_error);
    }

    @Test
    public void sendsTheContactForm() {
        Send_Email_Activity form = Robolectric.buildActivity(Send_Email_Activity.class).setup().get();
        type(form, R.id.txt_name_family, "نام فرستنده");
        type(form, R.id.txt_text, "متن پیام");
        form.findViewById(R.id.btn_send).performClick();
        waitFor(form::isFinishing);
        assertShows(form, R.string.m_success_send_data);
    }

    /** A name of spaces is refused by the server: the form says so, and sends once the name is filled in. */
    @Test
    public void contactFormSendsAgainAfterARefusal() {
        Send_Email_Activity form = Robolectric.buildActivity(Send_Email_Activity.class).setup().get();
        // A name of one space passes the form's own checks but the server refuses it.
        type(form, R.id.txt_name_family, " ");
        type(form, R.id.txt_text, "متن پیام");
        form.findViewById(R.id.btn_send).performClick();
        assertShows(form, R.string.m_error_in_receive_data);
        type(form, R.id.txt_name_family, "نام فرستنده");
        form.findViewById(R.id.btn_send).performClick();
        waitFor(form::isFinishing);
    }

    /** Name and text are both required. */
    @Test
    public void contactFormNeedsNameAndText() {
        // Each round fills only one of the two fields, leaving the other empty.
        for (int field : new int[]{R.id.txt_name_family, R.id.txt_text}) {
            Send_Email_Activity form = Robolectric.buildActivity(Send_Email_Activity.class).setup().get();
            type(form, field, "پر");
            form.findViewById(R.id.btn_send).performClick();
            assertShows(form, R.string.m_error_fill_data);
            assertFalse(form.isFinishing());
        }
    }

    /**
     * Idles only once after the click, so checks that need the server's answer are left to the
     * caller's `assertShows`.
     */
    private static Register_Activity register(String number, String password, String repeat) {
        Register_Activity register = Robolectric.buildActivity(Register_Activity.class).setup().get();
        type(register, R.id.txt_phone_num, number);
        type(register, R.id.txt_password, password);
        type(register, R.id.txt_re_password, repeat);
        register.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return register;
    }

    /**
     * Same pattern as `register`: a new screen for each call, fields filled, one click, one idle.
     */
    private static Change_Password_Activity changePassword(String current, String password, String repeat) {
        Change_Password_Activity change = Robolectric.buildActivity(Change_Password_Activity.class).setup().get();
        type(change, R.id.txt_current_pass, current);
        type(change, R.id.txt_password, password);
        type(change, R.id.txt_re_password, repeat);
        change.findViewById(R.id.btn_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return change;
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the shadow's queue, so a second call sees only starts made
     * after the first call.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }
}
