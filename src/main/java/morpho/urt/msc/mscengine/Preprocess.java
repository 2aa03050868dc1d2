/*
 * Declares an empty Preprocess class with only a no-argument constructor.
 */
package morpho.urt.msc.mscengine;

class Preprocess {
    public Preprocess() {}
}
