/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.belbevo.asiaschool.utils;

public class CheckForSDCard {
}
