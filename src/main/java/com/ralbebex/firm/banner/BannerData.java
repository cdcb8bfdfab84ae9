/*
 * Supplies banner content as two parallel lists that are built fresh on each call: drawable ids
 * and their tip texts. Each list has five entries, and the entry at index i of one list belongs
 * with index i of the other.
 */
package com.ralbebex.firm.banner;

import com.ralbebex.common.util.AppContext;
import com.ralbebex.firm.DrawableResources;
import com.ralbebex.firm.StringIds;

import java.util.ArrayList;
import java.util.List;

public class BannerData {
    public static List<Integer> getBannerIds() {
        List<Integer> ids = new ArrayList<>();
        ids.add(DrawableResources.banner1);
        ids.add(DrawableResources.banner2);
        ids.add(DrawableResources.banner4);
        ids.add(DrawableResources.banner5);
        ids.add(DrawableResources.banner6);
        return ids;
    }

    /**
     * Texts are looked up through AppContext on every call. The add order must stay in step with
     * getBannerIds, or an image is paired with the wrong text.
     */
    public static List<String> getBannerTexts() {
        List<String> texts = new ArrayList<>();
        texts.add(AppContext.getInstance().getString(StringIds.str_tip_banner_1));
        texts.add(AppContext.getInstance().getString(StringIds.str_tip_banner_2));
        texts.add(AppContext.getInstance().getString(StringIds.str_tip_banner_4));
        texts.add(AppContext.getInstance().getString(StringIds.str_tip_banner_5));
        texts.add(AppContext.getInstance().getString(StringIds.str_tip_banner_6));
        return texts;
    }
}
