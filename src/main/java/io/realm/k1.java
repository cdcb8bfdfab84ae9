// Stand-in for Realm Java's generated model proxy interface for SavedAlert, under the minified name the model
// class implements (Realm generates these in the app's own build). It lives beside the app sources, not in
// stubs/, because it names the app's AlertSource. The in-memory Realm stand-in (stubs/) does not need it.
package io.realm;

import com.ralbebex.common.alert.bean.AlertSource;

public interface k1 {
    AlertSource c();

    long b();

    String L();

    String M();

    String a();

    void a(long timestamp);

    void a(AlertSource source);

    void a(String primaryKey);

    void f(String title);

    void m(String alertId);

    String t();

    void t(String typeKey);

    String v();

    void x(String category);
}
