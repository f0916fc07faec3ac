package app.evtefen;

/**
 * Hilt's generated injector for EvteFenFragment: the fragment component implements it and Hilt_EvteFenFragment casts to it before injecting.
 */
public interface EvteFenFragmentComponent {
}
