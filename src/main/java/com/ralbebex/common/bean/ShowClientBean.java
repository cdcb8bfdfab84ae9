package com.ralbebex.common.bean;

import com.ralbebex.common.json.ShowClientJson;

import java.io.Serializable;

//电视墙
public class ShowClientBean extends ShowClientJson implements Serializable {

    /**
     * 播放
     */
    public static final String CONTROL_AUDIO_PLAY = "play";
    /**
     * 停止
     */
    public static final String CONTROL_AUDIO_STOP = "stop";
    /**
     * 快进
     */
    public static final String CONTROL_AUDIO_FORWARD = "forward";
    /**
     * 快退
     */
    public static final String CONTROL_AUDIO_FALLBACK = "fallBack";
    /**
     * 返回起始位置
     */
    public static final String CONTROL_AUDIO_RETURN_TO_START = "returnToStart";
    /**
     * 上一曲
     */
    public static final String CONTROL_AUDIO_PREVIOUS_TRACK = "previousTrack";
    /**
     * 下一曲
     */
    public static final String CONTROL_AUDIO_NEXT_TRACK = "nextTrack";
    /**
     * 快进到尾部
     */
    public static final String CONTROL_AUDIO_GO_TO_END = "goToEnd";

}
