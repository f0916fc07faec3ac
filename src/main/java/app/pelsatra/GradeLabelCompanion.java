package app.pelsatra;

/**
 * GradeLabel's companion object (GradeLabel.Companion). It holds no members of its own: the one
 * constant, STATE, sits on GradeLabel itself.
 */
public final class GradeLabelCompanion {
}
