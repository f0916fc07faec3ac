/*
 * Mutable model with three public int counters, each starting at zero.
 */
package app.counter;

import app.model.Model;

public final class PixelCounts implements Model {
    public int firstCount;

    public int secondCount;

    public int thirdCount;

}
