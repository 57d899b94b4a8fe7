/*
 * Final class with no fields or methods; it has only the implicit constructor.
 */
package com.sydavik.parts;

public final class EmptyHolder {
}
