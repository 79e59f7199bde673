/*
 * Declares a package-private class with no members, reachable only inside this package.
 */
package com.galravio.views;

class EmptyMarker {
}
