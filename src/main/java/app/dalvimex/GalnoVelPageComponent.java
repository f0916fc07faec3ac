package app.dalvimex;

/**
 * Hilt's generated injector for GalnoVelPageFragment: the fragment component implements it and Hilt_GalnoVelPageFragment casts to it before injecting.
 */
public interface GalnoVelPageComponent {
}
