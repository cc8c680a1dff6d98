// Stand-in for the MaterialIntroView library (not served by any registry here): focus size.
package co.mobiwise.materialintro.shape;

public enum Focus {
    MINIMUM, MAXIMUM, ALL
}
