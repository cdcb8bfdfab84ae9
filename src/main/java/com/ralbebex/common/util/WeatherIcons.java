/*
 * Maps a Chinese weather description, after trimming, to a weather drawable id. Empty or unknown
 * text falls back to pic_w99.
 */
package com.ralbebex.common.util;

import android.text.TextUtils;

import com.ralbebex.common.DrawableResources;

public class WeatherIcons {
    public static int getWeatherIcon(String weather) {
        if (TextUtils.isEmpty(weather)) {
            return DrawableResources.pic_w99;
        }
        // Matching is exact after trimming, so a description with extra words or different wording
        // falls to the default.
        switch (weather.trim()) {
            case "晴": return DrawableResources.pic_w0;
            case "多云": return DrawableResources.pic_w4;
            case "阴": return DrawableResources.pic_w9;
            case "阵雨": return DrawableResources.pic_w10;
            case "雷阵雨": return DrawableResources.pic_w11;
            case "雷阵雨并伴有冰雹": return DrawableResources.pic_w12;
            case "雨夹雪": return DrawableResources.pic_w20;
            case "小雨": return DrawableResources.pic_w13;
            case "中雨": return DrawableResources.pic_w14;
            case "大雨": return DrawableResources.pic_w15;
            case "暴雨": return DrawableResources.pic_w16;
            case "大暴雨": return DrawableResources.pic_w17;
            case "特大暴雨": return DrawableResources.pic_w18;
            case "阵雪": return DrawableResources.pic_w21;
            case "小雪": return DrawableResources.pic_w22;
            case "中雪": return DrawableResources.pic_w23;
            case "大雪": return DrawableResources.pic_w24;
            case "暴雪": return DrawableResources.pic_w25;
            case "雾": return DrawableResources.pic_w30;
            case "冻雨": return DrawableResources.pic_w19;
            case "沙尘暴": return DrawableResources.pic_w28;
            // Range descriptions take the icon of their heavier end; e.g. "小雨-中雨" shares pic_w14
            // with "中雨", and "大雪-暴雪" shares pic_w25 with "暴雪".
            case "小雨-中雨": return DrawableResources.pic_w14;
            case "中雨-大雨": return DrawableResources.pic_w15;
            case "大雨-暴雨": return DrawableResources.pic_w16;
            case "暴雨-大暴雨": return DrawableResources.pic_w17;
            case "大暴雨-特大暴雨": return DrawableResources.pic_w18;
            case "小雪-中雪": return DrawableResources.pic_w23;
            case "中雪-大雪": return DrawableResources.pic_w24;
            case "大雪-暴雪": return DrawableResources.pic_w25;
            case "浮尘": return DrawableResources.pic_w26;
            case "扬沙": return DrawableResources.pic_w27;
            case "强沙尘暴": return DrawableResources.pic_w29;
            // "飑" and "弱高吹雪" map explicitly to pic_w99, the same icon as the default branch.
            case "飑": return DrawableResources.pic_w99;
            case "龙卷风": return DrawableResources.pic_w36;
            case "弱高吹雪": return DrawableResources.pic_w99;
            // "轻霾" reuses pic_w30, the icon also used for "雾", while "霾" has its own icon.
            case "轻霾": return DrawableResources.pic_w30;
            case "霾": return DrawableResources.pic_w31;
            default: return DrawableResources.pic_w99;
        }
    }
}
