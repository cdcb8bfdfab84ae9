/*
 * Computes sunrise and sunset clock times for a date, longitude and latitude with a low-precision
 * model of the sun's position. getSunTimes turns the date into whole days since 2000-01-01.
 * computeTimes runs computeRiseSet, which gets the sun's position through
 * computeRightAscensionDeclination and computeSunPosition, and then formats the two hour values.
 * Intermediate and final results pass through the class's static fields rather than through the
 * output parameters. Each step must therefore read them only after the step that sets them, and
 * all callers share them.
 */
package com.ralbebex.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SunTimes {
    /**
     * Written only through the setters during a computation; sunRise and sunSet hold fractional
     * hours, e.g. 6.5, before formatTime turns them into text.
     */
    static Double sunRise = 0d;
    static Double sunSet = 0d;
    static Double rightAscension = 0d;
    static Double declination = 0d;
    static Double distance = 0d;
    static Double eclipticLongitude = 0d;
    /** 1 / 360 ： 度、角度*/
    private static Double invDegreesPerTurn = 1d / 360d;
    /** 57.29577951308232 180/ PI  ： 弧度 */
    private static Double radToDeg = 180 / Math.PI;
    /** 0.017453292519943295 PI/180 ： 角度 */
    private static Double degToRad = Math.PI / 180;

    /**
     * @param dayNumber  " days since 2000-01-01 " 自 2000 年 1 月 1 日起的天数
     * @param longitude  " longitude of observer    " 经度 
     * @param latitude  " latitude of observer     " 纬度
     * @param sunAltitude " sun's altitude angle       " 高度
     * @param rising   非 0 时按太阳视半径修正高度
     * @param riseOutput  未使用
     * @param setOutput   未使用
     */
    private static int computeRiseSet(long dayNumber, Double longitude,
                                      Double latitude, Double sunAltitude, int rising, Double riseOutput,
                                      Double setOutput) {
        // Stays 0 when the sun crosses the target altitude, becomes -1 when it never rises to it
        // and 1 when it never drops below it.
        int phenomenon = 0;
        Double nowHours, meanAnomalyOfSun, sunEclipticLongitude, sunRightAscension,
                stundifArg, sunDeclination;

        // 计算近似的太阳日出和日落时间
        nowHours = dayNumber + 0.5 - (longitude / 360);
        // 平均太阳异常
        meanAnomalyOfSun = meanAnomaly(nowHours) + 180.0 + longitude;
        // 将这个角度(太阳相对于远日点)转换成太阳的黄经
        sunEclipticLongitude = normalizeDegrees(meanAnomalyOfSun);
        // 太阳的赤经，赤纬和距离矢量
        computeRightAscensionDeclination(nowHours, rightAscension, declination, distance);
        // Copies the static fields just written by computeRightAscensionDeclination; reading them
        // before that call would give the previous computation's values.
        sunRightAscension = rightAscension;
        sunDeclination = declination;
        // 太阳过子午线的本地时间
        stundifArg = 12.0 - wrapSigned(sunEclipticLongitude - sunRightAscension) / 15.0;

        // 太阳视半径（度）
        Double azimuthAltitude = 0.2666 / distance;

        // 为日出/日落时的太阳 提供正确的天顶角
        Double cosineSolarZenith;
        // computeTimes passes 1, so the target altitude is lowered by the apparent radius
        // 0.2666/distance before the hour-angle cosine (sin h − sin φ sin δ)/(cos φ cos δ) is
        // taken.
        if ((rising != 0)) {
            cosineSolarZenith = (sinDeg(sunAltitude - azimuthAltitude) - sinDeg(latitude) * sinDeg(sunDeclination)) / (cosDeg(latitude) * cosDeg(sunDeclination));
        } else {
            cosineSolarZenith = (sinDeg(sunAltitude) - sinDeg(latitude) * sinDeg(sunDeclination)) / (cosDeg(latitude) * cosDeg(sunDeclination));
        }
        // 太阳在这个天顶角的时间
        Double localHourAngle = 0d;
        // 太阳在一年中的某段时间内从不升起或不落下
        if (cosineSolarZenith >= 1.0) {
            // localHourAngle stays 0, so sunrise and sunset both equal the meridian-transit time.
            phenomenon = -1;//"always below sunAltitude";
        } else if (cosineSolarZenith <= -1.0) {
            // A 12-hour half-span puts sunrise and sunset 24 hours apart around the transit.
            localHourAngle = 12d;
            phenomenon = 1;//"always above sunAltitude";
        } else {
            // Converts degrees to hours at 15 degrees per hour; an acos of 90 gives 6 hours either
            // side of the transit.
            localHourAngle = acosDeg(cosineSolarZenith) / 15.0;//日出日落时间=太阳时角
        }

        //日出
        setSunRise(stundifArg - localHourAngle);        //本地时间
        //日落
        setSunSet(stundifArg + localHourAngle);         //本地时间

        return phenomenon;
    }

    private static Double acosDeg(Double x) {
        return radToDeg * (Math.acos(x));
    }

    private static Double atan2Deg(Double y, Double x) {
        return radToDeg * (Math.atan2(y, x));
    }

    private static long daysSince2000(Date dateTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Long timediff = 0L;
        try {
            // Parsed in the default time zone; integer division truncates toward zero, so 36 hours
            // gives day 1 and 12 hours before 2000 gives day 0.
            Date dateFirst = sdf.parse("2000-01-01");
            timediff = dateTime.getTime() - dateFirst.getTime();
        } catch (ParseException e) {
            // On a parse error timediff stays 0 and day 0 is used.
            e.printStackTrace();
        }
        return timediff / 1000 / 60 / 60 / 24;
    }

    private static HashMap<String, String> computeTimes(long dayStart, Double longitude,
                                                  Double latitude) throws ParseException {
        // The fixed altitude and rising=1 go into computeRiseSet; the results are then read from
        // the static sunRise and sunSet fields, not from these arguments.
        computeRiseSet(dayStart, longitude, latitude, -0.5833333333333334, 1,
                SunTimes.sunRise, sunSet);

// 格式化输出的日出
// 格式化输出的日落
        String sunRise_formatted = formatTime(sunRise);
        String sunSet_formatted = formatTime(sunSet);

        HashMap<String, String> result = new HashMap<String, String>(2);
        // trim strips the trailing space that formatTime leaves on minute values of 10 or more.
        result.put("sunRise", sunRise_formatted.trim());
        result.put("sunSet", sunSet_formatted.trim());

        return result;
    }

    public static HashMap<String, String> getSunTimes(Date todayDate, Double longitude,
                                                Double latitude) {

        long daysSince2000 = daysSince2000(todayDate);
        HashMap<String, String> result = new HashMap<String, String>(2);
        try {
            // If a ParseException is thrown, the empty map is returned without either key.
            result = computeTimes(daysSince2000, longitude, latitude);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    private static void computeSunPosition(Double daysSince2000, Double sunEclipticLongitude,
                                           Double distance) {
        // 计算平均太阳异常
        Double meanAnomaly = normalizeDegrees(0.9856002585 * daysSince2000 + 356.047);

        // 计算太阳的黄经
        // Start with mean solar longitude
        Double meanSolarLongitude = 282.9404 + 0.00004709350 * daysSince2000;
        // ecentricity of Earth's orbit
        Double eccentricity = 0.016709 - 1.151e-9 * daysSince2000;
        // A single correction step from the mean to the eccentric anomaly, with the eccentricity
        // term scaled from radians to degrees by radToDeg.
        Double eccentricAnomaly = meanAnomaly + radToDeg * eccentricity * sinDeg(meanAnomaly) * (1.0 + eccentricity * cosDeg(meanAnomaly));

        Double x, y, v, r;
        x = cosDeg(eccentricAnomaly) - eccentricity;
        y = Math.sqrt(1.0 - eccentricity * eccentricity) * sinDeg(eccentricAnomaly);

        // From the ellipse coordinates x and y, v is the true anomaly and r the distance in units
        // of the orbit's semi-major axis.
        v = atan2Deg(y, x);
        r = Math.sqrt(x * x + y * y);

        setDistance(r);

        Double eclipticLongitude = v + meanSolarLongitude;

        setEclipticLongitude(eclipticLongitude);


        // v lies in (-180, 180] and meanSolarLongitude is near 283, so the sum stays below about
        // 463 and one subtraction of 360 brings it back under 360.
        if (eclipticLongitude >= 360.0) {
            setEclipticLongitude(eclipticLongitude - 360.0);
        }
    }
    // "end computeSunPosition()"

    private static void computeRightAscensionDeclination(Double dayNumber,
                                                         Double rightAscensionOutput, Double declinationOutput, Double distanceOutput) {
        Double oblecl, xEcl, yEcl, zEcl;
        Double ra = 0d;
        Double decl = 0d;
        // sun's ecliptic longitude

        computeSunPosition(dayNumber, eclipticLongitude, distanceOutput);

        // Uses the static distance and eclipticLongitude just set by computeSunPosition, not the
        // parameters passed to it.
        xEcl = distance * (cosDeg(eclipticLongitude));
        yEcl = distance * (sinDeg(eclipticLongitude));
        // " obliquity of ecliptic "
        oblecl = 23.4393 - 0.0000003563 * dayNumber;
        // "convert to equatorial coordinates"
        zEcl = yEcl * (sinDeg(oblecl));
        yEcl = yEcl * (cosDeg(oblecl));
        // "end convert to equatorial coordinates"
        ra = atan2Deg(yEcl, xEcl);
        // Declination comes from the z component against the length in the equatorial plane; right
        // ascension from atan2 lies in (-180, 180].
        decl = atan2Deg(zEcl, Double.valueOf(Math.sqrt(xEcl * xEcl + yEcl * yEcl)));
        setRightAscension(ra);
        setDeclination(decl);
    }

    private static Double cosDeg(Double deg) {
        return (Math.cos(deg * degToRad));
    }

    private static Double meanAnomaly(Double dayNumber) {
        return normalizeDegrees(0.985647352 * dayNumber + 818.9874);
    }

    //规约到 -180 到 180 度之间
    private static Double wrapSigned(Double degrees) {
        // Example: 190 − 360·floor(0.528 + 0.5) = 190 − 360 = −170.
        return degrees - 360.0 * (Math.floor(degrees * invDegreesPerTurn + 0.5));
    }

    //对360 度取模（变成正数）
    private static Double normalizeDegrees(Double angle) {
        // Example: −30 − 360·floor(−0.083) = −30 + 360 = 330.
        angle -= 360.0 * (Math.floor(angle * invDegreesPerTurn));
        return angle;
    }

    private static Double sinDeg(Double deg) {
        return Math.sin(deg * degToRad);
    }

    private static String formatTime(Double time) {
        //TODO time为本地时间 考虑时区
        int hours = (int) Math.floor(time);
        // Example: 6.125 gives hours 6 and minutes floor(0.125·60) = 7, padded to "07".
        int minutes = (int) Math.floor(Double.valueOf(time - hours) * 60);
        String minute = minutes + " ";
        if (minutes < 10) {
            minute = "0" + minutes + "";
        }

        // Adds a fixed 8 to the hour without wrapping, so 6.125 prints "14:07" and an hour of 17
        // prints as 25.
        return (hours + 8) +":"+ minute;
    }

    private static void setSunSet(Double sunSet) {
        SunTimes.sunSet = sunSet;
    }

    private static void setEclipticLongitude(Double eclipticLongitude) {
        SunTimes.eclipticLongitude = eclipticLongitude;
    }

    private static void setDeclination(Double declination) {
        SunTimes.declination = declination;
    }

    private static void setDistance(Double distance) {
        SunTimes.distance = distance;
    }

    private static void setSunRise(Double sunRise) {
        SunTimes.sunRise = sunRise;
    }

    private static void setRightAscension(Double rightAscension) {
        SunTimes.rightAscension = rightAscension;
    }
}
