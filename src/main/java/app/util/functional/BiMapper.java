/*
 * Maps two Object arguments to one Result2 through its single map method.
 */
package app.util.functional;

import app.result.Result2;

public interface BiMapper {
    Result2 map(Object t, Object u);
}
