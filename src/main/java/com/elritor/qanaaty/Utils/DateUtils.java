/*
 * Static helpers that turn epoch milliseconds into display strings and back: Hijri dates, 12-hour
 * clock times, hour, minute and second durations, day and month start stamps, and SimpleDateFormat
 * formatting and parsing. The Calendar-based methods work in the device's default time zone.
 * computeHours and computeHoursOn24 instead do plain arithmetic on the raw value. No method keeps
 * state, so they can be called in any order.
 */
package com.elritor.qanaaty.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String getHijriDate(Long milliseconds){
        // Builds a Calendar at the given instant in the default time zone and leaves the Hijri
        // formatting to HijriCalendar.
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(milliseconds);
        return HijriCalendar.getSimpleDate(ca);
    }

    //count AM and PM
    public static String getTime(Long milliseconds){
        //count hours and minutes from milliseconds.
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(milliseconds);
        // HOUR_OF_DAY runs 0 to 23, which the branch below maps onto the 12-hour clock.
        int hours= ca.get(Calendar.HOUR_OF_DAY);
        int minutes = ca.get(Calendar.MINUTE);
        String amOrpm="am";
        // Converts to a 12-hour clock. Hour 12 stays 12 pm and 13 to 23 become 1 to 11, so 14:05
        // gives "02 : 05 pm". Hour 0 becomes 12 am.
        if (hours>=12) {
            if (hours>12) hours= hours-12;
            amOrpm="pm";
        }
        if (hours==0) hours=12;

        // Pads to two digits, so minute 7 becomes "07".
        String strMin=""+minutes;
        if(minutes<10) strMin="0"+minutes;

        String strHour=""+hours;
        if(hours<10) strHour="0"+hours;
        //return formated time string
        return strHour+ " : "+strMin+" "+amOrpm;
    }

    public static String convertFromMilliSecondsToSeconds(String date){
        // Integer division truncates, so "1500" gives "1". Input that is not a whole number throws
        // NumberFormatException.
        Long updated = Long.parseLong(date) / 1000;
        return ""+updated;
    }

    public static String convertFromSecondsToMilliSeconds(String date){
        // "2" gives "2000". Input that is not a whole number throws NumberFormatException.
        Long updated = Long.parseLong(date) * 1000;
        return ""+updated;
    }

    //count hours on 24 and return just hours and minutes.
    public static String computeHoursOn24(Long milliseconds){
        //count minutes.
        Long minutes = (milliseconds / 60000) % 60;
        // Plain arithmetic with no time zone: 45,000,000 ms is 750 minutes, giving minutes 30 and
        // hours 12, so the result is "12 : 30".
        String strMin=""+minutes;
        if(minutes<10) strMin="0"+minutes;

        //count hours on 24
        Long hours   = (milliseconds / 3600000) % 24;
        String strHour=""+hours;
        if(hours<10) strHour="0"+hours;

        //return formated time string.
        return strHour+ " : "+strMin;
    }

    public static String computeHours(Long milliseconds){
        //count seconds.
        Long seconds = (milliseconds / 1000) % 60;
        // Treats the value as a duration: 3,725,000 ms gives "01 : 02 : 05", while 125,000 ms
        // gives "02 : 05" because a zero hour part is left out.
        String strSeconds=""+seconds;
        if(seconds<10) strSeconds="0"+seconds;

        //count minutes.
        Long minutes = (milliseconds / 60000) % 60;
        String strMin=""+minutes;
        if(minutes<10) strMin="0"+minutes;

        //count hours
        Long hours   = (milliseconds / 3600000) % 24;
        String strHour=""+hours;
        if(hours<10) strHour="0"+hours;

        //return formated time string
        StringBuilder builder= new StringBuilder();
        if(!strHour.equals("00")) builder.append(strHour+" : ");

        return  builder.toString()+strMin+" : "+strSeconds;

    }

    public static boolean isThisDateIsToday(Long date){
        Calendar cNow = Calendar.getInstance();
        Calendar cDate = Calendar.getInstance();
        cDate.setTimeInMillis(date);
        // Matching the year and the day of year in the default time zone means the same calendar
        // day last year does not count as today.
        if (cNow.get(Calendar.YEAR) == cDate.get(Calendar.YEAR)
                && cNow.get(Calendar.DAY_OF_YEAR) == cDate.get(Calendar.DAY_OF_YEAR)){
            return  true;
        }
        return false;
    }

    public static Long getCurrentDayTimeStampInMillSeconds(){
        Calendar ca = Calendar.getInstance();
        // Gives today at 01:00:00 local time. The millisecond field keeps the current value, so
        // the return line rounds it down to the whole second.
        ca.set(Calendar.HOUR_OF_DAY,1);
        ca.set(Calendar.MINUTE,0);
        ca.set(Calendar.SECOND,0);
        return (ca.getTimeInMillis()/1000)*1000;
    }

    public static Long getCurrentMonthTimeStampInMillSeconds(){
        Calendar ca = Calendar.getInstance();
        ca.set(Calendar.HOUR_OF_DAY,1);
        ca.set(Calendar.MINUTE,0);
        ca.set(Calendar.SECOND,0);
        // Moves to day 1 of the current month, so the stamp is the first of the month at 01:00:00.
        ca.set(Calendar.DAY_OF_MONTH,1);
        return (ca.getTimeInMillis()/1000)*1000;
    }


    public static String getStringDateWithFormat(long milliseconds, String format, Locale locale) {

        // The locale controls month names and digits.
        Date d = new Date(milliseconds);

        // A new formatter is made on each call. A malformed pattern makes the constructor throw
        // IllegalArgumentException.
        SimpleDateFormat sdf = new SimpleDateFormat(format, locale);

        return sdf.format(d);
    }


    public static Date getDateWithFormat(String dateString, String format, Locale locale) {
        Date convertedDate;
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                format, locale);
        try {
            convertedDate = dateFormat.parse(dateString);
        } catch (ParseException e) {
            // Parse failure is logged and turned into null, so callers must check the result for
            // null.
            e.printStackTrace();
            convertedDate=null;
        }
        return convertedDate;
    }
}
