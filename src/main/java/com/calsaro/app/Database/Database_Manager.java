/*
 * Keeps the app's offline data in one SQLite database. It holds a place hierarchy (country,
 * province, city, village), a region and area hierarchy, daily reflections in fa and en, groups
 * with their open and closed meetings and meeting subjects, news, and a set of one-row settings
 * and state tables. onCreate builds every table and seeds the rows that later single-row updates
 * and reads depend on, while onUpgrade rebuilds only the three settings tables. The bulk Add
 * methods turn a server JSONArray into bound insert rows, can empty the table first through a
 * Delete method, and commit the whole import in one transaction. Get methods read rows back into
 * model objects or JSON, turning the stored %pp% marker back into a single quote. Every method
 * works on the helper's one cached database handle, and most close it when they finish, so the
 * next call reopens it.
 */
package com.calsaro.app.Database;

import android.app.ActivityManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.calsaro.app.Model.Area_Post;
import com.calsaro.app.Model.City_Post;
import com.calsaro.app.Model.Counter_Post;
import com.calsaro.app.Model.Date_Model;
import com.calsaro.app.Model.Default_Position_Model;
import com.calsaro.app.Model.Meeting_Subject_Model;
import com.calsaro.app.Model.News_Model;
import com.calsaro.app.Model.Offline_Group_Model;
import com.calsaro.app.Model.Province_Post;
import com.calsaro.app.Model.Quarterly_Model;
import com.calsaro.app.Model.Reflection_Post;
import com.calsaro.app.Model.Region_Post;
import com.calsaro.app.Model.Update_Post;
import com.calsaro.app.Model.User_Post;
import com.calsaro.app.Model.Village_Post;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


/**
 * SQLiteOpenHelper hands out one cached SQLiteDatabase per helper instance: getWritableDatabase
 * and getReadableDatabase return that same object while it is open, and close() shuts it for every
 * caller of this instance. The Delete methods rely on this. Called from inside a bulk Add, they
 * run on the Add method's handle and inside its open transaction, so their deletes commit or roll
 * back together with the inserts.
 */
public class Database_Manager extends SQLiteOpenHelper {

    Context context;
    /**
     * Log tag; in this class only AddCloseMeeting writes with it.
     */
    private static final String TAG = "DatabaseOpenHelper";

    /**
     * File name SQLiteOpenHelper opens in the app's database directory; a name with no existing
     * file makes the helper build a fresh database through onCreate.
     */
    private static final String DATABASE_NAME = "db_meeting_aa.db";
    /**
     * Schema version handed to SQLiteOpenHelper; an installed database with a lower number goes
     * through onUpgrade, which acts only when the old version is below 2.
     */
    private static final int DATABASE_VERSION = 2;

    public static final String TBL_NEWS = "tbl_news";
    public static final String TBL_QUARTERLY_FA = "tbl_quarterly_fa";

    public static final String TBL_USER = "tbl_user";
    public static final String TBL_COUNTER = "tbl_counter";
    public static final String TBL_COUNTER_USER = "tbl_counter_user";
    /**
     * One bookkeeping row per downloaded data set, keyed by a fixed id; see the seed rows below.
     */
    public static final String TBL_LOCAL_UPDATES = "tbl_local_up";
    public static final String TBL_COUNTRY = "tbl_country";
    public static final String TBL_PROVINCE = "tbl_province";
    public static final String TBL_CITY = "tbl_city";
    public static final String TBL_VILLAGE = "tbl_village";
    public static final String TBL_REGION = "tbl_region";
    public static final String TBL_AREA = "tbl_area";
    public static final String TBL_REFLECTION_EN = "tbl_reflection_en";
    public static final String TBL_REFLECTION_FA = "tbl_reflection_fa";
    public static final String TBL_LANGUAGE = "tbl_language";
    public static final String TBL_DATE = "tbl_date";
    public static final String TBL_NEWS_COUNT = "tbl_news_count";
    public static final String TBL_GROUPS = "tbl_groups";
    public static final String TBL_OPEN_MEETING = "tbl_open_meeting";
    public static final String TBL_CLOSE_MEETING = "tbl_close_meeting";
    public static final String TBL_MEETING_SUBJECT = "tbl_meeting_subject";
    public static final String TBL_NEWS_NOTIFICATION_SETTING = "tbl_news_notification_setting";
    public static final String TBL_DAILY_NOTIFICATION_SETTING = "tbl_daily_notification_setting";
    public static final String TBL_DEFAULT_POSITION_SETTING = "tbl_default_position_setting";
    public static final String TBL_LAST_UPDATE_DATE = "tbl_last_update_date";
    /**
     * Rows collected before a bulk Add method hands them to insertRows. A flush does not commit,
     * because the whole import stays in one transaction that only the flush at the last index
     * ends.
     */
    private static final int BATCH_SIZE = 150;



    /**
     * Each row pairs a data-set id with a version number, a timestamp string and a title.
     * UpdateLocalUpdateTable rewrites version and timestamp by id, and GetLocalUpdateList returns
     * all rows ordered by id.
     */
    private static final String CREATE_TBL_LOCAL_UPDATES =
            "CREATE TABLE " + TBL_LOCAL_UPDATES + " (" +
                    "    [l_u_id] INT PRIMARY KEY," +
                    "    [l_u_version] INT," +
                    "    [l_u_date_time] NVARCHAR(30)," +
                    "    [l_u_title] NVARCHAR(200));";
    /**
     * Seed rows 1 to 10 start every data set at version -1 with the same fixed timestamp, so each
     * starts below any version of 0 or more that UpdateLocalUpdateTable later records.
     */
    private static final String INSERT_TBL_LOCAL_UPDATES_COUNTRY =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (1, -1, '2017-01-01 00:00:00', 'country');";
    private static final String INSERT_TBL_LOCAL_UPDATES_PROVINCE =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (2, -1, '2017-01-01 00:00:00', 'province');";
    private static final String INSERT_TBL_LOCAL_UPDATES_CITY =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (3, -1, '2017-01-01 00:00:00', 'city');";
    private static final String INSERT_TBL_LOCAL_UPDATES_VILLAGE =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (4, -1, '2017-01-01 00:00:00', 'village');";
    private static final String INSERT_TBL_LOCAL_UPDATES_REGION =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (5, -1, '2017-01-01 00:00:00', 'region');";
    private static final String INSERT_TBL_LOCAL_UPDATES_AREA =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (6, -1, '2017-01-01 00:00:00', 'area');";
    private static final String INSERT_TBL_LOCAL_UPDATES_REFLECTION =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (7, -1, '2017-01-01 00:00:00', 'reflection');";
    /**
     * Row 100 starts at version 0 rather than -1; checkAppVersion reads this row and returns -2
     * only when it is missing or the read fails.
     */
    private static final String INSERT_TBL_LOCAL_UPDATES_APPLICATION =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (100, 0, '2017-01-01 00:00:00', 'application');";
    private static final String INSERT_TBL_LOCAL_UPDATES_GROUPS =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (8, -1, '2017-01-01 00:00:00', 'groups');";
    private static final String INSERT_TBL_LOCAL_UPDATES_OPEN_MEETING =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (9, -1, '2017-01-01 00:00:00', 'open_meeting');";
    private static final String INSERT_TBL_LOCAL_UPDATES_CLOSE_MEETING =
            "INSERT INTO " + TBL_LOCAL_UPDATES + " (l_u_id,l_u_version,l_u_date_time,l_u_title)" +
                    " VALUES (10, -1, '2017-01-01 00:00:00', 'close_meeting');";

    /**
     * c_id is INT PRIMARY KEY, not INTEGER PRIMARY KEY, so it is a unique column rather than an
     * alias of rowid; a duplicate id in an execSQL insert raises a constraint exception, which is
     * an SQLException.
     */
    private static final String CREATE_TBL_COUNTRY =
            "CREATE TABLE " + TBL_COUNTRY + " (" +
                    "    [c_id] INT PRIMARY KEY," +
                    "    [c_name_fa] NVARCHAR(200)," +
                    "    [c_name_en] NVARCHAR(200));";

    /**
     * GetProvinceList filters on p_country_id, and GetProvinceById and the group joins look rows
     * up by p_id.
     */
    private static final String CREATE_TBL_PROVINCE =
            "CREATE TABLE " + TBL_PROVINCE + " (" +
                    "    [p_id] INT PRIMARY KEY," +
                    "    [p_country_id] INT," +
                    "    [p_name_fa] NVARCHAR(200)," +
                    "    [p_name_en] NVARCHAR(200));";

    /**
     * GetCityList and GetCityId filter on city_province_id; GetGroupById and GetMeetingsById join
     * groups to this table on city_id.
     */
    private static final String CREATE_TBL_CITY =
            "CREATE TABLE " + TBL_CITY + " (" +
                    "    [city_id] INT PRIMARY KEY," +
                    "    [city_province_id] INT," +
                    "    [city_country_id] INT," +
                    "    [city_type] INT," +
                    "    [city_name_fa] NVARCHAR(200)," +
                    "    [city_name_en] NVARCHAR(200));";

    /**
     * GetVillageList filters on v_city_id, which AddVillage fills from the JSON field village_id.
     */
    private static final String CREATE_TBL_VILLAGE =
            "CREATE TABLE " + TBL_VILLAGE + " (" +
                    "    [v_id] INT PRIMARY KEY,"   +
                    "    [v_city_id] INT,"   +
                    "    [v_province_id] INT,"  +
                    "    [v_name_fa] NVARCHAR(200)," +
                    "    [v_name_en] NVARCHAR(200));" ;

    /**
     * r_id matches a_region_id in tbl_area, the column GetAreaList filters on.
     */
    private static final String CREATE_TBL_REGION =
            "CREATE TABLE " + TBL_REGION + " (" +
                    "    [r_id] INT PRIMARY KEY," +
                    "    [r_name_fa] NVARCHAR(200)," +
                    "    [r_name_en] NVARCHAR(200));";

    /**
     * a_region_id links each area to a row of tbl_region.
     */
    private static final String CREATE_TBL_AREA =
            "CREATE TABLE " + TBL_AREA + " (" +
                    "    [a_id] INT PRIMARY KEY,"   +
                    "    [a_region_id] INT,"   +
                    "    [a_tel] NVARCHAR(20),"   +
                    "    [a_name_fa] NVARCHAR(200)," +
                    "    [a_name_en] NVARCHAR(200));";

    /**
     * r_p_id_fa is the 1-based position of the row in the imported JSON array, assigned by
     * AddReflection_fa, while r_id_fa keeps the server's id. Lookups by day and month return the
     * position key, not the server id.
     */
    private static final String CREATE_TBL_REFLECTION_FA =
            "CREATE TABLE " + TBL_REFLECTION_FA + " (" +
                    "    [r_p_id_fa] INT PRIMARY KEY," +
                    "    [r_id_fa] INT," +
                    "    [r_title_fa] TEXT," +
                    "    [r_body_fa] TEXT," +
                    "    [r_day_fa] INT," +
                    "    [r_month_fa] INT," +
                    "    [r_locale_fa] NVARCHAR(20));";

    /**
     * Same layout as the fa table with _en suffixes; AddReflection_en, GetReflectionPost_en and
     * GetReflectionId_en use it.
     */
    private static final String CREATE_TBL_REFLECTION_EN =
            "CREATE TABLE " + TBL_REFLECTION_EN + " (" +
                    "    [r_p_id_en] INT PRIMARY KEY," +
                    "    [r_id_en] INT," +
                    "    [r_title_en] TEXT," +
                    "    [r_body_en] TEXT," +
                    "    [r_day_en] INT," +
                    "    [r_month_en] INT," +
                    "    [r_locale_en] NVARCHAR(20));";

    /**
     * Holds the language setting in a single row.
     */
    private static final String CREATE_TBL_LANGUAGE =
            "CREATE TABLE " + TBL_LANGUAGE + " (" +
                    "    [l_id] INT PRIMARY KEY," +
                    "    [lang] NVARCHAR(20));";
    /**
     * The row with l_id 0 is the one UpdateLanguage rewrites. GetCurrentLang also falls back to
     * "0" when the table is empty, so a read before any update gives "0" either way.
     */
    private static final String INSERT_TBL_LANGUAGE =
            "INSERT INTO " + TBL_LANGUAGE + " (l_id,lang)" +
                    " VALUES (0,'0');";

