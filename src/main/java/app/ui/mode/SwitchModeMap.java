/*
 * Abstract class with no members; only subclasses can be instantiated.
 */
package app.ui.mode;

public abstract class SwitchModeMap {

}
