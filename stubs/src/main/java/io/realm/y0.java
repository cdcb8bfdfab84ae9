// Stand-in for Realm Java's generated model proxy interface (PowerSample), under the minified name the
// model classes implement. Declares the accessors they override; the in-memory Realm stand-in does not need them.
package io.realm;

public interface y0 {
    float J();

    void a(float voltage);

    void a(long createTime);

    long b();

    void b(float current);

    void b(long endTime);

    float h0();

    long x();
}
