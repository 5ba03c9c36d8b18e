package com.calsaro.app.Java_Class;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Calendar_ToolsTest {

    /**
     * Gregorian year, month, day, then the same day in the Persian calendar. The dates sit on both
     * sides of four Persian new years: after the leap years 1399 and 1403 (Esfand has 30 days) and
     * after the common years 1401 and 1402 (29 days), around the Gregorian leap day of 2024, at the
     * change from 31-day to 30-day months and at a Gregorian new year.
     */
    private static final int[][] SAME_DAYS = {
            {2021, 3, 20, 1399, 12, 30},
            {2021, 3, 21, 1400, 1, 1},
            {2023, 3, 20, 1401, 12, 29},
            {2023, 3, 21, 1402, 1, 1},
            {2023, 9, 22, 1402, 6, 31},
            {2023, 9, 23, 1402, 7, 1},
            {2024, 1, 1, 1402, 10, 11},
            {2024, 2, 29, 1402, 12, 10},
            {2024, 3, 1, 1402, 12, 11},
            {2024, 3, 19, 1402, 12, 29},
            {2024, 3, 20, 1403, 1, 1},
            {2025, 3, 20, 1403, 12, 30},
            {2025, 3, 21, 1404, 1, 1},
    };

    @Test
    public void gregorian_to_persian_and_back() {
        // One instance serves every row. Each conversion replaces what the getters answer, so they
        // are read straight after each call.
        Calendar_Tools tools = new Calendar_Tools();
        for (int[] d : SAME_DAYS) {
            // Labels the row in any failing assertion, in both directions.
            String date = d[0] + "-" + d[1] + "-" + d[2] + " / " + d[3] + "-" + d[4] + "-" + d[5];

            tools.GregorianToPersian(d[0], d[1], d[2]);
            assertEquals(date, d[3], tools.getYear());
            assertEquals(date, d[4], tools.getMonth());
            assertEquals(date, d[5], tools.getDay());

            // The reverse conversion starts from the table's Persian date, not from the previous
            // result, so an error in one direction cannot cancel an error in the other.
            tools.PersianToGregorian(d[3], d[4], d[5]);
            assertEquals(date, d[0], tools.getYear());
            assertEquals(date, d[1], tools.getMonth());
            assertEquals(date, d[2], tools.getDay());
        }
    }
}
