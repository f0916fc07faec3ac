/*
 * Holds one static, public, mutable map; a lookup returns null for any key until entries are put
 * into it.
 */
package app.res;

import java.util.HashMap;

/**
 * Maps layout tags ("layout/" plus the layout name plus "_0") of the base module to layout ids.
 * The base module declares no data-binding layout of its own, so the map is empty and every tag
 * yields null.
 */
public abstract class LayoutIds {
    /**
     * Capacity 0 only sizes the initial table; a later put still grows it.
     */
    public static final HashMap<String, Integer> ids = new HashMap<String, Integer>(0);
}
