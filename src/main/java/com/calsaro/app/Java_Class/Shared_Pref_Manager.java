package com.calsaro.app.Java_Class;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Wraps one private preferences file that remembers, per reading section and per language (fa or
 * en), a saved page number and a page count, plus one alarm flag. Every instance opens the same
 * file by name, so values written through one instance are read back through any other.
 */
public class Shared_Pref_Manager {

    // this is shared pref files name
    private static final String SHARED_PREF_NAME = "shared_pref";

    // these are keys we use to save data in shared pref files

    //هشیار زیستن
    private static final String HoshyarZistan_PAGE_NUMBER_FA = "HoshyarZistan_page_number_fa";
    /**
     * The key strings, not the constant names, are what sit on the device. Changing a string
     * orphans the value already saved under the old string, and readers fall back to 0.
     */
    private static final String HoshyarZistan_PAGE_NUMBER_EN = "HoshyarZistan_page_number_en";
    private static final String HoshyarZistan_PAGE_COUNT_FA = "HoshyarZistan_page_count_fa";
    private static final String HoshyarZistan_PAGE_COUNT_EN = "HoshyarZistan_page_count_en";

    //به باور رسیدن
    private static final String BeBavarResidan_PAGE_NUMBER_FA = "BeBavarResidan_page_number_fa";
    private static final String BeBavarResidan_PAGE_NUMBER_EN = "BeBavarResidan_page_number_en";
    private static final String BeBavarResidan_PAGE_COUNT_FA = "BeBavarResidan_page_count_fa";
    private static final String BeBavarResidan_PAGE_COUNT_EN = "BeBavarResidan_page_count_en";

    //تجربه نیرو امید
    private static final String TajrobehNiroOmid_PAGE_NUMBER_FA = "TajrobehNiroOmid_page_number_fa";
    private static final String TajrobehNiroOmid_PAGE_NUMBER_EN = "TajrobehNiroOmid_page_number_en";
    private static final String TajrobehNiroOmid_PAGE_COUNT_FA = "TajrobehNiroOmid_page_count_fa";
    private static final String TajrobehNiroOmid_PAGE_COUNT_EN = "TajrobehNiroOmid_page_count_en";

    //تازه واردان می پرسند
    private static final String Tazavaredan_Miporsand_PAGE_NUMBER_FA = "Tazavaredan_Miporsand_page_number_fa";
    private static final String Tazavaredan_Miporsand_PAGE_NUMBER_EN = "Tazavaredan_Miporsand_page_number_en";
    private static final String Tazavaredan_Miporsand_PAGE_COUNT_FA = "Tazavaredan_Miporsand_page_count_fa";
    private static final String Tazavaredan_Miporsand_PAGE_COUNT_EN = "Tazavaredan_Miporsand_page_count_en";

    //زبان دل
    private static final String ZabaneDel_PAGE_NUMBER_FA = "ZabaneDel_page_number_fa";
    private static final String ZabaneDel_PAGE_NUMBER_EN = "ZabaneDel_page_number_en";
    private static final String ZabaneDel_PAGE_COUNT_FA = "ZabaneDel_page_count_fa";
    private static final String ZabaneDel_PAGE_COUNT_EN = "ZabaneDel_page_count_en";

    //AA

    private static final String AA_PAGE_NUMBER_FA = "aa_page_number_fa";
    private static final String AA_PAGE_NUMBER_EN = "aa_page_number_en";
    private static final String AA_PAGE_COUNT_FA = "aa_page_count_fa";
    private static final String AA_PAGE_COUNT_EN = "aa_page_count_en";

    /**
     * Unlike the page keys, this value is written without a zero check, so 0 can be stored here on
     * purpose and read back as 0.
     */
    private static final String ALARM_FIRST_RUN = "alarm_first_run";


    //poshtibany_gam_hayati
 private static final String poshtibany_gam_hayati_PAGE_NUMBER_FA = "poshtibany_gam_hayati_page_number_fa";
    private static final String poshtibany_gam_hayati_PAGE_NUMBER_EN = "poshtibany_gam_hayati_page_number_en";
    private static final String poshtibany_gam_hayati_PAGE_COUNT_FA = "poshtibany_gam_hayati_page_count_fa";
    private static final String poshtibany_gam_hayati_PAGE_COUNT_EN = "poshtibany_gam_hayati_page_count_en";