    /**
     * No primary key, so the table can hold several rows; AddUser clears it before inserting and
     * GetCurrentUser reads only the first row.
     */
    private static final String CREATE_TBL_USER =
            "CREATE TABLE " + TBL_USER + " (" +
                    "    [u_id] INT," +
                    "    [u_name] TEXT," +
                    "    [u_pass] TEXT);";

    /**
     * Holds the date AddDate(int,int,int) writes; that method empties the table before each
     * insert, and GetSobrietyDate reads the first row.
     */
    private static final String CREATE_TBL_DATE =
            "CREATE TABLE " + TBL_DATE + " (" +
                    "    [d_year] INT," +
                    "    [d_month] INT," +
                    "    [d_day] INT);";

    /**
     * c_id is an auto-increment INTEGER key that no query here uses; rows are found by
     * c_user_name, one per name as AddCounter maintains them.
     */
    private static final String CREATE_TBL_COUNTER =
            "CREATE TABLE " + TBL_COUNTER + " (" +
                    "    [c_id] INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "    [c_counter] INT," +
                    "    [c_time] INT," +
                    "    [c_date] NVARCHAR(20)," +
                    "    [c_user_name] NVARCHAR(20));";

    /**
     * Same schema as tbl_counter, kept separately and used only by AddCounterUser, GetCounterUser
     * and DeleteOldCounterUser.
     */
    private static final String CREATE_TBL_COUNTER_USER =
            "CREATE TABLE " + TBL_COUNTER_USER + " (" +
                    "    [c_id] INTEGER PRIMARY KEY AUTOINCREMENT," +
                    "    [c_counter] INT," +
                    "    [c_time] INT," +
                    "    [c_date] NVARCHAR(20)," +
                    "    [c_user_name] NVARCHAR(20));";

    /**
     * Single-row store for the last update check, keyed by l_id.
     */
    private static final String CREATE_TBL_LAST_UPDATE_DATE =
            "CREATE TABLE " + TBL_LAST_UPDATE_DATE + " (" +
                    "    [l_id] INT PRIMARY KEY," +
                    "    [last_check_update] TEXT);";


    /**
     * Seeded with l_id 0 and a fixed date string. AddDate(String) replaces it by deleting all rows
     * and inserting l_id 0 again, so the primary key never collides.
     */
    private static final String INSERT_TBL_LAST_UPDATE_DATE =
            "INSERT INTO " + TBL_LAST_UPDATE_DATE + " (l_id,last_check_update)" +
                    " VALUES (0,'2017-01-01');";


    /**
     * AddQuarterly_fa empties this table before each insert; GetCurrentQuarterly_fa selects * and
     * reads columns by position in this declared order.
     */
    private static final String CREATE_TBL_QUARTERLY_FA =
            "CREATE TABLE " + TBL_QUARTERLY_FA + " (" +
                    "    [q_id] INT PRIMARY KEY," +
                    "    [q_title] TEXT," +
                    "    [q_url] TEXT," +
                    "    [q_date] TEXT);";

    /**
     * Columns are declared in the order GetNewsList and GetNewsDetails read them by index, 0 for
     * n_id through 12 for n_status.
     */
    private static final String CREATE_TBL_NEWS =
            "CREATE TABLE " + TBL_NEWS + " (" +
                    "    [n_id] INT PRIMARY KEY," +
                    "    [n_title_fa] TEXT," +
                    "    [n_title_en] TEXT," +
                    "    [n_category_title_fa] TEXT," +
                    "    [n_category_title_en] TEXT," +
                    "    [n_subject_fa] TEXT," +
                    "    [n_subject_en] TEXT," +
                    "    [n_link_fa] TEXT," +
                    "    [n_link_en] TEXT," +
                    "    [n_date_fa] TEXT," +
                    "    [n_date_en] TEXT," +
                    "    [n_date_expired] TEXT," +
                    "    [n_status] INT);";

    /**
     * n_count is the primary key of a one-row table.
     */
    private static final String CREATE_TBL_NEWS_COUNT =
            "CREATE TABLE " + TBL_NEWS_COUNT + " (" +
                    "    [n_count] INT PRIMARY KEY);";

    /**
     * Seeded with 0; Update_TBL_NEWS_COUNT rewrites it with an UPDATE that has no WHERE clause,
     * and GetMaxCount reads it.
     */
    private static final String INSERT_TBL_NEWS_COUNT =
            "INSERT INTO " + TBL_NEWS_COUNT + " (n_count)" +
                    " VALUES (0);";

    /**
     * AddGroups writes the same JSON value into id_m_area, area_id and area_mun and sets
     * user_count and group_type to 0. GetGroupById and GetMeetingsById read this table through
     * joins on the place tables.
     */
    private static final String CREATE_TBL_GROUPS =
            "CREATE TABLE " + TBL_GROUPS + " (" +
                    "    [g_id] INT PRIMARY KEY," +
                    "    [id_m_area] INT," +
                    "    [area_id] INT," +
                    "    [g_name_fa] NVARCHAR(40)," +
                    "    [g_name_en] NVARCHAR(40)," +
                    "    [date_group] NVARCHAR(10)," +
                    "    [date_end_up] NVARCHAR(10)," +
                    "    [gender] INT," +
                    "    [province_id] INT," +
                    "    [city_id] INT," +
                    "    [village_id] INT," +
                    "    [area_mun] INT," +
                    "    [address_fa] NVARCHAR(200)," +
                    "    [address_en] NVARCHAR(200)," +
                    "    [property] NVARCHAR(200)," +
                    "    [user_count] INT," +
                    "    [desc_one_fa] NVARCHAR(200)," +
                    "    [desc_one_en] NVARCHAR(200)," +
                    "    [lang_group] TEXT," +
                    "    [width_group] TEXT," +
                    "    [group_type] INT);";

    /**
     * One row per open meeting, linked to tbl_groups through group_id; GetMeetingsById reads all
     * ten columns for one group.
     */
    private static final String CREATE_TBL_OPEN_MEETING =
            "CREATE TABLE " + TBL_OPEN_MEETING + " (" +
                    "    [m_id] INT PRIMARY KEY," +
                    "    [group_id] INT," +
                    "    [row_meeting] INT," +
                    "    [day_number] INT," +
                    "    [m_date] NVARCHAR(10)," +
                    "    [start_time] NVARCHAR(10)," +
                    "    [end_time] NVARCHAR(10)," +
                    "    [address_fa] NVARCHAR(200)," +
                    "    [address_en] NVARCHAR(200)," +
                    "    [date_en] NVARCHAR(10));";


    /**
     * m_title is declared INT but receives a comma-separated list of subject ids. Under SQLite's
     * INT affinity, text such as "3,5" stays TEXT while a lone "7" is stored as the integer 7;
     * getString returns "3,5" and "7" either way.
     */
    private static final String CREATE_TBL_CLOSE_MEETING =
            "CREATE TABLE " + TBL_CLOSE_MEETING + " (" +
                    "    [m_id] INT PRIMARY KEY," +
                    "    [group_id] INT," +
                    "    [day_number] INT," +
                    "    [start_time] NVARCHAR(10)," +
                    "    [end_time] NVARCHAR(10)," +
                    "    [m_title] INT," +
                    "    [group_type] INT);";

    /**
     * s_id is the subject id that the comma-separated lists in tbl_close_meeting.m_title refer to.
     */
    private static final String CREATE_TBL_MEETING_SUBJECT =
            "CREATE TABLE " + TBL_MEETING_SUBJECT + " (" +
                    "    [s_id] INT PRIMARY KEY," +
                    "    [s_title_fa] TEXT," +
                    "    [s_title_en] TEXT);";

    /**
     * One-row flag table for news notifications.
     */
    private static final String CREATE_TBL_NEWS_NOTIFICATION_SETTING =
            "CREATE TABLE " + TBL_NEWS_NOTIFICATION_SETTING + " (" +
                    "    [n_status] INT PRIMARY KEY);";
    /**
     * Seeded with status 1; the same seed is written again whenever onUpgrade rebuilds this table.
     */
    private static final String INSERT_TBL_NEWS_NOTIFICATION_SETTING =
            "INSERT INTO " + TBL_NEWS_NOTIFICATION_SETTING + " (n_status)" +
                    " VALUES (1);";

    /**
     * One-row flag table for the daily notification, with the same layout as the news flag table.
     */
    private static final String CREATE_TBL_DAILY_NOTIFICATION_SETTING =
            "CREATE TABLE " + TBL_DAILY_NOTIFICATION_SETTING + " (" +
                    "    [n_status] INT PRIMARY KEY);";
    /**
     * Seeded with status 1, read by GetDailyNotificationStatus.
     */
    private static final String INSERT_TBL_DAILY_NOTIFICATION_SETTING =
            "INSERT INTO " + TBL_DAILY_NOTIFICATION_SETTING + " (n_status)" +
                    " VALUES (1);";

    /**
     * One row of default place ids; Update_TBL_Default_Position_Setting sets province, city and
     * village one column at a time.
     */
    private static final String CREATE_TBL_DEFAULT_POSITION_SETTING =
            "CREATE TABLE " + TBL_DEFAULT_POSITION_SETTING + " (" +
                    "    [s_id] INT PRIMARY KEY," +
                    "    [s_province_id] INT," +
                    "    [s_city_id] INT," +
                    "    [s_village_id] INT);";

    /**
     * Seeds s_id 0 with all three ids at 0, the same zeros GetDefaultPosition falls back to when
     * no row exists.
     */
    private static final String INSERT_TBL_DEFAULT_POSITION_SETTING =
            "INSERT INTO " + TBL_DEFAULT_POSITION_SETTING + " (s_id,s_province_id,s_city_id,s_village_id)" +
                    " VALUES (0,0,0,0);";



