/*
 * Checks date formatting: a known Gregorian day turned into its Hijri date, times of day on a
 * twelve-hour clock, and durations that gain an hours part only from one hour up.
 */
package com.elritor.qanaaty.Utils;

import org.junit.Test;

import java.util.Calendar;
import java.util.Locale;

import static org.junit.Assert.assertEquals;

public class DateUtilsTest {

    @Test
    public void hijriDateOfAKnownDay() {
        // The expected month name depends on the default locale.
        Locale.setDefault(Locale.ENGLISH);
        Calendar noon = Calendar.getInstance();
        noon.set(2024, Calendar.MARCH, 11, 12, 0);
        assertEquals("1 Ramadan 1445", DateUtils.getHijriDate(noon.getTimeInMillis()));
    }

    @Test
    public void getTimeUsesATwelveHourClock() {
        assertEquals("12 : 05 am", DateUtils.getTime(at(0, 5)));
        assertEquals("11 : 59 am", DateUtils.getTime(at(11, 59)));
        assertEquals("12 : 00 pm", DateUtils.getTime(at(12, 0)));
        assertEquals("01 : 07 pm", DateUtils.getTime(at(13, 7)));
    }

    @Test
    public void computeHoursShowsHoursOnlyWhenThereAreAny() {
        assertEquals("00 : 00", DateUtils.computeHours(0L));
        // 3599000 ms is 3599 s, that is 59 min 59 s, still under one hour, so the result has two
        // parts.
        assertEquals("59 : 59", DateUtils.computeHours(3599000L));
        assertEquals("01 : 00 : 00", DateUtils.computeHours(3600000L));
        assertEquals("23 : 59 : 59", DateUtils.computeHours(86399000L));
    }

    private static long at(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Seconds keep their current value, which the hour-and-minute output does not show.
        calendar.set(2024, Calendar.JANUARY, 1, hour, minute);
        return calendar.getTimeInMillis();
    }
}
