// Stand-in for Realm Java's generated model proxy interface (NotifySettings), under the minified name the
// model classes implement. Declares the accessors they override; the in-memory Realm stand-in does not need them.
package io.realm;

public interface c1 {
    String a();

    void a(String name);

    void b(String email);

    boolean b0();

    void c(String address);

    void e(boolean pushEnabled);

    String g();

    void h(boolean soundEnabled);

    boolean s();

    String q();

    void l(String note);

    void m(boolean vibrateEnabled);

    void n(boolean smsEnabled);

    String E();

    void n(String phone);

    void u(String token);

    void j(boolean emailEnabled);

    boolean D();

    String m0();

    void j(String ringtone);

    boolean k0();

    String X();

    String j0();

    boolean A();
}
