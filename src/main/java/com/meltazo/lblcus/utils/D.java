/*
 * Declares an empty public class with no members.
 */
package com.meltazo.lblcus.utils;

public class D {

}
