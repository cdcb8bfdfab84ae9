/*
 * Declares an empty class with no fields or methods, so Gson writes each instance as {}.
 */
package com.ralbebex.common.json;

public class OnlinePhoneJson {
}