    /**
     * Opening is lazy: SQLiteOpenHelper creates or upgrades the file on the first
     * getWritableDatabase or getReadableDatabase call, not in this constructor.
     */
    public Database_Manager(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Runs only when the database file does not exist yet. Each table is created before its seed
     * rows are inserted. If a statement throws SQLException the remaining ones are skipped and the
     * method still returns normally, so SQLiteOpenHelper records version 2 for the database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try {
            // The local-updates table and its eleven seed rows, ids 1 to 10 and 100, come first.
            db.execSQL(CREATE_TBL_LOCAL_UPDATES);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_COUNTRY);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_PROVINCE);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_CITY);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_VILLAGE);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_REGION);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_AREA);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_REFLECTION);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_APPLICATION);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_GROUPS);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_OPEN_MEETING);
            db.execSQL(INSERT_TBL_LOCAL_UPDATES_CLOSE_MEETING);

            // Place and region tables start empty; the bulk Add methods fill them from server
            // data.
            db.execSQL(CREATE_TBL_COUNTRY);
            db.execSQL(CREATE_TBL_PROVINCE);
            db.execSQL(CREATE_TBL_CITY);
            db.execSQL(CREATE_TBL_VILLAGE);
            db.execSQL(CREATE_TBL_REGION);
            db.execSQL(CREATE_TBL_AREA);
            db.execSQL(CREATE_TBL_REFLECTION_FA);
            db.execSQL(CREATE_TBL_REFLECTION_EN);
            db.execSQL(CREATE_TBL_LANGUAGE);
            // The language row is seeded right after its table so UpdateLanguage has a row 0 to
            // update.
            db.execSQL(INSERT_TBL_LANGUAGE);
            db.execSQL(CREATE_TBL_USER);
            db.execSQL(CREATE_TBL_DATE);
            db.execSQL(CREATE_TBL_COUNTER);
            db.execSQL(CREATE_TBL_COUNTER_USER);
            db.execSQL(CREATE_TBL_LAST_UPDATE_DATE);
            db.execSQL(INSERT_TBL_LAST_UPDATE_DATE);
            db.execSQL(CREATE_TBL_QUARTERLY_FA);
            db.execSQL(CREATE_TBL_NEWS);
            db.execSQL(CREATE_TBL_NEWS_COUNT);
            db.execSQL(INSERT_TBL_NEWS_COUNT);

            // Group and meeting tables start empty and are filled by AddGroups, AddOpenMeeting,
            // AddCloseMeeting and AddMeetingSubject.
            db.execSQL(CREATE_TBL_GROUPS);
            db.execSQL(CREATE_TBL_OPEN_MEETING);
            db.execSQL(CREATE_TBL_CLOSE_MEETING);
            db.execSQL(CREATE_TBL_MEETING_SUBJECT);

            // Each settings table is followed by its seed row, the same pairs onUpgrade recreates.
            db.execSQL(CREATE_TBL_NEWS_NOTIFICATION_SETTING);
            db.execSQL(INSERT_TBL_NEWS_NOTIFICATION_SETTING);
            db.execSQL(CREATE_TBL_DAILY_NOTIFICATION_SETTING);
            db.execSQL(INSERT_TBL_DAILY_NOTIFICATION_SETTING);
            db.execSQL(CREATE_TBL_DEFAULT_POSITION_SETTING);
            db.execSQL(INSERT_TBL_DEFAULT_POSITION_SETTING);
        } catch (SQLException e) {
        }
    }

    /**
     * Handles only the step from version 1. The three settings tables are dropped and rebuilt with
     * their seed values, so the news and daily notification flags go back to 1 and the default
     * position to zeros, while every other table keeps its rows.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // DROP TABLE IF EXISTS lets the step run whether or not a version-1 database already had
        // these tables.
        if (oldVersion < 2) {
            db.execSQL("DROP TABLE IF EXISTS " + TBL_NEWS_NOTIFICATION_SETTING +" ;");
            db.execSQL("DROP TABLE IF EXISTS " + TBL_DAILY_NOTIFICATION_SETTING +" ;");
            db.execSQL("DROP TABLE IF EXISTS " + TBL_DEFAULT_POSITION_SETTING +" ;");

            db.execSQL(CREATE_TBL_NEWS_NOTIFICATION_SETTING);
            db.execSQL(INSERT_TBL_NEWS_NOTIFICATION_SETTING);
            db.execSQL(CREATE_TBL_DAILY_NOTIFICATION_SETTING);
            db.execSQL(INSERT_TBL_DAILY_NOTIFICATION_SETTING);
            db.execSQL(CREATE_TBL_DEFAULT_POSITION_SETTING);
            db.execSQL(INSERT_TBL_DEFAULT_POSITION_SETTING);
        }

    }


    /**
     * Runs one bound execSQL per row on the caller's handle; each Object[] must hold exactly as
     * many values as the sql has placeholders. An SQLException stops the loop and propagates to
     * the caller, which ends the transaction without marking it successful, so rows already run
     * here roll back with everything else.
     */
    private static void insertRows(SQLiteDatabase db, String sql, ArrayList<Object[]> rows) {
        for (Object[] row : rows) {
            db.execSQL(sql, row);
        }
    }

    /**
     * Finds the name of the current process by matching this process's pid against
     * ActivityManager's list of running app processes; returns "" when no entry matches.
     */
    private String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return "";
    }

  //--------------- Insert --------------------*/

    public boolean AddDate(int year, int month, int day) {
        // Replaces the stored date: DeleteOldDate empties tbl_date on the same cached handle, then
        // one row is inserted. db.insert returns the new rowid or -1 on failure, so rowcount > 0
        // means the row was written.
        DeleteOldDate();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("d_year", year);
        contentValues.put("d_month", month);
        contentValues.put("d_day", day);
        long rowcount = db.insert("tbl_date", null, contentValues);
        if (rowcount > 0) {
            db.close();
            return true;
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Imports countries from the server array, emptying the table first when remove is true. The
     * handle is opened even for an empty array, in which case nothing changes and false is
     * returned. It returns true only after the last index's batch has been inserted and the
     * transaction committed.
     */
    public boolean AddCountry(JSONArray jsonArray, boolean remove) {
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            // One transaction spans the optional delete and every batch, so a failure anywhere
            // leaves the table as it was before the call.
            db.beginTransaction();

            if (remove) {
                // DeleteAllCountry obtains the same cached handle, so its delete joins this
                // transaction instead of committing alone.
                DeleteAllCountry();
            }

                ArrayList<Object[]> rows = new ArrayList<>();

                try {
                    // i is advanced only at the bottom of the loop, after the flush check, so the
                    // check sees the index of the row just added.
                    while (i < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Values go in as JSON strings; the INT column c_id turns numeric text
                        // such as "12" into the integer 12 through SQLite type affinity.
                        rows.add(new Object[]{jsonObject.getString("id_contery"), jsonObject.getString("name_contery_fa"),
                                jsonObject.getString("name_contery_en")});

                        // Index 0 flushes alone, then every multiple of BATCH_SIZE and the last
                        // index flush. For 400 rows: i=0 flushes 1 row, i=150 flushes rows 1..150,
                        // i=300 rows 151..300, and i=399 rows 301..399, 400 in all.
                        if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                            //Do batch insert
                            try {
                                insertRows(db, "INSERT INTO tbl_country (c_id,c_name_fa,c_name_en) VALUES (?, ?, ?)", rows);
                                // Only the flush at the last index marks the transaction
                                // successful and ends it, which commits every batch at once.
                                if (i == jsonArray.length() - 1) {
                                    db.setTransactionSuccessful();
                                    db.endTransaction();
                                }
                            } catch (SQLException e) {
                                // A failed insert, such as a duplicate c_id when remove is false,
                                // ends the transaction unmarked, so the delete and all earlier
                                // batches roll back.
                                if (db.isOpen()) {
                                    db.endTransaction();
                                    db.close();
                                }
                                return false;
                            }
                            // Clearing the list after each flush keeps a row from being inserted
                            // twice by the next batch.
                            rows.clear();
                        }
                        i++;
                    }
                } catch (JSONException e) {
                    // getJSONObject or getString throws when an element is not an object or a key
                    // is missing; the whole import rolls back the same way.
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
                // Reached only after the commit at the last index.
                if (db.isOpen())
                    db.close();
                return true;
            }
        // Empty array: nothing was inserted, no transaction was begun, and the caller sees false.
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same batch, transaction and return rules as AddCountry, writing to tbl_province and clearing
     * it with DeleteAllProvince when remove is true.
     */
    public boolean AddProvince(JSONArray jsonArray, boolean remove) {
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteAllProvince();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            try {
                while (i < jsonArray.length()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // id_ostan becomes p_id and id_contery becomes p_country_id, the column
                    // GetProvinceList filters on.
                    rows.add(new Object[]{jsonObject.getString("id_ostan"), jsonObject.getString("id_contery"), jsonObject.getString("name_ostan_fa"),
                            jsonObject.getString("name_ostan_en")});
                    if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                        // Do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_province (p_id,p_country_id,p_name_fa,p_name_en) VALUES (?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                    i++;
                }
            } catch (JSONException e) {
                if (db.isOpen()) {
                    db.endTransaction();
                    db.close();
                }
                e.printStackTrace();
                return false;
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same flow as AddCountry for tbl_city; on an SQL failure it also logs the exception before
     * returning false.
     */
    public boolean AddCity(JSONArray jsonArray, boolean remove) {
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();

            if (remove) {
                DeleteAllCity();
            }

            ArrayList<Object[]> rows = new ArrayList<>();

            try {
                while (i < jsonArray.length()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // ostan_id fills city_province_id, which GetCityList and GetCityId filter on,
                    // and type_city fills city_type.
                    rows.add(new Object[]{jsonObject.getString("id_city"), jsonObject.getString("ostan_id"), jsonObject.getString("id_contery"),
                            jsonObject.getString("type_city"), jsonObject.getString("city_name_fa"),
                            jsonObject.getString("city_name_en")});

                    if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                        //Do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_city (city_id,city_province_id,city_country_id,city_type,city_name_fa,city_name_en) VALUES (?, ?, ?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            Log.e("sqlexeption","error on add city" + e.getMessage()+e.toString());
                            return false;
                        }
                        rows.clear();
                    }
                    i++;
                }
            } catch (JSONException e) {
                if (db.isOpen()) {
                    db.endTransaction();
                    db.close();
                }
                e.printStackTrace();
                return false;
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same batch, transaction and return rules as AddCountry, writing to tbl_village.
     */
    public boolean AddVillage(JSONArray jsonArray, boolean remove) {
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteAllVillage();
            }

            ArrayList<Object[]> rows = new ArrayList<>();

                try {
                    while (i < jsonArray.length()) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // id_village becomes v_id, village_id becomes v_city_id, the column
                        // GetVillageList filters on, and ostan_id becomes v_province_id.
                        rows.add(new Object[]{jsonObject.getString("id_village"), jsonObject.getString("village_id"), jsonObject.getString("ostan_id"),
                        jsonObject.getString("village_name_fa"), jsonObject.getString("village_name_en")});

                        if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                            //do batch insert
                            try {
                                insertRows(db, "INSERT INTO tbl_village (v_id,v_city_id,v_province_id,v_name_fa,v_name_en) VALUES (?, ?, ?, ?, ?)", rows);
                                if (i == jsonArray.length() - 1) {
                                    db.setTransactionSuccessful();
                                    db.endTransaction();
                                }
                            } catch (SQLException e) {
                                if (db.isOpen()) {
                                    db.endTransaction();
                                    db.close();
                                }
                                return false;
                            }
                            rows.clear();
                        }
                        i++;
                    }
                } catch (JSONException e) {
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
                if (db.isOpen())
                    db.close();
                return true;
            }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same batch and transaction flow as AddCountry, except that the primary key is generated from
     * the array position instead of read from the JSON.
     */
    public boolean AddReflection_fa(JSONArray jsonArray, boolean remove) {
        int i = 0;
        int p_id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteAllReflection_fa();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            try {
                while (i < jsonArray.length()) {
                    // p_id is the 1-based position, so element 0 gets key 1. With remove true the
                    // table is emptied first and keys restart at 1; with remove false a second
                    // import reuses keys from 1 and the first duplicate rolls the import back.
                    p_id = i + 1;
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Title and body get the same treatment: %dd% becomes a double quote, each
                    // single quote becomes %pp%, and the result is wrapped in html tags. "It's" is
                    // stored as "<html>It%pp%s</html>" and GetReflectionPost_fa returns
                    // "<html>It's</html>". day and month are read with getInt, so a non-numeric
                    // value aborts the import.
                    rows.add(new Object[]{p_id, jsonObject.getInt("id"), "<html>" + jsonObject.getString("title_fa").replace("%dd%","\"").replace("'","%pp%") + "</html>", "<html>" +
                            jsonObject.getString("body_fa").replace("%dd%","\"").replace("'","%pp%") + "</html>", jsonObject.getInt("day"), jsonObject.getInt("month"),
                            jsonObject.getString("locale")});

                    if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_reflection_fa (r_p_id_fa,r_id_fa,r_title_fa,r_body_fa,r_day_fa,r_month_fa,r_locale_fa) VALUES (?, ?, ?, ?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                    i++;
                }
            } catch (JSONException e) {
                if (db.isOpen()) {
                    db.endTransaction();
                    db.close();
                }
                e.printStackTrace();
                return false;
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Mirror of AddReflection_fa for tbl_reflection_en, taking title_en and body_en together with
     * the same day, month and locale keys.
     */
    public boolean AddReflection_en(JSONArray jsonArray, boolean remove) {
        int i = 0;
        int p_id = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteAllReflection_en();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            try {
                while (i < jsonArray.length()) {
                    p_id = i + 1;
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // Same quote handling and html wrapping as the fa import; GetReflectionPost_en
                    // restores the single quotes.
                    rows.add(new Object[]{p_id, jsonObject.getInt("id"), "<html>" + jsonObject.getString("title_en").replace("%dd%","\"").replace("'","%pp%") + "</html>", "<html>" +
                            jsonObject.getString("body_en").replace("%dd%","\"").replace("'","%pp%") + "</html>", jsonObject.getInt("day"), jsonObject.getInt("month"),
                            jsonObject.getString("locale")});

                    if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_reflection_en (r_p_id_en,r_id_en,r_title_en,r_body_en,r_day_en,r_month_en,r_locale_en) VALUES (?, ?, ?, ?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                    i++;
                }
            } catch (JSONException e) {
                if (db.isOpen()) {
                    db.endTransaction();
                    db.close();
                }
                e.printStackTrace();
                return false;
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Unlike the other bulk imports this one uses no transaction and no batching, so each row
     * commits on its own. It returns true for an empty array too, and false only when an
     * SQLException escapes the loop.
     */
    public boolean AddRegion(JSONArray jsonArray, boolean remove) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            if (jsonArray.length() > 0) {
                if (remove) {
                    // With no surrounding transaction, this delete commits at once, before any row
                    // is read.
                    DeleteAllRegion();
                }
                for (int i = 0; i < jsonArray.length(); i++) {
                    Region_Post inser_model = new Region_Post();
                    try {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // Each row is parsed into a Region_Post first, then copied into
                        // ContentValues with getInt for the id.
                        inser_model.setRegion_id(jsonObject.getInt("id_m_area"));
                        inser_model.setFa_region_name(jsonObject.getString("title_m_area_fa"));
                        inser_model.setEn_region_name(jsonObject.getString("title_m_area_en"));

                        ContentValues contentValues = new ContentValues();
                        contentValues.put("r_id", inser_model.getRegion_id());
                        contentValues.put("r_name_fa", inser_model.getFa_region_name());
                        contentValues.put("r_name_en", inser_model.getEn_region_name());

                        // db.insert reports a failure such as a duplicate r_id by returning -1
                        // instead of throwing, so that row is skipped and the loop goes on.
                        db.insert("tbl_region", null, contentValues);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reached after every element has been tried, whether or not each insert succeeded.
            db.close();
            return true;
        } catch (SQLException e) {
            db.close();
            Log.e("sqlexeption","error on add region" + e.getMessage());
            return false;
        }
    }

    /**
     * Same batch, transaction and return rules as AddCountry, writing to tbl_area and clearing it
     * with DeleteAllArea when remove is true.
     */
    public boolean AddArea(JSONArray jsonArray, boolean remove) {
        int i = 0;
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteAllArea();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            try {
                while (i < jsonArray.length()) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // id_area becomes a_id and m_area_id becomes a_region_id, the column
                    // GetAreaList filters on; area_tel fills a_tel.
                    rows.add(new Object[]{jsonObject.getString("id_area"), jsonObject.getString("m_area_id"), jsonObject.getString("area_tel"),
                            jsonObject.getString("area_name_fa"), jsonObject.getString("area_name_en")});

                    if ((i % BATCH_SIZE == 0) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_area (a_id,a_region_id,a_tel,a_name_fa,a_name_en) VALUES (?, ?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                    i++;
                }
            } catch (JSONException e) {
                if (db.isOpen()) {
                    db.endTransaction();
                    db.close();
                }
                e.printStackTrace();
                return false;
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Keeps one row: DeleteOldQuarterly_fa empties the table on the shared handle before the
     * insert, so q_id cannot collide with an older row. Returns true when db.insert produced a
     * rowid.
     */
    public boolean AddQuarterly_fa(Quarterly_Model model) {
        DeleteOldQuarterly_fa();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("q_id", model.getQ_id());
        contentValues.put("q_title", model.getQ_title());
        contentValues.put("q_url", model.getQ_url());
        contentValues.put("q_date", model.getQ_date());
        long rowcount = db.insert("tbl_quarterly_fa", null, contentValues);
        db.close();
        return rowcount > 0;
    }

    /**
     * Upserts the counter row for the model's user name: an existing row is updated in place,
     * otherwise a new row is inserted. Returns whether the update touched a row or the insert
     * produced a rowid.
     */
    public Boolean AddCounter(Counter_Post model) {
        String query = "SELECT c_counter FROM " + TBL_COUNTER + " WHERE (c_user_name = ?)";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(model.getUser_name())});
        cursor.moveToFirst();
        int size = cursor.getCount();
        // getCount is the number of rows for this name; the update below rewrites all of them, and
        // rowcount counts them.
        if (size > 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("c_counter", model.getCounter());
            contentValues.put("c_time", model.getTime());
            contentValues.put("c_date", model.getDate());
            long rowcount = db.update(TBL_COUNTER, contentValues, "c_user_name = ?", new String[]{model.getUser_name()});
            db.close();
            if (rowcount > 0) {
                db.close();
                return true;
            } else {
             db.close();
             return false;
            }
        } else {

            // The name has no row yet; DeleteOldCounter clears rows with that name before the
            // insert, and db2 is the helper's cached handle, reopened if the delete path left it
            // closed.
            DeleteOldCounter(model.getUser_name());
            SQLiteDatabase db2 = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("c_counter", model.getCounter());
            contentValues.put("c_time", model.getTime());
            contentValues.put("c_date", model.getDate());
            contentValues.put("c_user_name", model.getUser_name());
            long rowcount = db2.insert(TBL_COUNTER, null, contentValues);
            if (rowcount > 0) {
                db2.close();
                return true;
            } else {
                db2.close();
                return false;
            }
        }
    }

    /**
     * Same upsert as AddCounter, applied to tbl_counter_user and clearing with
     * DeleteOldCounterUser before a fresh insert.
     */
    public Boolean AddCounterUser(Counter_Post model) {
        String query = "SELECT c_counter FROM " + TBL_COUNTER_USER + " WHERE (c_user_name = ?)";
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(model.getUser_name())});
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size > 0) {
            ContentValues contentValues = new ContentValues();
            contentValues.put("c_counter", model.getCounter());
            contentValues.put("c_time", model.getTime());
            contentValues.put("c_date", model.getDate());
            long rowcount = db.update(TBL_COUNTER_USER, contentValues, "c_user_name = ?", new String[]{model.getUser_name()});
            db.close();
            if (rowcount > 0) {
                return true;
            } else {
             return false;
            }
        } else {
            DeleteOldCounterUser(model.getUser_name());
            SQLiteDatabase db2 = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("c_counter", model.getCounter());
            contentValues.put("c_time", model.getTime());
            contentValues.put("c_date", model.getDate());
            contentValues.put("c_user_name", model.getUser_name());
            long rowcount = db2.insert(TBL_COUNTER_USER, null, contentValues);
            db2.close();
            if (rowcount > 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Keeps a single user row: all old rows are deleted first.
     */
    public boolean AddUser(User_Post model) {
        DeleteOldUser();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("u_id", model.getUser_id());
        contentValues.put("u_name", model.getUser_name());
        contentValues.put("u_pass", model.getPassword());
        // db.insert returns the new rowid or -1, so true means this user row was written into the
        // table DeleteOldUser just emptied.
        long rowcount = db.insert(TBL_USER, null, contentValues);
        if (rowcount > 0) {
            db.close();
            return true;
        } else {
            db.close();
            return false;
        }
    }

    /**
     * Replaces all news with the given list: DeleteAllNews empties the table, then each model is
     * inserted with db.insert on the shared handle, outside any transaction. It returns true
     * whatever the inserts return and leaves the handle open; an empty list leaves the table
     * empty.
     */
    public boolean AddNews(ArrayList<News_Model> model) {
        DeleteAllNews();
        for (int i = 0; i < model.size(); i++) {
            int id = model.get(i).getId();
            String title_fa = model.get(i).getTitle_fa();
            String title_en = model.get(i).getTitle_en();

            String category_title_fa = model.get(i).getCategory_title_fa();
            String category_title_en = model.get(i).getCategory_title_en();
            String link_fa = model.get(i).getLink_fa();
            String link_en = model.get(i).getLink_en();

            String text_fa = model.get(i).getText_fa();
            String text_en = model.get(i).getText_en();
            String date_expire = model.get(i).getDate_expire();
            String date_fa = model.get(i).getDate_fa();
            String date_en = model.get(i).getDate_en();
            int status = model.get(i).getStatus();

            // Each iteration fetches the cached handle again, which is the same open object each
            // time.
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("n_id", id);
            // Titles store each single quote as %pp%; GetNewsList and GetNewsDetails turn it back.
            contentValues.put("n_title_fa", title_fa.replace("'", "%pp%"));
            contentValues.put("n_title_en", title_en.replace("'", "%pp%"));
            contentValues.put("n_category_title_fa", category_title_fa);
            contentValues.put("n_category_title_en", category_title_en);

            // The text gets the %dd% and %pp% treatment, is placed between two "<html>" tags, and
            // is then wrapped in single quotes.
            String input_fa = "'<html>" + text_fa.replace("%dd%", "\"").replace("'", "%pp%") + "<html>'";
            String input_en = "'<html>" + text_en.replace("%dd%", "\"").replace("'", "%pp%") + "<html>'";
            // The second replace also turns the outer quotes into %pp%. For text "a'b",
            // "'<html>a%pp%b<html>'" is stored as "%pp%<html>a%pp%b<html>%pp%", and the getters
            // return "'<html>a'b<html>'".
            contentValues.put("n_subject_fa", input_fa.replace("'", "%pp%"));
            contentValues.put("n_subject_en", input_en.replace("'", "%pp%"));
            contentValues.put("n_link_fa", link_fa);
            contentValues.put("n_link_en", link_en);
            contentValues.put("n_date_fa", date_fa);
            contentValues.put("n_date_en", date_en);
            contentValues.put("n_date_expired", date_expire);
            contentValues.put("n_status", status);
            // A failed insert, for example a duplicate n_id within the list, returns -1 and the
            // loop moves on to the next item.
            db.insert(TBL_NEWS, null, contentValues);
        }
        return true;
    }

    /**
     * Same delete-then-batched-insert transaction as AddCountry, with two differences: a group
     * whose fields cannot be read is skipped instead of aborting the import, and index 0 is not
     * flushed as a batch of its own.
     */
    public boolean AddGroups(JSONArray jsonArray, boolean remove) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteGroups();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    // A missing or mistyped field throws in this inner block and drops only this
                    // group; control still reaches the flush check, so the last index still
                    // commits even when its own row was dropped.
                    try {

                        // single quotes are stored as %pp% and restored when read
                        Object[] input = new Object[]{jsonObject.getInt("id_g"), jsonObject.getInt("area_mun_g"), jsonObject.getInt("area_mun_g"), jsonObject.getString("name_g_fa").replace("'", "%pp%"),
                                jsonObject.getString("name_g_en").replace("'", "%pp%"), jsonObject.getString("date_g"), jsonObject.getString("date_up_g"), jsonObject.getInt("se_g"),
                                jsonObject.getInt("id_ostan"), jsonObject.getInt("id_city"), jsonObject.getInt("id_village"), jsonObject.getInt("area_mun_g"), jsonObject.getString("address_g_fa").replace("'", "%pp%"),
                                jsonObject.getString("address_g_en").replace("'", "%pp%"), jsonObject.getString("property_g").replace("'", "%pp%"), 0, jsonObject.getString("desc_one_g").replace("'", "%pp%"),
                                jsonObject.getString("desc_one_en_g").replace("'", "%pp%"), jsonObject.getString("lang_g"), jsonObject.getString("lat_g"), 0};

                        // The array follows the INSERT column order: area_mun_g fills id_m_area,
                        // area_id and area_mun, se_g fills gender, lang_g fills lang_group, lat_g
                        // fills width_group, and user_count and group_type are 0.
                        rows.add(input);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With i != 0, 400 groups flush at i=150 (rows 0..150, 151 rows), at i=300
                    // (150 rows) and at i=399 (99 rows). A one-element array still flushes and
                    // commits at i=0, because that is also the last index.
                    if (((i != 0) && (i % BATCH_SIZE == 0)) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_groups (g_id,id_m_area,area_id,g_name_fa,g_name_en,date_group,date_end_up,gender,province_id,city_id," +
                                    "village_id,area_mun,address_fa,address_en,property,user_count,desc_one_fa,desc_one_en,lang_group,width_group,group_type) VALUES " +
                                    "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", rows);

                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                } catch (JSONException e) {
                    // Only getJSONObject can reach this handler, when an element is not an object;
                    // it rolls back the whole import.
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same flow and flush rule as AddCountry for tbl_open_meeting; unlike AddGroups, any
     * unreadable field aborts and rolls back the whole import.
     */
    public boolean AddOpenMeeting(JSONArray jsonArray, boolean remove) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteOpenMeeting();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // name_day fills day_number, date_meeting fills m_date and date_miladi fills
                    // date_en; both addresses store single quotes as %pp%.
                    Object[] input = new Object[]{jsonObject.getInt("id"), jsonObject.getInt("id_group"), jsonObject.getInt("row_meeting"), jsonObject.getInt("name_day"), jsonObject.getString("date_meeting"),
                            jsonObject.getString("start_time"), jsonObject.getString("end_time"), jsonObject.getString("address").replace("'", "%pp%"), jsonObject.getString("address_en").replace("'", "%pp%"),
                            jsonObject.getString("date_miladi")};
                    rows.add(input);

                    if (((i % BATCH_SIZE == 0)) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_open_meeting (m_id,group_id,row_meeting,day_number,m_date,start_time,end_time,address_fa,address_en," +
                                    "date_en) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", rows);

                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                } catch (JSONException e) {
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Logs the incoming count under TAG, then follows the same flow and flush rule as
     * AddOpenMeeting, writing to tbl_close_meeting.
     */
    public boolean AddCloseMeeting(JSONArray jsonArray, boolean remove) {
        Log.i(TAG, "AddCloseMeeting: " + jsonArray.length());
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteCloseMeeting();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    // title_me, the comma-separated subject id list, fills m_title and type_group
                    // fills group_type; GetMeetingsById later splits m_title to look the subjects
                    // up.
                    Object[] input = new Object[]{jsonObject.getInt("id"), jsonObject.getInt("id_group"), jsonObject.getInt("name_day"), jsonObject.getString("start_time"),
                            jsonObject.getString("end_time"), jsonObject.getString("title_me"), jsonObject.getInt("type_group")};
                    rows.add(input);

                    if (((i % BATCH_SIZE == 0)) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_close_meeting (m_id,group_id,day_number,start_time,end_time,m_title,group_type) VALUES (?, ?, ?, ?, ?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                } catch (JSONException e) {
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }

    /**
     * Same flow and flush rule as AddOpenMeeting for tbl_meeting_subject; both titles store single
     * quotes as %pp%, which GetMeetingSubject restores.
     */
    public boolean AddMeetingSubject(JSONArray jsonArray, boolean remove) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (jsonArray.length() > 0) {
            db.beginTransaction();
            if (remove) {
                DeleteMeetingSubject();
            }
            ArrayList<Object[]> rows = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                try {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    Object[] input = new Object[]{jsonObject.getInt("id"), jsonObject.getString("title_me").replace("'", "%pp%"), jsonObject.getString("title_me_en").replace("'", "%pp%")};
                    rows.add(input);

                    if (((i % BATCH_SIZE == 0)) || (i == jsonArray.length() - 1)) {
                        //do batch insert
                        try {
                            insertRows(db, "INSERT INTO tbl_meeting_subject (s_id,s_title_fa,s_title_en) VALUES (?, ?, ?)", rows);
                            if (i == jsonArray.length() - 1) {
                                db.setTransactionSuccessful();
                                db.endTransaction();
                            }
                        } catch (SQLException e) {
                            if (db.isOpen()) {
                                db.endTransaction();
                                db.close();
                            }
                            return false;
                        }
                        rows.clear();
                    }
                } catch (JSONException e) {
                    if (db.isOpen()) {
                        db.endTransaction();
                        db.close();
                    }
                    e.printStackTrace();
                    return false;
                }
            }
            if (db.isOpen())
                db.close();
            return true;
        }
        if (db.isOpen())
            db.close();
        return false;
    }


    /**
     * Records the last update check: DeleteOldUpdateDate empties the table so key 0 is free, then
     * the date string is inserted. Any exception from the insert is printed and leaves rowcount at
     * 0, so the method returns false.
     */
    public boolean AddDate(String date) {
        DeleteOldUpdateDate();
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("l_id", 0);
        contentValues.put("last_check_update", date);
        long rowcount = 0;
        try {
            rowcount=db.insert("tbl_last_update_date", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (rowcount > 0) {
            db.close();
            return true;
        } else {
            db.close();
            return false;
        }
    }


    //------------------ Select -----------------------

    public int checkAppVersion() {
        // Returns the version stored in local-updates row 100, which onCreate seeds with 0; -2
        // stands for a missing row or a failed query.
        try {
            int version = -2;
            // Row 100 is the application entry; rows 1 to 10 belong to the data sets.
            String query = "Select l_u_version FROM " + TBL_LOCAL_UPDATES + " WHERE (l_u_id = 100)";
            SQLiteDatabase db2 = this.getWritableDatabase();
            Cursor cursor = db2.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                version = cursor.getInt(0);
            } else {
                version = -2;
            }
            db2.close();
            cursor.close();
            return version;
        } catch (SQLException e) {
            return -2;
        }
    }

    /**
     * Returns the first row of tbl_date as a Date_Model, or null when the table is empty.
     */
    public Date_Model GetSobrietyDate() {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        Date_Model date_model = new Date_Model();
        String query = "SELECT d_year, d_month, d_day FROM " + TBL_DATE;
        Cursor cursor = sqldb.rawQuery(query, null);
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size > 0) {
            date_model.setYear(cursor.getInt(0));
            date_model.setMonth(cursor.getInt(1));
            date_model.setDay(cursor.getInt(2));
            cursor.close();
            sqldb.close();
            return date_model;
        } else {
            sqldb.close();
            return null;
        }
    }

    /**
     * Returns the first tbl_counter row for the name, bound as a query argument, or null when the
     * name has no row.
     */
    public Counter_Post GetCounter(String user_name) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        Counter_Post get_model = new Counter_Post();
        String query = "SELECT c_counter, c_time, c_date FROM " + TBL_COUNTER + " WHERE (c_user_name = ?)";
        Cursor cursor = sqldb.rawQuery(query, new String[]{String.valueOf(user_name)});
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size > 0) {
            get_model.setCounter(cursor.getInt(0));
            get_model.setTime(cursor.getInt(1));
            get_model.setDate(cursor.getString(2));
            cursor.close();
            sqldb.close();
            return get_model;
        } else {
            sqldb.close();
            return null;
        }
    }

    /**
     * Same lookup as GetCounter against tbl_counter_user, returning null when the name has no row.
     */
    public Counter_Post GetCounterUser(String user_name) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        Counter_Post get_model = new Counter_Post();
        String query = "SELECT c_counter, c_time, c_date FROM " + TBL_COUNTER_USER + " WHERE (c_user_name = ?)";
        Cursor cursor = sqldb.rawQuery(query, new String[]{String.valueOf(user_name)});
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size > 0) {
            get_model.setCounter(cursor.getInt(0));
            get_model.setTime(cursor.getInt(1));
            get_model.setDate(cursor.getString(2));
            cursor.close();
            sqldb.close();
            return get_model;
        } else {
            sqldb.close();
            return null;
        }
    }

    /**
     * Builds a list whose element 0 is a placeholder with only its names set, the fa label and
     * "Choose Region...", followed by every region. On an SQL failure the list holds just the
     * placeholder.
     */
    public ArrayList<Region_Post> GetRegionList() {
        ArrayList<Region_Post> region_post_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            Region_Post in_model = new Region_Post();
            in_model.setFa_region_name("انتخاب منطقه...");
            in_model.setEn_region_name("Choose Region...");
            region_post_list.add(in_model);

            // ORDER BY r_name_fa sorts by the fa text, so the en names appear in fa order.
            String query = "Select r_id,r_name_fa,r_name_en FROM " + TBL_REGION + " ORDER BY r_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Region_Post model = new Region_Post();
                    model.setRegion_id(cursor.getInt(0));
                    model.setFa_region_name(cursor.getString(1));
                    model.setEn_region_name(cursor.getString(2));
                    region_post_list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return region_post_list;
        } catch (SQLException e) {
            sqldb.close();
            return region_post_list;
        }
    }

    /**
     * Lists the areas of region r_id behind one placeholder that has only names set. mode must not
     * be null because equals is called on it; with no matching areas the list holds just the
     * placeholder.
     */
    public ArrayList<Area_Post> GetAreaList(int r_id, String mode) {
        ArrayList<Area_Post> area_post_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            Area_Post in_model = new Area_Post();
            // "spinner" selects the "Choose Area..." placeholder; any other mode selects the
            // "None" one.
            if (mode.equals("spinner")) {
                in_model.setArea_name_fa("انتخاب ناحیه...");
                in_model.setArea_name_en("Choose Area...");
                area_post_list.add(in_model);
            } else {
                in_model.setArea_name_fa("هیچ کدام");
                in_model.setArea_name_en("None");
                area_post_list.add(in_model);
            }

            // r_id is an int, so concatenating it keeps the query's shape fixed.
            String query = "Select a_id,a_name_fa,a_name_en FROM " + TBL_AREA + " WHERE (a_region_id = " + r_id + ") ORDER BY a_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Area_Post model = new Area_Post();
                    model.setArea_id(cursor.getInt(0));
                    model.setArea_name_fa(cursor.getString(1));
                    model.setArea_name_en(cursor.getString(2));
                    area_post_list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return area_post_list;
        } catch (SQLException e) {
            sqldb.close();
            return area_post_list;
        }
    }


    /**
     * Same placeholder and mode rules as GetAreaList, listing villages whose v_city_id equals
     * city_id in fa-name order.
     */
    public ArrayList<Village_Post> GetVillageList(int city_id, String mode) {
        ArrayList<Village_Post> v_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            Village_Post in_village = new Village_Post();
            if (mode.equals("spinner")) {
                in_village.setV_name_fa("انتخاب روستا...");
                in_village.setV_name_en("Choose Village...");
                v_list.add(in_village);
            } else {
                in_village.setV_name_fa("هیچ کدام");
                in_village.setV_name_en("None");
                v_list.add(in_village);
            }

            String query = "Select v_id,v_name_fa,v_name_en FROM " + TBL_VILLAGE + " WHERE (v_city_id = " + city_id + ") ORDER BY v_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Village_Post village = new Village_Post();
                    village.setV_id(cursor.getInt(0));
                    village.setV_name_fa(cursor.getString(1));
                    village.setV_name_en(cursor.getString(2));
                    v_list.add(village);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return v_list;
        } catch (SQLException e) {
            sqldb.close();
            return v_list;
        }
    }

    /**
     * Returns a Village_Post with only the two names set, or one with no fields set when v_id has
     * no row or the query fails; it never returns null.
     */
    public Village_Post GetVillageById(int v_id) {
        Village_Post v = new Village_Post();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select v_name_fa,v_name_en FROM " + TBL_VILLAGE + " WHERE (v_id = " + v_id + ") ORDER BY v_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                v.setV_name_fa(cursor.getString(0));
                v.setV_name_en(cursor.getString(1));
            }
            cursor.close();
            sqldb.close();
            return v;
        } catch (SQLException e) {
            sqldb.close();
            return v;
        }
    }

    /**
     * Returns a City_Post with only the two names set, or an unset one when c_id has no row or the
     * query fails; never null.
     */
    public City_Post GetCityById(int c_id) {
        City_Post c = new City_Post();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select city_name_fa,city_name_en FROM " + TBL_CITY + " WHERE (city_id = " + c_id + ") ORDER BY city_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                c.setCity_name_fa(cursor.getString(0));
                c.setCity_name_en(cursor.getString(1));
            }
            cursor.close();
            sqldb.close();
            return c;
        } catch (SQLException e) {
            sqldb.close();
            return c;
        }
    }

    /**
     * Finds the id of the city in province p_id whose fa name equals value exactly, with value
     * bound as an argument; -100 means no match.
     */
    public int GetCityId(String value, int p_id) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        int out = -100;
        try {
            String query = "Select city_id FROM " + TBL_CITY + " WHERE (city_province_id = " + p_id + ") and " +
                    "(city_name_fa = ?)";
            Cursor cursor = sqldb.rawQuery(query, new String[]{String.valueOf(value)});
            if (cursor.moveToFirst()) {
                do {
                    // out is overwritten for each row, so when several cities share the name the
                    // last row the cursor returns wins.
                    out = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return out;
        } catch (SQLException e) {
            sqldb.close();
            return out;
        }
    }

    /**
     * Same placeholder and mode rules as GetAreaList, listing cities whose city_province_id equals
     * p_id in fa-name order.
     */
    public ArrayList<City_Post> GetCityList(int p_id, String mode) {
        ArrayList<City_Post> c_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            City_Post in_city = new City_Post();
            if (mode.equals("spinner")) {
                in_city.setCity_name_fa("انتخاب شهر...");
                in_city.setCity_name_en("Choose City...");
                c_list.add(in_city);
            } else {
                in_city.setCity_name_fa("هیچ کدام");
                in_city.setCity_name_en("None");
                c_list.add(in_city);
            }

            String query = "Select city_id,city_name_fa,city_name_en FROM " + TBL_CITY + " WHERE (city_province_id = " + p_id + ") ORDER BY city_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    City_Post city = new City_Post();
                    city.setCity_id(cursor.getInt(0));
                    city.setCity_name_fa(cursor.getString(1));
                    city.setCity_name_en(cursor.getString(2));
                    c_list.add(city);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return c_list;
        } catch (SQLException e) {
            sqldb.close();
            return c_list;
        }
    }

    /**
     * Returns a Province_Post with only the two names set, or an unset one when p_id has no row or
     * the query fails; never null.
     */
    public Province_Post GetProvinceById(int p_id) {
        Province_Post p = new Province_Post();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select p_name_fa,p_name_en FROM " + TBL_PROVINCE + " WHERE (p_id = " + p_id + ") ORDER BY p_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                p.setP_name_fa(cursor.getString(0));
                p.setP_name_en(cursor.getString(1));
            }
            cursor.close();
            sqldb.close();
            return p;
        } catch (SQLException e) {
            sqldb.close();
            return p;
        }
    }

    /**
     * Same placeholder and mode rules as GetAreaList, listing provinces whose p_country_id equals
     * c_id in fa-name order.
     */
    public ArrayList<Province_Post> GetProvinceList(int c_id, String mode) {
        ArrayList<Province_Post> p_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            Province_Post in_province = new Province_Post();
            if (mode.equals("spinner")) {
                in_province.setP_name_fa("انتخاب استان...");
                in_province.setP_name_en("Choose Province...");
                p_list.add(in_province);
            } else {
                in_province.setP_name_fa("هیچ کدام");
                in_province.setP_name_en("None");
                p_list.add(in_province);
            }

            String query = "Select p_id,p_name_fa,p_name_en FROM " + TBL_PROVINCE + " WHERE (p_country_id = " + c_id + ") ORDER BY p_name_fa";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Province_Post province = new Province_Post();
                    province.setP_id(cursor.getInt(0));
                    province.setP_name_fa(cursor.getString(1));
                    province.setP_name_en(cursor.getString(2));
                    p_list.add(province);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return p_list;
        } catch (SQLException e) {
            sqldb.close();
            return p_list;
        }
    }

    /**
     * Loads the reflection stored at position key p_id, the value GetReflectionId_fa returns; null
     * when no row has that key or the query fails.
     */
    public Reflection_Post GetReflectionPost_fa(int p_id) {
        Reflection_Post reflection_post = new Reflection_Post();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select r_title_fa,r_body_fa,r_day_fa,r_month_fa FROM " + TBL_REFLECTION_FA + " WHERE (r_p_id_fa = " + p_id + ")";
            Cursor cursor = sqldb.rawQuery(query, null);
            cursor.moveToFirst();
            int size = cursor.getCount();
            if (size > 0) {
                // Both markers become a single quote, so "<html>It%pp%s</html>" comes back as
                // "<html>It's</html>".
                reflection_post.setR_title(cursor.getString(0).replace("%dd%","'").replace("%pp%","'"));
                reflection_post.setR_body(cursor.getString(1).replace("%dd%","'").replace("%pp%","'"));
                reflection_post.setR_day(cursor.getInt(2));
                reflection_post.setR_month(cursor.getInt(3));
            } else {
                reflection_post = null;
            }
            cursor.close();
            sqldb.close();
            return reflection_post;
        } catch (SQLException e) {
            sqldb.close();
            return null;
        }
    }

    /**
     * Like GetReflectionPost_fa for the en table, but returns an empty Reflection_Post rather than
     * null when the key is missing; null comes back only on an SQL failure.
     */
    public Reflection_Post GetReflectionPost_en(int p_id) {
        Reflection_Post reflection_post = new Reflection_Post();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select r_title_en,r_body_en,r_day_en,r_month_en  FROM " + TBL_REFLECTION_EN + " WHERE (r_p_id_en = " + p_id + ")";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    reflection_post.setR_title(cursor.getString(0).replace("%dd%","'").replace("%pp%","'"));
                    reflection_post.setR_body(cursor.getString(1).replace("%dd%","'").replace("%pp%","'"));
                    reflection_post.setR_day(cursor.getInt(2));
                    reflection_post.setR_month(cursor.getInt(3));
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return reflection_post;
        } catch (SQLException e) {
            sqldb.close();
            return null;
        }
    }

    /**
     * Maps a day and month to the position key used by GetReflectionPost_fa; -1000 means no row
     * for that date, and with several rows for one date the last one read wins. If the 40th
     * imported element has day 9 and month 2, GetReflectionId_fa(9, 2) returns 40.
     */
    public int GetReflectionId_fa(int day_fa, int month_fa) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        int out = -1000;
        try {
            String query = "Select r_p_id_fa FROM " + TBL_REFLECTION_FA +
                    " WHERE (r_day_fa = " + day_fa + ") and (r_month_fa = " + month_fa + ")";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    out = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            if (sqldb.isOpen())
                sqldb.close();
            return out;
        } catch (SQLException e) {
            if (sqldb.isOpen())
                sqldb.close();
            return out;
        }
    }

    /**
     * Counts the rows of tbl_reflection_fa by selecting every r_id_fa; 0 when the table is empty
     * or the query fails.
     */
    public int GetReflectionCount() {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select r_id_fa FROM " + TBL_REFLECTION_FA;
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                sqldb.close();
                return cursor.getCount();
            } else {
                cursor.close();
                sqldb.close();
                return 0;
            }
        } catch (SQLException e) {
            sqldb.close();
            return 0;
        }
    }

    /**
     * Same mapping as GetReflectionId_fa for the en table, returning -1000 when no row matches the
     * day and month.
     */
    public int GetReflectionId_en(int day_en, int month_en) {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        int out = -1000;
        try {
            String query = "Select r_p_id_en FROM " + TBL_REFLECTION_EN + " WHERE (r_day_en = " + day_en +
                    ") and (r_month_en = " + month_en + ")";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    out = cursor.getInt(0);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return out;
        } catch (SQLException e) {
            sqldb.close();
            return out;
        }
    }

    /**
     * Returns the first quarterly row, read by column position in the CREATE order, or null when
     * the table is empty or the query fails.
     */
    public Quarterly_Model GetCurrentQuarterly_fa() {
        Quarterly_Model quarterly_model = new Quarterly_Model();
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "Select * FROM " + TBL_QUARTERLY_FA;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                quarterly_model.setQ_id(cursor.getInt(0));
                quarterly_model.setQ_title(cursor.getString(1));
                quarterly_model.setQ_url(cursor.getString(2));
                quarterly_model.setQ_date(cursor.getString(3));
            } else {
                quarterly_model = null;
            }
            sqldb.close();
            cursor.close();
            return quarterly_model;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Returns the stored last-check date, which on a fresh install is the seeded string; "-1" when
     * the table is empty or the query fails.
     */
    public String GetCurrentUpdateDate() {
        String update_date = "-1";
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "Select last_check_update FROM " + TBL_LAST_UPDATE_DATE;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                update_date = cursor.getString(0);
            } else {
                update_date = "-1";
            }
            sqldb.close();
            cursor.close();
            return update_date;
        } catch (SQLException e) {
            return update_date;
        }
    }

    /**
     * Returns the first stored user, which AddUser leaves as the only row, or null when the table
     * is empty or the query fails.
     */
    public User_Post GetCurrentUser() {
        User_Post user_post = new User_Post();
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "Select u_id,u_name,u_pass FROM " + TBL_USER;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                user_post.setUser_id(cursor.getInt(0));
                user_post.setUser_name(cursor.getString(1));
                user_post.setPassword(cursor.getString(2));
            } else {
                user_post = null;
            }
            sqldb.close();
            cursor.close();
            return user_post;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Returns the lang value of the first row, "0" when the table is empty; a fresh install also
     * yields "0" from the seed row.
     */
    public String GetCurrentLang() {
        String lang = "0";
        SQLiteDatabase sqldb = this.getReadableDatabase();
        String query = "SELECT lang FROM " + TBL_LANGUAGE;
        Cursor cursor = sqldb.rawQuery(query, null);
        cursor.moveToFirst();
        int size = cursor.getCount();
        if (size > 0) {
            lang = cursor.getString(0);
            cursor.close();
            sqldb.close();
            return lang;
        } else {
            sqldb.close();
            return lang;
        }
    }

    /**
     * Lists the groups in one village, city or province, chosen by mode and ordered by group id.
     * The inner joins keep only groups whose province and city ids, and in village mode the
     * village id, match rows in those tables. Group names and addresses get %pp% turned back into
     * single quotes; place names are returned as stored.
     */
    public ArrayList<Offline_Group_Model> GetGroupById(int id, String mode) {
        ArrayList<Offline_Group_Model> result = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = this.getReadableDatabase();
        try {

            sqLiteDatabase.rawQuery("SELECT * FROM " + TBL_GROUPS, null);
            Cursor values = null;
            switch (mode) {
                case "village":
                    values = sqLiteDatabase.rawQuery("SELECT tbl_groups.g_id, tbl_groups.g_name_fa, tbl_groups.g_name_en, tbl_groups.address_fa, tbl_groups.address_en, tbl_city.city_name_fa, tbl_city.city_name_en, tbl_province.p_name_fa, tbl_province.p_name_en, tbl_village.v_name_fa, tbl_village.v_name_en" +
                            " FROM tbl_groups" +
                            " INNER JOIN tbl_province ON tbl_province.p_id = tbl_groups.province_id" +
                            " INNER JOIN tbl_city ON tbl_groups.city_id = tbl_city.city_id" +
                            " INNER JOIN tbl_village ON tbl_groups.village_id = tbl_village.v_id" +
                            " WHERE tbl_groups.village_id = " + id + " ORDER BY tbl_groups.g_id ASC", null);
                    break;
                case "city":
                    // Only city mode binds id as an argument; the other two modes concatenate the
                    // int into the SQL.
                    values = sqLiteDatabase.rawQuery("SELECT tbl_groups.g_id, tbl_groups.g_name_fa, tbl_groups.g_name_en, tbl_groups.address_fa, tbl_groups.address_en, tbl_city.city_name_fa, tbl_city.city_name_en, tbl_province.p_name_fa, tbl_province.p_name_en" +
                            " FROM  tbl_groups " +
                            " INNER JOIN tbl_province ON tbl_province.p_id = tbl_groups.province_id" +
                            " INNER JOIN tbl_city ON tbl_groups.city_id = tbl_city.city_id " +
                            " WHERE tbl_groups.city_id = ? ORDER BY tbl_groups.g_id ASC", new String[]{String.valueOf(id)});
                    break;
                case "province":
                    // Province mode selects the group names before g_id and the province names
                    // before the city names, so its read-back below uses different column indexes.
                    values = sqLiteDatabase.rawQuery("SELECT tbl_groups.g_name_fa, tbl_groups.g_name_en, tbl_groups.g_id, tbl_groups.address_fa, tbl_groups.address_en, tbl_province.p_name_fa, tbl_province.p_name_en, tbl_city.city_name_fa, tbl_city.city_name_en" +
                            " FROM tbl_groups" +
                            " INNER JOIN tbl_city ON tbl_groups.city_id = tbl_city.city_id" +
                            " INNER JOIN tbl_province ON tbl_groups.province_id = tbl_province.p_id" +
                            " WHERE tbl_groups.province_id = " + id + " ORDER BY tbl_groups.g_id ASC", null);
                    break;
                default:
                    break;
            }
            // mode is expected to be "village", "city" or "province", the only cases that assign a
            // cursor to values.
            if (values.moveToFirst()) {
                do {
                    switch (mode) {
                        case "village":
                            Offline_Group_Model offline_group_model_village = new Offline_Group_Model();
                            offline_group_model_village.setG_id(values.getInt(0));
                            offline_group_model_village.setG_title_fa(values.getString(1).replace("%pp%", "'"));
                            offline_group_model_village.setG_title_en(values.getString(2).replace("%pp%", "'"));
                            offline_group_model_village.setG_address_fa(values.getString(3).replace("%pp%", "'"));
                            offline_group_model_village.setG_address_en(values.getString(4).replace("%pp%", "'"));
                            offline_group_model_village.setCity_title_fa(values.getString(5));
                            offline_group_model_village.setCity_title_en(values.getString(6));
                            offline_group_model_village.setProvince_title_fa(values.getString(7));
                            offline_group_model_village.setProvince_title_en(values.getString(8));
                            offline_group_model_village.setVillage_title_fa(values.getString(9));
                            offline_group_model_village.setVillage_title_en(values.getString(10));
                            result.add(offline_group_model_village);
                            break;
                        case "city":
                            Offline_Group_Model offline_group_model_city = new Offline_Group_Model();
                            offline_group_model_city.setG_id(values.getInt(0));
                            offline_group_model_city.setG_title_fa(values.getString(1).replace("%pp%", "'"));
                            offline_group_model_city.setG_title_en(values.getString(2).replace("%pp%", "'"));
                            offline_group_model_city.setG_address_fa(values.getString(3).replace("%pp%", "'"));
                            offline_group_model_city.setG_address_en(values.getString(4).replace("%pp%", "'"));
                            offline_group_model_city.setCity_title_fa(values.getString(5));
                            offline_group_model_city.setCity_title_en(values.getString(6));
                            offline_group_model_city.setProvince_title_fa(values.getString(7));
                            offline_group_model_city.setProvince_title_en(values.getString(8));
                            result.add(offline_group_model_city);
                            break;
                        case "province":
                            Offline_Group_Model offline_group_model_province = new Offline_Group_Model();
                            // Column 0 and 1 are the names and column 2 the id here, matching the
                            // province query's select order.
                            offline_group_model_province.setG_title_fa(values.getString(0).replace("%pp%", "'"));
                            offline_group_model_province.setG_title_en(values.getString(1).replace("%pp%", "'"));
                            offline_group_model_province.setG_id(values.getInt(2));
                            offline_group_model_province.setG_address_fa(values.getString(3).replace("%pp%", "'"));
                            offline_group_model_province.setG_address_en(values.getString(4).replace("%pp%", "'"));
                            offline_group_model_province.setProvince_title_fa(values.getString(5));
                            offline_group_model_province.setProvince_title_en(values.getString(6));
                            offline_group_model_province.setCity_title_fa(values.getString(7));
                            offline_group_model_province.setCity_title_en(values.getString(8));
                            result.add(offline_group_model_province);
                            break;
                        default:
                            break;
                    }
                } while (values.moveToNext());
            }
            values.close();
            sqLiteDatabase.close();
            Log.i("AAA2", "GetGroupById: " + result);
            return result;
        } catch (SQLException e) {
            sqLiteDatabase.close();
            return result;
        }
    }

    /**
     * Counts the rows of tbl_province by selecting every p_id; 0 when the table is empty or the
     * query fails.
     */
    public int GetProvinceCount() {
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select p_id FROM " + TBL_PROVINCE;
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                sqldb.close();
                return cursor.getCount();
            } else {
                cursor.close();
                sqldb.close();
                return 0;
            }
        } catch (SQLException e) {
            sqldb.close();
            return 0;
        }
    }

    /**
     * Returns every local-updates row ordered by id, so the application row 100 comes after rows 1
     * to 10. Unlike the other list getters it returns null, not an empty list, when the query
     * fails.
     */
    public ArrayList<Update_Post> GetLocalUpdateList() {
        ArrayList<Update_Post> list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select * FROM " + TBL_LOCAL_UPDATES + " ORDER BY l_u_id";
            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    Update_Post model = new Update_Post();
                    model.setUpdate_id(cursor.getInt(0));
                    model.setUpdate_version(cursor.getInt(1));
                    model.setUpdate_date_time(cursor.getString(2));
                    model.setUpdate_title(cursor.getString(3));
                    list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return list;
        } catch (SQLException e) {
            sqldb.close();
            return null;
        }
    }

    /**
     * Returns every news row in table order, restoring %pp% in titles, category titles and texts;
     * an empty table gives an empty list.
     */
    public ArrayList<News_Model> GetNewsList() {
        ArrayList<News_Model> news_list = new ArrayList<>();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            String query = "Select n_id,n_title_fa,n_title_en,n_category_title_fa,n_category_title_en,n_subject_fa,n_subject_en," +
                    "n_link_fa,n_link_en,n_date_fa,n_date_en,n_date_expired,n_status FROM " + TBL_NEWS;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                do {
                    News_Model model = new News_Model();
                    model.setId(cursor.getInt(0));
                    model.setTitle_fa(cursor.getString(1).replace("%pp%", "'"));
                    model.setTitle_en(cursor.getString(2).replace("%pp%", "'"));
                    model.setCategory_title_fa(cursor.getString(3).replace("%pp%", "'"));
                    model.setCategory_title_en(cursor.getString(4).replace("%pp%", "'"));
                    // %dd% and %pp% both become a single quote; text stored by AddNews comes back
                    // wrapped as "'<html>...<html>'".
                    model.setText_fa(cursor.getString(5).replace("%dd%", "'").replace("%pp%", "'"));
                    model.setText_en(cursor.getString(6).replace("%dd%", "'").replace("%pp%", "'"));
                    model.setLink_fa(cursor.getString(7));
                    model.setLink_en(cursor.getString(8));
                    model.setDate_fa(cursor.getString(9));
                    model.setDate_en(cursor.getString(10));
                    model.setDate_expire(cursor.getString(11));
                    model.setStatus(cursor.getInt(12));
                    news_list.add(model);
                } while (cursor.moveToNext());
            }
            cursor.close();
            sqldb.close();
            return news_list;
        } catch (SQLException e) {
            sqldb.close();
            return news_list;
        }
    }

    /**
     * Same column mapping as GetNewsList for the single row whose n_id equals id; null when no row
     * matches or the query fails.
     */
    public News_Model GetNewsDetails(int id) {
        News_Model model = new News_Model();
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "Select n_id,n_title_fa,n_title_en,n_category_title_fa,n_category_title_en,n_subject_fa,n_subject_en," +
                    "n_link_fa,n_link_en,n_date_fa,n_date_en,n_date_expired,n_status FROM " + TBL_NEWS +
                    " WHERE n_id = " + id;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                model.setId(cursor.getInt(0));
                model.setTitle_fa(cursor.getString(1).replace("%pp%", "'"));
                model.setTitle_en(cursor.getString(2).replace("%pp%", "'"));
                model.setCategory_title_fa(cursor.getString(3).replace("%pp%", "'"));
                model.setCategory_title_en(cursor.getString(4).replace("%pp%", "'"));
                model.setText_fa(cursor.getString(5).replace("%dd%", "'").replace("%pp%", "'"));
                model.setText_en(cursor.getString(6).replace("%dd%", "'").replace("%pp%", "'"));
                model.setLink_fa(cursor.getString(7));
                model.setLink_en(cursor.getString(8));
                model.setDate_fa(cursor.getString(9));
                model.setDate_en(cursor.getString(10));
                model.setDate_expire(cursor.getString(11));
                model.setStatus(cursor.getInt(12));
                sqldb.close();
                cursor.close();
                return model;
            } else {
                sqldb.close();
                return null;
            }

        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Returns the value last stored by Update_TBL_NEWS_COUNT, 0 on a fresh install from the seed
     * row, or -1 when the table is empty or the query fails.
     */
    public int GetMaxCount() {
        int max_count = -1;
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "SELECT n_count FROM " + TBL_NEWS_COUNT;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                max_count = cursor.getInt(0);
            }
            sqldb.close();
            cursor.close();
            return max_count;
        } catch (SQLException e) {
            return max_count;
        }
    }

    /**
     * Returns the stored news notification flag, 1 after onCreate or onUpgrade, or -1 when the
     * table is empty or the query fails.
     */
    public int GetNewsNotificationStatus() {
        int notification_status = -1;
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "SELECT n_status FROM " + TBL_NEWS_NOTIFICATION_SETTING;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                notification_status = cursor.getInt(0);
            }
            cursor.close();
            sqldb.close();
            return notification_status;
        } catch (SQLException e) {
            return notification_status;
        }
    }

    /**
     * Returns the stored daily notification flag, seeded as 1, or -1 when the table is empty or
     * the query fails.
     */
    public int GetDailyNotificationStatus() {
        int daily_status = -1;
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "SELECT n_status FROM " + TBL_DAILY_NOTIFICATION_SETTING;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                daily_status = cursor.getInt(0);
            }
            cursor.close();
            sqldb.close();
            return daily_status;
        } catch (SQLException e) {
            return daily_status;
        }
    }

    /**
     * Starts from an all-zero model, so the caller gets zeros when the table is empty or the query
     * fails, and otherwise the first row's s_id and its province, city and village ids as
     * Update_TBL_Default_Position_Setting left them.
     */
    public Default_Position_Model GetDefaultPosition() {
        Default_Position_Model default_position = new Default_Position_Model();
        default_position.setId(0);
        default_position.setProvince_id(0);
        default_position.setCity_id(0);
        default_position.setVillage_id(0);
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "SELECT * FROM " + TBL_DEFAULT_POSITION_SETTING;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                default_position.setId(cursor.getInt(0));
                default_position.setProvince_id(cursor.getInt(1));
                default_position.setCity_id(cursor.getInt(2));
                default_position.setVillage_id(cursor.getInt(3));
                cursor.close();
                sqldb.close();
                return default_position;
            } else {
                cursor.close();
                sqldb.close();
                return default_position;
            }
        } catch (SQLException e) {
            return default_position;
        }
    }

    /**
     * Looks up one subject by id and restores %pp% in both titles; null when no row matches or the
     * query fails. It closes its cursor but not the shared handle, so GetMeetingsById can call it
     * while its own cursor is still open.
     */
    public Meeting_Subject_Model GetMeetingSubject(int s_id) {
        Meeting_Subject_Model meeting_subject = new Meeting_Subject_Model();
        try {
            SQLiteDatabase sqldb = this.getReadableDatabase();
            String query = "Select s_id,s_title_fa,s_title_en FROM " + TBL_MEETING_SUBJECT + " WHERE s_id = "+ s_id;
            Cursor cursor = sqldb.rawQuery(query, null);
            int size = cursor.getCount();
            if (size > 0) {
                cursor.moveToFirst();
                meeting_subject.setId(cursor.getInt(0));
                meeting_subject.setTitle_fa(cursor.getString(1).replace("%pp%","'"));
                meeting_subject.setTitle_en(cursor.getString(2).replace("%pp%","'"));
            } else {
                meeting_subject = null;
            }
            cursor.close();
            return meeting_subject;
        } catch (SQLException e) {
            return null;
        }
    }

    /**
     * Builds the JSON for one group: its details from tbl_groups joined with tbl_city, then its
     * open and closed meetings, each read through a join on group_id. Open meetings go under
     * "jbaz" and closed ones under "jbasteh". When g_id has no group row, or its city_id has no
     * city row, the result is an empty JSONObject.
     */
    public JSONObject GetMeetingsById(int g_id) {
        JSONObject result = new JSONObject();
        SQLiteDatabase sqldb = this.getReadableDatabase();
        try {
            // These defaults are what the locals hold when the group query returns no row; in that
            // case none of them reaches the result.
            String g_title_fa = "", g_title_en = "", g_date = "", g_id_str = "-100", g_gender = "-100";
            String g_address_fa = "", g_address_en = "", g_property = "", g_area = "-100", g_city_fa = "", g_city_en = "";
            String date_group_update = "", desc_one_fa = "", desc_one_en = "", lng = "0", lat = "0";


            // Columns are read back by index: 0 g_id through 13 width_group, then 14 and 15 for
            // the two city names.
            String query = "SELECT tbl_groups.g_id, tbl_groups.g_name_fa, tbl_groups.g_name_en, tbl_groups.date_group, tbl_groups.date_end_up, tbl_groups.gender, tbl_groups.area_mun, tbl_groups.address_fa, tbl_groups.property, tbl_groups.address_en, tbl_groups.desc_one_fa, tbl_groups.desc_one_en, tbl_groups.lang_group, tbl_groups.width_group, 	tbl_city.city_name_fa, 	tbl_city.city_name_en  FROM  tbl_groups  INNER JOIN tbl_city ON tbl_groups.city_id = tbl_city.city_id " +
                    " WHERE tbl_groups.g_id = " + g_id;

            Cursor cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                g_id_str = cursor.getString(0);
                g_title_fa = cursor.getString(1);
                g_title_en = cursor.getString(2);
                g_date = cursor.getString(3);
                date_group_update = cursor.getString(4);
                g_gender = cursor.getString(5);
                g_area = cursor.getString(6);
                g_address_fa = cursor.getString(7).replace("%pp%", "'");
                g_property = cursor.getString(8);
                g_address_en = cursor.getString(9).replace("%pp%", "'");
                desc_one_fa = cursor.getString(10);
                desc_one_en = cursor.getString(11);
                // lang_group, written from lang_g, is read as lng and width_group, written from
                // lat_g, as lat; both go back out under the keys lang_g and lat_g.
                lng = cursor.getString(12);
                lat = cursor.getString(13);
                g_city_fa = cursor.getString(14);
                g_city_en = cursor.getString(15);
            }
            cursor.close();

            //open meeting
            JSONArray open_meeting = new JSONArray();
            query = "SELECT tbl_open_meeting.m_id, tbl_open_meeting.group_id, tbl_open_meeting.row_meeting, tbl_open_meeting.day_number, tbl_open_meeting.m_date, tbl_open_meeting.start_time, tbl_open_meeting.end_time, tbl_open_meeting.address_fa, tbl_open_meeting.address_en, tbl_open_meeting.date_en  FROM tbl_groups  INNER JOIN tbl_open_meeting ON tbl_groups.g_id = tbl_open_meeting.group_id " +
                    " WHERE tbl_groups.g_id = " + g_id;
            cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {

                    JSONObject open = new JSONObject();

                    // Every column is read with getString, so numeric ids and day numbers come out
                    // as text such as "5".
                    String id_row = cursor.getString(0);
                    String id_group = cursor.getString(1);
                    String row_m = cursor.getString(2);
                    String day_n = cursor.getString(3);
                    String date_m = cursor.getString(4);
                    String time_s = cursor.getString(5);
                    String time_e = cursor.getString(6);
                    String address_m_fa = cursor.getString(7).replace("%pp%", "'");
                    String address_m_en = cursor.getString(8).replace("%pp%", "'");
                    String date_mil = cursor.getString(9);
                    try {
                        // id, id_group, row_meeting, address_en and date_miladi reuse the import
                        // keys, while the day number, date and times get keys with the _baz
                        // suffix.
                        open.put("id", id_row);
                        open.put("id_group", id_group);
                        open.put("row_meeting", row_m);
                        open.put("name_day_baz", day_n);
                        open.put("date_meeting_baz", date_m);
                        open.put("time_start_baz", time_s);
                        open.put("time_end_baz", time_e);
                        open.put("address_fa", address_m_fa);
                        open.put("address_en", address_m_en);
                        open.put("date_miladi", date_mil);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    open_meeting.put(open);
                } while (cursor.moveToNext());
            }
            cursor.close();

            //close meeting
            JSONArray close_meeting = new JSONArray();
            // The inner join on tbl_groups returns no rows for an unknown group, which leaves
            // close_meeting empty.
            query = "SELECT tbl_close_meeting.m_id, tbl_close_meeting.group_id, tbl_close_meeting.day_number, tbl_close_meeting.start_time, tbl_close_meeting.end_time, tbl_close_meeting.m_title  FROM tbl_groups  INNER JOIN tbl_close_meeting ON tbl_groups.g_id = tbl_close_meeting.group_id " +
                    " WHERE tbl_groups.g_id = " + g_id;
            cursor = sqldb.rawQuery(query, null);
            if (cursor.moveToFirst()) {
                do {
                    JSONObject close = new JSONObject();
                    String id_row = cursor.getString(0);
                    String id_group = cursor.getString(1);
                    String day_n = cursor.getString(2);
                    String time_s = cursor.getString(3);
                    String time_e = cursor.getString(4);
                    String title_me = cursor.getString(5);
                    // m_title holds comma-separated meeting subject ids
                    String[] meeting_id = title_me.split(",");
                    String save_result_fa = "";
                    String save_result_en = "";
                    Meeting_Subject_Model temp_subject = new Meeting_Subject_Model();
                    for(int i = 0; i <  meeting_id.length; i++) {
                        // An empty list or an empty entry names no subject; ids may have spaces.
                        if (meeting_id[i].trim().isEmpty()) {
                            continue;
                        }
                        // GetMeetingSubject uses the helper's one shared handle, sqldb here, and
                        // leaves it open, because this method's cursor still reads from it.
                        temp_subject = GetMeetingSubject(Integer.parseInt(meeting_id[i].trim()));
                        if (temp_subject != null) {
                            save_result_fa = save_result_fa + temp_subject.getTitle_fa();
                            save_result_en = save_result_en + temp_subject.getTitle_en();
                            // A separator follows each found subject except one at the last index.
                            // For m_title "3,5" with subjects A and B the result is "A-B"; if id 5
                            // has no subject the result is "A-", and if id 3 is missing it is "B".
                            if (i != meeting_id.length - 1) {
                                save_result_fa = save_result_fa + "-";
                                save_result_en = save_result_en + "-";
                            }
                        }
                    }
                    try {
                        // Closed meetings use their own keys: jalaseh_id for m_id, day_name,
                        // time_start and time_end, plus the joined subject titles in each
                        // language.
                        close.put("jalaseh_id", id_row);
                        close.put("group_id", id_group);
                        close.put("day_name", day_n);
                        close.put("time_start", time_s);
                        close.put("time_end", time_e);
                        close.put("title_me_en", save_result_en);
                        close.put("title_me_fa", save_result_fa);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    close_meeting.put(close);
                } while (cursor.moveToNext());
            }
            cursor.close();
            // g_id_str keeps the "-100" literal only when no group row was found
            if (g_id_str!="-100") {
                try {
                    // Group titles, property and descriptions get %pp% restored here, just before
                    // they are put into the result.
                    result.put("group_name_fa", g_title_fa.replace("%pp%", "'"));
                    result.put("group_name_en", g_title_en.replace("%pp%", "'"));

                    result.put("id_group", g_id_str);
                    result.put("se_group", g_gender);
                    result.put("property_group", g_property.replace("%pp%", "'"));
                    result.put("area_mun_group", g_area);
                    result.put("date_group_sabt", g_date);
                    result.put("date_group_update", date_group_update);
                    result.put("name_shahr", g_city_fa);
                    result.put("name_shahr_en", g_city_en);
                    result.put("address_group_fa", g_address_fa.replace("%pp%", "'"));
                    result.put("address_group_en", g_address_en.replace("%pp%", "'"));
                    result.put("desc_one_group", desc_one_fa.replace("%pp%", "'"));
                    result.put("desc_one_en_group", desc_one_en.replace("%pp%", "'"));
                    result.put("lang_g", lng);
                    result.put("lat_g", lat);
                    // The meeting arrays are attached only inside this branch, so an unknown group
                    // yields no empty arrays either.
                    result.put("jbasteh", close_meeting);
                    result.put("jbaz", open_meeting);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            sqldb.close();
            return result;
        } catch (SQLException e) {
            sqldb.close();
            return result;
        }


    }

    //--------------- Update --------------------------/

    public void UpdateLocalUpdateTable(int id, int version, String date_time) {
        // Records a new version and timestamp for one data-set row by id, with all three values
        // bound as arguments; an unknown id updates nothing and raises no error. Exceptions are
        // printed, not passed on.
        SQLiteDatabase sqldb = this.getWritableDatabase();
        try {
            String query = "UPDATE " + TBL_LOCAL_UPDATES + " SET l_u_version = ? ,l_u_date_time = ? WHERE l_u_id = ?";
            sqldb.execSQL(query, new Object[]{version, date_time, id});
            sqldb.close();
        } catch (Exception e) {
            sqldb.close();
            e.printStackTrace();
        }
    }

    /**
     * Rewrites the language in the seeded row 0 and returns whether a row 0 existed to be updated.
     */
    public boolean UpdateLanguage(String lang) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("lang", lang);
        long rowcount = db.update(TBL_LANGUAGE, contentValues, "l_id = ?", new String[]{String.valueOf(0)});
        db.close();
        return rowcount > 0;
    }

    /**
     * The UPDATE has no WHERE clause, so it rewrites every row; with the single seeded row this
     * sets the one value GetMaxCount reads.
     */
    public void Update_TBL_NEWS_COUNT(int count) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        try {
            String query = "UPDATE " + TBL_NEWS_COUNT + " SET n_count = " + count;
            sqldb.execSQL(query);
            sqldb.close();
        } catch (Exception e) {
            sqldb.close();
            e.printStackTrace();
        }
    }

    /**
     * Stores the news notification flag read by GetNewsNotificationStatus; like
     * Update_TBL_NEWS_COUNT it updates every row of its one-row table.
     */
    public void Update_TBL_News_Notification_Setting(int notif_status) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        try {
            String query = "UPDATE " + TBL_NEWS_NOTIFICATION_SETTING + " SET n_status = " + notif_status;
            sqldb.execSQL(query);
            sqldb.close();
        } catch (Exception e) {
            sqldb.close();
            e.printStackTrace();
        }
    }

    /**
     * Stores the daily notification flag read by GetDailyNotificationStatus, updating every row of
     * its one-row table.
     */
    public void Update_TBL_Daily_Notification_Setting(int notif_status) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        try {
            String query = "UPDATE " + TBL_DAILY_NOTIFICATION_SETTING + " SET n_status = " + notif_status;
            sqldb.execSQL(query);
            sqldb.close();
        } catch (Exception e) {
            sqldb.close();
            e.printStackTrace();
        }
    }

    /**
     * Sets one column of the default-position row: mode 0 writes the province id, 1 the city id
     * and 2 the village id. Any other mode changes nothing and only closes the handle. The other
     * two ids keep their values, so mode 0 with id 12 leaves city and village as they were.
     */
    public void Update_TBL_Default_Position_Setting(int mode, int id) {
        SQLiteDatabase sqldb = this.getWritableDatabase();
        try {
            switch (mode) {
                case 0:
                    String query = "UPDATE " + TBL_DEFAULT_POSITION_SETTING + " SET s_province_id = " + id;
                    sqldb.execSQL(query);
                    break;
                case 1:
                    query = "UPDATE " + TBL_DEFAULT_POSITION_SETTING + " SET s_city_id = " + id;
                    sqldb.execSQL(query);
                    break;
                case 2:
                    query = "UPDATE " + TBL_DEFAULT_POSITION_SETTING + " SET s_village_id = " + id;
                    sqldb.execSQL(query);
                    break;
            }
            sqldb.close();
        } catch (Exception e) {
            sqldb.close();
            e.printStackTrace();
        }
    }

    //-------------------- Delete--------------------*/


    public boolean DeleteOldDate() {
        // Empties tbl_date without closing the handle, so AddDate(int,int,int) inserts on the same
        // open object right after. Returns false only when the delete throws.
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_date");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Empties tbl_user ahead of AddUser's insert and leaves the handle open for it.
     */
    public boolean DeleteOldUser() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_user");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Empties tbl_news before AddNews refills it; the handle stays open for the inserts that
     * follow.
     */
    public boolean DeleteAllNews() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_news");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Frees key 0 in tbl_last_update_date for AddDate(String).
     */
    public boolean DeleteOldUpdateDate() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from " + TBL_LAST_UPDATE_DATE);
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Called inside AddProvince's transaction when remove is true, so this delete is undone if the
     * import fails.
     */
    public boolean DeleteAllProvince() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_province");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddCity's transaction when called from there, rolling back with a failed import.
     */
    public boolean DeleteAllCity() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_city");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddVillage's transaction when called from there, rolling back with a failed
     * import.
     */
    public boolean DeleteAllVillage() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_village");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddCountry's transaction when called from there, rolling back with a failed
     * import.
     */
    public boolean DeleteAllCountry() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_country");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * AddRegion calls this without a transaction, so the delete commits as soon as it runs.
     */
    public boolean DeleteAllRegion() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_region");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddReflection_fa's transaction, which lets the position keys restart at 1 for
     * the new import.
     */
    public boolean DeleteAllReflection_fa() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_reflection_fa");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddReflection_en's transaction, so keys restart at 1 and a failed import
     * restores the old rows.
     */
    public boolean DeleteAllReflection_en() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_reflection_en");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddArea's transaction when called from there, rolling back with a failed import.
     */
    public boolean DeleteAllArea() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_area");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Leaves tbl_quarterly_fa empty for AddQuarterly_fa's single insert.
     */
    public boolean DeleteOldQuarterly_fa() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_quarterly_fa");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Deletes only the rows for the bound user name, leaving other names' counters in place.
     */
    public boolean DeleteOldCounter(String user_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_counter where c_user_name = ?", new Object[]{user_name});
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Same per-name delete as DeleteOldCounter, applied to tbl_counter_user.
     */
    public boolean DeleteOldCounterUser(String user_name) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_counter_user where c_user_name = ?", new Object[]{user_name});
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddGroups' transaction when called from there, rolling back with a failed
     * import.
     */
    public boolean DeleteGroups() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_groups");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddOpenMeeting's transaction when called from there, rolling back with a failed
     * import.
     */
    public boolean DeleteOpenMeeting() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_open_meeting");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddCloseMeeting's transaction when called from there, rolling back with a failed
     * import.
     */
    public boolean DeleteCloseMeeting() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_close_meeting");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }

    /**
     * Runs inside AddMeetingSubject's transaction when called from there, rolling back with a
     * failed import.
     */
    public boolean DeleteMeetingSubject() {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            db.execSQL("delete from tbl_meeting_subject");
            return true;
        } catch (SQLException e) {
            return false;
        }
    }
}
