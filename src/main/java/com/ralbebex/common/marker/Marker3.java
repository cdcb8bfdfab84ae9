/*
 * Memberless type whose only use is instanceof checks or typing.
 */
package com.ralbebex.common.marker;

public interface Marker3 {}
