/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.galravio.app;

public final class AppHolder {

}
