/*
 * Realm summary row that AlertManager's worker writes once per saved alert: its own primary key,
 * the alert's id, time, source, title, category and type key. The type key names the AlertTypes
 * entry whose table holds the full alert. Chaining setters return this so the worker fills a row
 * in one expression. cleanExpiredData trims this table in batches of 512.
 */
package com.ralbebex.common.alert.bean;

import android.support.annotation.NonNull;

import io.realm.RealmObject;
import io.realm.k1;

public class SavedAlert extends RealmObject implements k1 {

    /**
     * Given a random UUID through createObject in the worker; no named setter writes it.
     */
    @NonNull
    private String primaryKey;
    private String alertId;
    private long timestamp;
    /**
     * Points to the managed AlertSource that the worker copies in, the same object the stored
     * alert carries.
     */
    private AlertSource source;
    private String title;
    private String category;
    private String typeKey;

    @Override
    public AlertSource c() {
        return source;
    }

    @Override
    public long b() {
        return timestamp;
    }

    @Override
    public String L() {
        return alertId;
    }

    @Override
    public String M() {
        return typeKey;
    }

    @Override
    public String a() {
        return primaryKey;
    }

    @Override
    public void a(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void a(AlertSource source) {
        this.source = source;
    }

    @Override
    public void a(String primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public void f(String title) {
        this.title = title;
    }

    @Override
    public void m(String alertId) {
        this.alertId = alertId;
    }

    @Override
    public String t() {
        return title;
    }

    @Override
    public void t(String typeKey) {
        this.typeKey = typeKey;
    }

    @Override
    public String v() {
        return category;
    }

    @Override
    public void x(String category) {
        this.category = category;
    }

    public AlertSource getSource() {
        return c();
    }

    public SavedAlert setSource(AlertSource source) {
        a(source);
        return this;
    }

    public long getTimestamp() {
        return b();
    }

    public SavedAlert setTimestamp(long timestamp) {
        a(timestamp);
        return this;
    }

    public SavedAlert setAlertId(String alertId) {
        m(alertId);
        return this;
    }

    /**
     * getId returns this row's own primary key, not the alert's id; use getAlertId to find the
     * full alert.
     */
    public String getId() {
        return a();
    }

    public SavedAlert setCategory(String category) {
        x(category);
        return this;
    }

    public String getCategory() {
        return v();
    }

    public SavedAlert setTitle(String title) {
        f(title);
        return this;
    }

    public String getAlertId() {
        return L();
    }

    public SavedAlert setTypeKey(String typeKey) {
        t(typeKey);
        return this;
    }

    public String getTypeKey() {
        return M();
    }
}
