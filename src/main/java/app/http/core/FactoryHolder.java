/*
 * Holds one shared UrlParser, built when the interface is initialized, as DEFAULT_FACTORY.
 */
package app.http.core;

import app.rx2.UrlParser;

public interface FactoryHolder {
    static final UrlParser DEFAULT_FACTORY = new UrlParser();
}
