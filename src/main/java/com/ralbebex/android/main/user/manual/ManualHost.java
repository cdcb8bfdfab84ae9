/*
 * Marker interface with no methods; the manual fragment checks its context for it on attach.
 */
package com.ralbebex.android.main.user.manual;

public interface ManualHost {

}
