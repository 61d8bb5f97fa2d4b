/*
 * Declares a single data-binding id, _all, with the value 0.
 */
package com.velsalor.filepickerlibrary;

public class BR {
  public static final int _all = 0;
}
