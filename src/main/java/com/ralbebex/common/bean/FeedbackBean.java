/*
 * Holds one feedback entry: the message, mood and contact, app and system versions, phone model,
 * plus the handling status, result, operator, remarks, and the submit and handle times. Setters
 * return this so an entry can be filled in one chain. Status and mood are plain strings; the
 * STATUS_ and MOOD_ constants name the values the class defines for them.
 */
package com.ralbebex.common.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FeedbackBean {

    private String appVersion;
    private String contact;
    private String feedbackId;
    private String feedbackMessage;
    private String handleResult;
    /**
     * handleTime and submitTime are primitive longs, so an unset time reads as 0.
     */
    private long handleTime;
    /**
     * The MOOD_ constants are the named values for this field, but setMood stores any string,
     * including null.
     */
    private String mood;
    private String operater;
    private String phoneModel;
    private String remarks;
    /**
     * setStatus stores any string, so a value outside the STATUS_ constants is kept as given.
     */
    private String status;
    private long submitTime;
    private String systemVersion;
    private String userId;

    public String getAppVersion() {
        return appVersion;
    }

    public String getContact() {
        return contact;
    }

    public String getFeedbackId() {
        return feedbackId;
    }

    public String getFeedbackMessage() {
        return feedbackMessage;
    }

    public String getHandleResult() {
        return handleResult;
    }

    public long getHandleTime() {
        return handleTime;
    }

    public String getMood() {
        return mood;
    }

    public String getOperater() {
        return operater;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatus() {
        return status;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public String getSystemVersion() {
        return systemVersion;
    }

    public String getUserId() {
        return userId;
    }

    public FeedbackBean setAppVersion(String appVersion) {
        this.appVersion = appVersion;
        return this;
    }

    public FeedbackBean setContact(String contact) {
        this.contact = contact;
        return this;
    }

    public FeedbackBean setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
        return this;
    }

    public FeedbackBean setFeedbackMessage(String feedbackMessage) {
        this.feedbackMessage = feedbackMessage;
        return this;
    }

    public FeedbackBean setHandleResult(String handleResult) {
        this.handleResult = handleResult;
        return this;
    }

    public FeedbackBean setHandleTime(long handleTime) {
        this.handleTime = handleTime;
        return this;
    }

    public FeedbackBean setMood(String mood) {
        this.mood = mood;
        return this;
    }

    public FeedbackBean setOperater(String operater) {
        this.operater = operater;
        return this;
    }

    public FeedbackBean setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
        return this;
    }

    public FeedbackBean setRemarks(String remarks) {
        this.remarks = remarks;
        return this;
    }

    public FeedbackBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public FeedbackBean setSubmitTime(long submitTime) {
        this.submitTime = submitTime;
        return this;
    }

    public FeedbackBean setSystemVersion(String systemVersion) {
        this.systemVersion = systemVersion;
        return this;
    }

    public FeedbackBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * Source-retention marker with no members. It is dropped at compile time and does not restrict
     * setStatus to the constants below.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Status {
    }

    /**
     * Compared as exact lowercase strings, so a status spelled any other way matches none of them.
     */
    public static final String STATUS_UNHANDLED = "unhandled";
    public static final String STATUS_HANDLING = "handling";
    public static final String STATUS_HANDLED = "handled";

    /**
     * The same kind of empty source-retention marker, for mood.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mood {
    }

    /**
     * The four named mood values. getMood returns the raw string, so callers compare it with
     * equals against these.
     */
    public static final String MOOD_DISAPPOINTED = "mood_disappointed";
    public static final String MOOD_NEUTRAL = "mood_neutral";
    public static final String MOOD_HAPPY = "mood_happy";
    public static final String MOOD_ANGRY = "mood_angry";

}
