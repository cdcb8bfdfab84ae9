/*
 * Empty interface: implementing it adds only a type, no methods.
 */
package com.ralbebex.common.marker;

public interface Marker1 {}
