/*
 * Realm model for notification settings: name, email, phone, address, note, token and ringtone,
 * plus five switches for email, SMS, push, sound and vibration. There are no named getters or
 * setters; each field is read and written only through its single-letter method, and the switches
 * start false.
 */
package com.ralbebex.common.alert.model;

import io.realm.RealmObject;
import io.realm.c1;

public class NotifySettings extends RealmObject implements c1 {

    private String name;
    private String email;
    private String phone;
    private String address;
    private String note;
    private String token;
    private String ringtone;
    private boolean emailEnabled;
    private boolean smsEnabled;
    private boolean pushEnabled;
    private boolean soundEnabled;
    private boolean vibrateEnabled;


    @Override
    public String a() {
        return name;
    }

    /**
     * Several letters are overloaded by argument type, so the type picks the field: n(true) sets
     * the SMS switch but n(String) sets the phone, and j(boolean) sets the email switch but
     * j(String) the ringtone.
     */
    @Override
    public void a(String name) {
        this.name = name;
    }

    @Override
    public void b(String email) {
        this.email = email;
    }

    @Override
    public boolean b0() {
        return emailEnabled;
    }

    @Override
    public void c(String address) {
        this.address = address;
    }

    /**
     * e(boolean) sets the push switch; s() reads it back.
     */
    @Override
    public void e(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    /**
     * g returns the email, while the name comes from a() and the phone from m0().
     */
    @Override
    public String g() {
        return email;
    }

    @Override
    public void h(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
    }

    @Override
    public boolean s() {
        return pushEnabled;
    }

    @Override
    public String q() {
        return address;
    }

    @Override
    public void l(String note) {
        this.note = note;
    }

    @Override
    public void m(boolean vibrateEnabled) {
        this.vibrateEnabled = vibrateEnabled;
    }

    @Override
    public void n(boolean smsEnabled) {
        this.smsEnabled = smsEnabled;
    }

    @Override
    public String E() {
        return note;
    }

    @Override
    public void n(String phone) {
        this.phone = phone;
    }

    @Override
    public void u(String token) {
        this.token = token;
    }

    @Override
    public void j(boolean emailEnabled) {
        this.emailEnabled = emailEnabled;
    }

    @Override
    public boolean D() {
        return soundEnabled;
    }

    @Override
    public String m0() {
        return phone;
    }

    @Override
    public void j(String ringtone) {
        this.ringtone = ringtone;
    }

    @Override
    public boolean k0() {
        return vibrateEnabled;
    }

    @Override
    public String X() {
        return token;
    }

    @Override
    public String j0() {
        return ringtone;
    }

    @Override
    public boolean A() {
        return smsEnabled;
    }
}
