/*
 * Holds a single final reference to a RaceRepositoryImpl, fixed at construction.
 */
package app.config;

public final class ConfigHolder {

    public final RaceRepositoryImpl config;

    public ConfigHolder(RaceRepositoryImpl config) {
        this.config = config;
    }
}
