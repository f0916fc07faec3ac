package racelist;

/**
 * Hilt's generated injector for RaceListFragment: the fragment component implements it and Hilt_RaceListFragment casts to it before injecting.
 */
public interface RaceListComponent {
}
