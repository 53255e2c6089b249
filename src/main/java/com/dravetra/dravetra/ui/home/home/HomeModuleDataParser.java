/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.dravetra.dravetra.ui.home.home;

public class HomeModuleDataParser {
}
