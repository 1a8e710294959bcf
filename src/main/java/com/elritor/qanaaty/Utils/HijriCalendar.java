package com.elritor.qanaaty.Utils;

import java.time.LocalDate;
import java.time.chrono.HijrahChronology;
import java.time.chrono.HijrahDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;

/**
 * Umm al-Qura dates through the platform's HijrahChronology.
 */
public class HijriCalendar {

    /**
     * The Hijri date of the calendar's day as day, month name and year, for example "1 Ramadan 1445".
     */
    public static String getSimpleDate(Calendar calendar) {
        HijrahDate date = HijrahDate.from(LocalDate.of(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH)));
        return DateTimeFormatter.ofPattern("d MMMM yyyy", Locale.getDefault())
                .withChronology(HijrahChronology.INSTANCE).format(date);
    }
}
