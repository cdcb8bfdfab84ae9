package com.ralbebex.common.util;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

/**
 * 农历日期与节日
 * Converts a solar date of 1900-01-31 .. 2101-01-28 to the Chinese lunar calendar. One entry of
 * LUNAR_INFO per lunar year, starting with the year whose new year falls in 1900:
 * bits 0-12 say for each month in order (a leap month follows the month it repeats) whether it
 * has 30 days (1) or 29 (0); bits 13-16 hold the number of the month that is repeated as a leap
 * month (0 for none); bits 17 and up hold the day of the solar year on which the lunar year
 * begins. The data follows the calendar computed for China (UTC+8).
 */
public class LunarDateUtils {
    private static final int FIRST_YEAR = 1900;

    private static final int[] LUNAR_INFO = {
            0x03f16d2, 0x0640752, 0x04e0ea5, 0x03ab64a, 0x05e064b, 0x0460a9b,
            0x0329556, 0x058056a, 0x0420b59, 0x02c5752, 0x0520752, 0x03cdb25,
            0x0620b25, 0x04a0a4b, 0x034b4ab, 0x05a02ad, 0x044056b, 0x02e6b69,
            0x0540da9, 0x040fd92, 0x0660e92, 0x04e0d25, 0x038da4d, 0x05e0a56,
            0x04802b6, 0x03095b5, 0x05806d4, 0x0420ea9, 0x02e5e92, 0x0520e92,
            0x03ccd26, 0x060052b, 0x04a0a57, 0x034b2b6, 0x05a0b5a, 0x04606d4,
            0x0306ec9, 0x0540749, 0x03ef693, 0x0640a93, 0x04e052b, 0x036ca5b,
            0x05c0aad, 0x048056a, 0x0329b55, 0x0580ba4, 0x0420b49, 0x02c5a93,
            0x0520a95, 0x03af52d, 0x0600536, 0x04a0aad, 0x036b5aa, 0x05a0db2,
            0x0460da4, 0x0307d49, 0x0560d4a, 0x03f0a95, 0x0620a97, 0x04e0556,
            0x038cab5, 0x05c0ad5, 0x04806d2, 0x0328ea5, 0x0580ea5, 0x042064a,
            0x02a6c97, 0x0500a9b, 0x03cf55a, 0x060056a, 0x04a0b69, 0x036b752,
            0x05c0b52, 0x0440b25, 0x02e964b, 0x0540a4b, 0x03f14ab, 0x06202ad,
            0x04c056d, 0x038cb69, 0x05e0da9, 0x0480d92, 0x0329d25, 0x0580d25,
            0x0435a4d, 0x0660a56, 0x05002b6, 0x03ae5b5, 0x06006d5, 0x04a0ea9,
            0x036be92, 0x05c0e92, 0x0460d26, 0x02e6a56, 0x0520a57, 0x03f14d6,
            0x064035a, 0x04c06d5, 0x038aec9, 0x05e0749, 0x0480693, 0x030952b,
            0x056052b, 0x0400a5b, 0x02c555a, 0x050056a, 0x03afb55, 0x0620ba4,
            0x04c0b49, 0x034ba93, 0x05a0a95, 0x044052d, 0x02e8a6d, 0x0520ab5,
            0x03f35aa, 0x06405d2, 0x04e0da5, 0x038dd4a, 0x05e0e4a, 0x0480c95,
            0x032952e, 0x0560556, 0x0400ab5, 0x02c55b2, 0x05206d2, 0x03acea5,
            0x0600f25, 0x04c064a, 0x034ac97, 0x05804ab, 0x042055b, 0x02e6ad6,
            0x0540b69, 0x03f7752, 0x0640b52, 0x04e0b25, 0x038da4b, 0x05c0a4b,
            0x04604ab, 0x030a55b, 0x05605ad, 0x0400b6a, 0x02c5b52, 0x0520d92,
            0x03cfd25, 0x0600d25, 0x04a0a55, 0x034b4ad, 0x05a04b6, 0x04205b5,
            0x02e6daa, 0x0540ec9, 0x0411e92, 0x0640e92, 0x04e0d26, 0x038ca56,
            0x05c0a57, 0x04604d6, 0x03086d5, 0x0560755, 0x0420749, 0x02a6e93,
            0x0500693, 0x03af52b, 0x060052b, 0x0480a5b, 0x034b55a, 0x05a056a,
            0x0440b65, 0x02e974a, 0x0540b49, 0x03f1a95, 0x0640a95, 0x04c052d,
            0x036caad, 0x05c0ab5, 0x04805aa, 0x0308ba5, 0x0560da5, 0x0420d4a,
            0x02c7c95, 0x0500c96, 0x03af94e, 0x0600556, 0x04a0ab5, 0x034b5b2,
            0x05a06d2, 0x0440ea5, 0x0308e4a, 0x052068b, 0x03d0c97, 0x06204ab,
            0x04c055b, 0x036cad6, 0x05c0b6a, 0x0480752, 0x0329725, 0x0560b45,
            0x0400a8b, 0x02a549b, 0x05004ab
    };

