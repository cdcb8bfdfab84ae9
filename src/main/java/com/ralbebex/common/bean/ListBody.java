/*
 * Pairs a list of rows of any type with an int total.
 */
package com.ralbebex.common.bean;

import java.util.ArrayList;

public class ListBody<T> {
    public ArrayList<T> rows;
    public int total;
}
