package com.ralbebex.common.widget.dialog;

import java.util.Date;

/**
 * When called from PavtTimePickerDialog, hour comes from Calendar.HOUR_OF_DAY, so it ranges 0 to
 * 23.
 */
public interface OnTimeSetListener {

    /**
     * @param date   选择的时间
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     */
    void onTimeSet(Date date, int hour, int minute, int second);
}