    private static final String[] MONTH_NAMES = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DIGITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Festivals by lunar month * 100 + day, for months that are not leap months.
     */
    private static final int[] LUNAR_FESTIVAL_DAYS = {101, 115, 505, 707, 715, 815, 909, 1208, 1223};
    private static final String[] LUNAR_FESTIVALS = {"春节", "元宵节", "端午节", "七夕", "中元节", "中秋节", "重阳节", "腊八节", "小年"};

    /**
     * Festivals by solar month * 100 + day (months counted from 1).
     */
    private static final int[] SOLAR_FESTIVAL_DAYS = {101, 214, 308, 312, 501, 504, 601, 701, 801, 910, 1001, 1225};
    private static final String[] SOLAR_FESTIVALS = {"元旦", "情人节", "妇女节", "植树节", "劳动节", "青年节", "儿童节", "建党节", "建军节", "教师节", "国庆节", "圣诞节"};

    /**
     * The festival on the given day, or null when there is none. Lunar festivals come first, and
     * the last day of the twelfth lunar month is 除夕.
     */
    public static String getFestival(Calendar calendar) {
        int[] lunar = toLunar(calendar);
        if (lunar != null && lunar[2] == 0) {
            int key = lunar[0] * 100 + lunar[1];
            for (int i = 0; i < LUNAR_FESTIVAL_DAYS.length; i++) {
                if (LUNAR_FESTIVAL_DAYS[i] == key) {
                    return LUNAR_FESTIVALS[i];
                }
            }
            if (lunar[0] == 12 && lunar[1] == lunar[3]) {
                return "除夕";
            }
        }
        int key = (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < SOLAR_FESTIVAL_DAYS.length; i++) {
            if (SOLAR_FESTIVAL_DAYS[i] == key) {
                return SOLAR_FESTIVALS[i];
            }
        }
        return null;
    }

    /**
     * The lunar day, e.g. "初五" or "廿三"; with withMonth the month comes first, e.g. "闰四月初五".
     * A day outside the table gives "".
     */
    public static String getLunarDay(Calendar calendar, boolean withMonth) {
        int[] lunar = toLunar(calendar);
        if (lunar == null) {
            return "";
        }
        String day = dayName(lunar[1]);
        if (!withMonth) {
            return day;
        }
        return (lunar[2] == 1 ? "闰" : "") + MONTH_NAMES[lunar[0] - 1] + "月" + day;
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS[day % 10 - 1];
    }

    /**
     * {lunar month 1-12, lunar day, 1 if a leap month else 0, days of that month}, or null
     * outside the table.
     */
    private static int[] toLunar(Calendar calendar) {
        int year = calendar.get(Calendar.YEAR);
        long day = epochDay(year, calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        int index = year - FIRST_YEAR;
        // Before the new year of its solar year, a day belongs to the lunar year before.
        if (index >= 0 && index < LUNAR_INFO.length && day < newYearDay(index)) {
            index--;
        }
        if (index < 0 || index >= LUNAR_INFO.length) {
            return null;
        }
        int info = LUNAR_INFO[index];
        int offset = (int) (day - newYearDay(index));
        int leapMonth = (info >> 13) & 0xF;
        int months = leapMonth == 0 ? 12 : 13;
        int month = 0;
        boolean leap = false;
        for (int i = 0; i < months; i++) {
            // With a leap month, position leapMonth is the repeated month.
            if (leapMonth != 0 && i == leapMonth) {
                leap = true;
            } else {
                month++;
                leap = false;
            }
            int length = ((info >> i) & 1) == 1 ? 30 : 29;
            if (offset < length) {
                return new int[]{month, offset + 1, leap ? 1 : 0, length};
            }
            offset -= length;
        }
        // Past the end of the table.
        return null;
    }

    private static long newYearDay(int index) {
        int dayOfYear = LUNAR_INFO[index] >> 17;
        return epochDay(FIRST_YEAR + index, 0, 1) + dayOfYear - 1;
    }

    /**
     * Days since 1970-01-01 of a solar date, month counted from 0.
     */
    private static long epochDay(int year, int month, int day) {
        GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month, day);
        return utc.getTimeInMillis() / 86400000L;
    }
}
