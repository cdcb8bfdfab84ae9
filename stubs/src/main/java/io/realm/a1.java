// Stand-in for Realm Java's generated model proxy interface (AlertDetail), under the minified name the
// model classes implement. Declares the accessors they override; the in-memory Realm stand-in does not need them.
package io.realm;

public interface a1 {
    String B();

    String K();

    int Q();

    String T();

    void c(int status);

    void c(long timestamp);

    long c0();

    void d(int level);

    int d0();

    void i(String location);

    void o(String deviceId);

    void p(String description);
}
