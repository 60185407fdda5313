/*
 * Declares an empty public class with no members in this package.
 */
package org.zentedex.html5.client;

public class HTML5 {
}
