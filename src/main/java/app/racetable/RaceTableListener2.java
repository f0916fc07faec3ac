/*
 * Empty interface in the race table package that declares no methods.
 */
package app.racetable;

public interface RaceTableListener2 {
}
