// Stand-in for Realm Java's generated model proxy interface (AlertSource), under the minified name the
// model classes implement. Declares the accessors they override; the in-memory Realm stand-in does not need them.
package io.realm;

public interface e1 {
    String I();

    String S();

    void e(String deviceId);

    void g(String deviceName);

    String g0();

    void k(String location);

    void y(String address);

    String z();
}
