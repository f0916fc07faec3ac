/*
 * Each constant stores its server code as a string, which getValue returns for comparison; no
 * constant matches the empty code of an ungraded race.
 */
package app.model.enums;

/**
 * The race grade codes that the server sends in grade_cd, highest grade first: A is a G1 race
 * ("1"), B a G2 ("2"), C a G3 ("3") and D a listed race ("4"). Ungraded races send an empty code.
 */
public enum RaceTypeCodes {

    A("1"),
    B("2"),
    C("3"),
    D("4");

    private final String value;

    private RaceTypeCodes(String s) {
        this.value = s;
    }

    public String getValue() {
        return value;
    }
}
