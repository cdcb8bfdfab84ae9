/*
 * Declares no members, so any class can implement it freely.
 */
package com.ralbebex.common.marker;

public interface Marker2 {}
