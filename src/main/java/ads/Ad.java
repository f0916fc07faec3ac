package ads;

/**
 * An ad returned for a slot. AdImpl is the one implementation; callers cast to it for the bid's
 * fields.
 */
public interface Ad {
}
