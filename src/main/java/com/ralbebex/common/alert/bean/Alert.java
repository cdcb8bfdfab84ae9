/*
 * Shared shape that AlertManager's worker relies on: id, texts, type key, time, source device and
 * a managed Realm copy.
 */
package com.ralbebex.common.alert.bean;

import io.realm.Realm;
import io.realm.RealmObject;

public interface Alert {

    String getId();

    String getTitle();

    String getTypeKey();

    long getTimestamp();

    String getCategory();

    AlertSource getSource();

    void setSource(AlertSource source);

    RealmObject toRealmObject(Realm realm);
}
