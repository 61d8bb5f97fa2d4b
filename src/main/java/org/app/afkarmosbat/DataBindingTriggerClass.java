package org.app.afkarmosbat;

/**
 * Has no members; only the type itself exists.
 */
public class DataBindingTriggerClass {
    // intentionally empty
}
