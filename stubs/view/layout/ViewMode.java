// Stand-in for the RTL-mode enum of com.rd:pageindicatorview (not served by any registry), the
// type of view.layout.ViewConfig's "listener" field. No member of it is used.
package view.layout;

/**
 * Has no constants, unlike the library's enum, which has On, Off and Auto.
 */
public enum ViewMode {
}
