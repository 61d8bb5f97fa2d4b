/*
 * Declares one data-binding id, _all = 0, which convertBrIdToString maps back to its name.
 */
package org.app.afkarmosbat;

public class BR {
  public static final int _all = 0;
}