    // quarterly
    private static final String QUARTERLY_PAGE_NUMBER_FA = "quarterly_page_number_fa";
    private static final String QUARTERLY_PAGE_NUMBER_EN = "quarterly_page_number_en";

    /**
     * The en count keeps its suffix, so the two quarterly counts still live under different keys
     * and cannot overwrite each other.
     */
    private static final String QUARTERLY_PAGE_COUNT_EN = "quarterly_page_count_en";
    /**
     * The fa page count for the quarterly section is stored under this key, which has no language
     * suffix. The names save_quarterly_page_count and get_quarterly_page_count must keep pointing
     * at this same key, or a stored count is no longer found.
     */
    private static final String QUARTERLY_PAGE_COUNT = "quarterly_page_count";
    //TWELVE STEP
    private static final String TWELVE_PAGE_NUMBER_FA = "twelve_page_number_fa";
    private static final String TWELVE_PAGE_NUMBER_EN = "twelve_page_number_en";

    private static final String TWELVE_PAGE_COUNT_EN = "twelve_page_count_en";
    private static final String TWELVE_PAGE_COUNT_FA = "twelve_page_count_fa";

    /**
     * These keys follow the same number and count pattern as the sections above. Each one must
     * stay unique within the file, because two entries sharing a key would share one stored int.
     */
    private static final String anjoman_bill_PAGE_NUMBER_FA = "anjoman_bill_page_number_fa";
    private static final String anjoman_bill_PAGE_NUMBER_EN = "anjoman_bill_page_number_en";

    private static final String anjoman_bill_PAGE_COUNT_EN = "anjoman_bill_page_count_en";
    private static final String anjoman_bill_PAGE_COUNT_FA = "anjoman_bill_page_count_fa";

    private static final String AABigBook_PAGE_NUMBER_FA = "AABigBook_page_number_fa";
    private static final String AABigBook_PAGE_NUMBER_EN = "AABigBook_page_number_en";

    private static final String AABigBook_PAGE_COUNT_EN = "AABigBook_page_count_en";
    private static final String AABigBook_PAGE_COUNT_FA = "AABigBook_page_count_fa";


    private static final String FAQ_PAGE_NUMBER_FA = "faq_page_number_fa";
    private static final String FAQ_PAGE_NUMBER_EN = "faq_page_number_en";

    private static final String FAQ_PAGE_COUNT_EN = "faq_page_count_en";
    private static final String FAQ_PAGE_COUNT_FA = "faq_page_count_fa";

    /**
     * Set once in the constructor and never reassigned, so every getter and setter below works on
     * the same file.
     */
    private SharedPreferences sharedPreferences;// <- this is shared pref object

    /**
     * MODE_PRIVATE keeps the file readable only by this app. The context passed in must be
     * non-null, because getSharedPreferences is called on it immediately.
     */
    public Shared_Pref_Manager(Context context) {


        // Open the app's private shared pref file
        sharedPreferences = context.getSharedPreferences(SHARED_PREF_NAME, Context.MODE_PRIVATE);
    }

    //_______________________________faq________________________________________________

