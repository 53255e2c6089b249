/*
 * Declares an empty class with no fields, methods or constants.
 */
package com.dravetra.dravetra.core.constant;

public class ARouterConfig {
}