    public void save_faq_page_num_fa(int fa_page_num) {
        // A value of 0 is never written. Since the getters also return 0 when a key is missing, 0
        // means "nothing saved", and saving 0 leaves the previous page number in place instead of
        // clearing it. Negative values pass this check and are stored as given.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(FAQ_PAGE_NUMBER_FA, fa_page_num);
            // apply() updates the in-memory copy at once, so a get right after this call already
            // sees the new value. The disk write happens later in the background, and no error is
            // reported back to the caller.
            editor.apply();
        }

    }

    public void save_faq_page_num_en(int en_page_num) {

        // Same rule as the fa page number: 0 is skipped, so the en value can be set but never
        // reset to 0 through this method.
        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(FAQ_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_faq_page_count_fa(int fa_page_count) {
        // A count of 0 is ignored, so a count saved earlier survives a later call with 0. For
        // example, saving 12 and then 0 still leaves 12 stored.
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(FAQ_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_faq_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(FAQ_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing was ever saved for this key. Because 0 is never written by the save
     * methods, a 0 here always means the key is absent.
     */
    public int get_faq_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(FAQ_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_faq_page_num_en() {

        int en_page_num = sharedPreferences.getInt(FAQ_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    /**
     * A 0 count here means no count was ever saved. Callers that divide by or loop up to this
     * value see 0 on first use.
     */
    public int get_faq_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(FAQ_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_faq_page_count_en() {

        int en_page_count = sharedPreferences.getInt(FAQ_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

    //_______________________________faq________________________________________________

//_______________________________hoshyar zistan__________________________________________________
public void save_HoshyarZistan_page_num_fa(int fa_page_num) {
    // Same zero-skip rule as the faq section. Each of the following sections repeats this pattern
    // with its own keys.
    if (fa_page_num != 0) {
        // Create an editor object and use it to save the page num value
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(HoshyarZistan_PAGE_NUMBER_FA, fa_page_num);
        editor.apply();
    }

}

    public void save_HoshyarZistan_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(HoshyarZistan_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_HoshyarZistan_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(HoshyarZistan_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_HoshyarZistan_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(HoshyarZistan_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Falls back to 0 for a missing key, matching the zero-skip rule in the save methods above.
     */
    public int get_HoshyarZistan_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(HoshyarZistan_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_HoshyarZistan_page_num_en() {

        int en_page_num = sharedPreferences.getInt(HoshyarZistan_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_HoshyarZistan_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(HoshyarZistan_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_HoshyarZistan_page_count_en() {

        int en_page_count = sharedPreferences.getInt(HoshyarZistan_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________hoshyar zistan__________________________________________________

    //_______________________________marhale ha_______________________________________________________

    public void save_twelve_page_num_fa(int fa_page_num) {
        // 0 is skipped here as in the other sections, so the stored twelve-step page number can
        // only be replaced by a nonzero value.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TWELVE_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_twelve_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TWELVE_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_twelve_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TWELVE_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_twelve_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TWELVE_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 until a nonzero page number has been saved for the fa twelve-step reader.
     */
    public int get_twelve_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(TWELVE_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_twelve_page_num_en() {

        int en_page_num = sharedPreferences.getInt(TWELVE_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_twelve_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(TWELVE_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_twelve_page_count_en() {

        int en_page_count = sharedPreferences.getInt(TWELVE_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

    /**
     * Returns 0 when the flag was never saved. A stored 0 reads back the same way, so a caller
     * cannot tell "never set" apart from "set to 0".
     */
    public int get_first_run_alarm() {
        return sharedPreferences.getInt(ALARM_FIRST_RUN, 0 );

    }

    /**
     * There is no zero check here, so any int, including 0, overwrites the stored flag. That is
     * the one place in this class where a value can be set back to 0.
     */
    public void save_first_run_alarm( int first_run) {

            // Create an editor object and use it to save the alarm first run value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(ALARM_FIRST_RUN, first_run);
            // Written asynchronously like the page values, but visible to get_first_run_alarm
            // right away.
            editor.apply();


    }

//_______________________________marhale ha_______________________________________________________

//_______________________________faslname________________________________________________________

    public void save_quarterly_page_num_fa(int fa_page_num) {
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(QUARTERLY_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_quarterly_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(QUARTERLY_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    /**
     * Despite the generic name, this saves the fa quarterly count under the unsuffixed key. A 0
     * count is stored too, so the next load of a new or cancelled issue counts its pages again.
     */
    public void save_quarterly_page_count(int fa_page_count) {
        if (fa_page_count >= 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(QUARTERLY_PAGE_COUNT, fa_page_count);
            editor.apply();
        }

    }

    public void save_quarterly_page_count_en(int en_page_count) {
        if (en_page_count >= 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(QUARTERLY_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    public int get_quarterly_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(QUARTERLY_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_quarterly_page_num_en() {

        int en_page_num = sharedPreferences.getInt(QUARTERLY_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    /**
     * Reads the unsuffixed quarterly key written by save_quarterly_page_count, with 0 when nothing
     * was saved.
     */
    public int get_quarterly_page_count() {
        int fa_page_count = sharedPreferences.getInt(QUARTERLY_PAGE_COUNT, 0); //get the count
        return fa_page_count;
    }

    public int get_quarterly_page_count_en() {

        int en_page_count = sharedPreferences.getInt(QUARTERLY_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________faslname________________________________________________________

//_______________________________moshtariat_______________________________________________________

    public void save_anjoman_bill_page_num_fa(int fa_page_num) {
        // Same zero-skip rule applies to this section's fa page number.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(anjoman_bill_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_anjoman_bill_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(anjoman_bill_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_anjoman_bill_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(anjoman_bill_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_anjoman_bill_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(anjoman_bill_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    public int get_anjoman_bill_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(anjoman_bill_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_anjoman_bill_page_num_en() {

        // Reads the en key written by save_anjoman_bill_page_num_en, and returns 0 if it was never
        // set.
        int pmdi_page_num = sharedPreferences.getInt(anjoman_bill_PAGE_NUMBER_EN, 0); //get the num
        return pmdi_page_num;
    }

    public int get_anjoman_bill_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(anjoman_bill_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_anjoman_bill_page_count_en() {

        int en_page_count = sharedPreferences.getInt(anjoman_bill_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________moshtariat_______________________________________________________

//_______________________________big book________________________________________________________

    public void save_AABigBook_page_num_fa(int fa_page_num) {
        // 0 is ignored, so the stored fa page number only ever changes to another nonzero value.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AABigBook_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_AABigBook_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AABigBook_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_AABigBook_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AABigBook_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_AABigBook_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AABigBook_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing has been saved yet for this reader.
     */
    public int get_AABigBook_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(AABigBook_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_AABigBook_page_num_en() {

        int en_page_num = sharedPreferences.getInt(AABigBook_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_AABigBook_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(AABigBook_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_AABigBook_page_count_en() {

        int en_page_count = sharedPreferences.getInt(AABigBook_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________big book________________________________________________________

    //_______________________________AA________________________________________________________

    public void save_aa_page_num_fa(int fa_page_num) {
        // Same zero-skip rule applies. These keys are lowercase "aa_", which sets them apart from
        // the "AABigBook_" keys above, so the two sections never share a stored value.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AA_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_aa_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AA_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }
        public void save_aa_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AA_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

        public void save_aa_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(AA_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 until a nonzero page number has been saved.
     */
    public int get_aa_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(AA_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_aa_page_num_en() {

        int en_page_num = sharedPreferences.getInt(AA_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_aa_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(AA_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_aa_page_count_en() {

        int en_page_count = sharedPreferences.getInt(AA_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }
//_______________________________AA________________________________________________________

    //_______________________________poshtibany_gam_hayati________________________________________________________

    public void save_poshtibany_gam_hayati_page_num_fa(int fa_page_num) {
        // The zero check keeps an earlier page number when 0 is passed in.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(poshtibany_gam_hayati_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_poshtibany_gam_hayati_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(poshtibany_gam_hayati_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_poshtibany_gam_hayati_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(poshtibany_gam_hayati_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_poshtibany_gam_hayati_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(poshtibany_gam_hayati_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }


    }

    /**
     * Returns 0 when the key is absent.
     */
    public int get_poshtibany_gam_hayati_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(poshtibany_gam_hayati_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_poshtibany_gam_hayati_page_num_en() {

        int en_page_num = sharedPreferences.getInt(poshtibany_gam_hayati_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_poshtibany_gam_hayati_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(poshtibany_gam_hayati_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_poshtibany_gam_hayati_page_count_en() {

        int en_page_count = sharedPreferences.getInt(poshtibany_gam_hayati_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________poshtibany_gam_hayati________________________________________________________

    //_______________________________BeBavarResidan________________________________________________________

    public void save_BeBavarResidan_page_num_fa(int fa_page_num) {
        // 0 is skipped, so the stored value survives a call with 0.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(BeBavarResidan_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_BeBavarResidan_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(BeBavarResidan_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_BeBavarResidan_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(BeBavarResidan_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_BeBavarResidan_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(BeBavarResidan_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public int get_BeBavarResidan_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(BeBavarResidan_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_BeBavarResidan_page_num_en() {

        int en_page_num = sharedPreferences.getInt(BeBavarResidan_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_BeBavarResidan_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(BeBavarResidan_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_BeBavarResidan_page_count_en() {
        int en_page_count = sharedPreferences.getInt(BeBavarResidan_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________BeBavarResidan________________________________________________________

    //_______________________________TajrobehNiroOmid________________________________________________________

    public void save_TajrobehNiroOmid_page_num_fa(int fa_page_num) {
        // Same zero-skip rule applies to this section.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TajrobehNiroOmid_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_TajrobehNiroOmid_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TajrobehNiroOmid_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_TajrobehNiroOmid_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TajrobehNiroOmid_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_TajrobehNiroOmid_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(TajrobehNiroOmid_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public int get_TajrobehNiroOmid_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(TajrobehNiroOmid_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_TajrobehNiroOmid_page_num_en() {

        int en_page_num = sharedPreferences.getInt(TajrobehNiroOmid_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_TajrobehNiroOmid_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(TajrobehNiroOmid_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_TajrobehNiroOmid_page_count_en() {
        int en_page_count = sharedPreferences.getInt(TajrobehNiroOmid_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________TajrobehNiroOmid________________________________________________________

    //_______________________________Tazavaredan_Miporsand________________________________________________________

    public void save_Tazavaredan_Miporsand_page_num_fa(int fa_page_num) {
        // Same zero-skip rule applies to this section.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Tazavaredan_Miporsand_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_Tazavaredan_Miporsand_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Tazavaredan_Miporsand_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_Tazavaredan_Miporsand_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Tazavaredan_Miporsand_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_Tazavaredan_Miporsand_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(Tazavaredan_Miporsand_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public int get_Tazavaredan_Miporsand_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(Tazavaredan_Miporsand_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_Tazavaredan_Miporsand_page_num_en() {

        int en_page_num = sharedPreferences.getInt(Tazavaredan_Miporsand_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_Tazavaredan_Miporsand_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(Tazavaredan_Miporsand_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_Tazavaredan_Miporsand_page_count_en() {
        int en_page_count = sharedPreferences.getInt(Tazavaredan_Miporsand_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________Tazavaredan_Miporsand________________________________________________________

    //_______________________________ZabaneDel________________________________________________________

    public void save_ZabaneDel_page_num_fa(int fa_page_num) {
        // Same zero-skip rule applies to this section.
        if (fa_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(ZabaneDel_PAGE_NUMBER_FA, fa_page_num);
            editor.apply();
        }

    }

    public void save_ZabaneDel_page_num_en(int en_page_num) {

        if (en_page_num != 0) {
            // Create an editor object and use it to save the page num value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(ZabaneDel_PAGE_NUMBER_EN, en_page_num);
            editor.apply();

        }

    }

    public void save_ZabaneDel_page_count_fa(int fa_page_count) {
        if (fa_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(ZabaneDel_PAGE_COUNT_FA, fa_page_count);
            editor.apply();
        }

    }

    public void save_ZabaneDel_page_count_en(int en_page_count) {
        if (en_page_count != 0) {
            // Create an editor object and use it to save the page count value
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt(ZabaneDel_PAGE_COUNT_EN, en_page_count);
            editor.apply();
        }

    }

    /**
     * Returns 0 when nothing has been saved.
     */
    public int get_ZabaneDel_page_num_fa() {

        int fa_page_num = sharedPreferences.getInt(ZabaneDel_PAGE_NUMBER_FA, 0); //get the num
        return fa_page_num;
    }

    public int get_ZabaneDel_page_num_en() {

        int en_page_num = sharedPreferences.getInt(ZabaneDel_PAGE_NUMBER_EN, 0); //get the num
        return en_page_num;
    }

    public int get_ZabaneDel_page_count_fa() {
        int fa_page_count = sharedPreferences.getInt(ZabaneDel_PAGE_COUNT_FA, 0); //get the count
        return fa_page_count;
    }

    public int get_ZabaneDel_page_count_en() {
        int en_page_count = sharedPreferences.getInt(ZabaneDel_PAGE_COUNT_EN, 0); //get the count
        return en_page_count;
    }

//_______________________________ZabaneDel________________________________________________________

}
