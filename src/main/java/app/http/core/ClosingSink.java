/*
 * Source wrapper that, when closed, first closes the resource held by its ResourceHolder and then
 * the wrapped source.
 */
package app.http.core;

import app.io.RawSource;
import app.io.SourceWrapper;

import java.io.IOException;

public final class ClosingSink extends SourceWrapper {
    public final ResourceHolder owner;

    public ClosingSink(RawSource rawSource, ResourceHolder resourceHolder) {
        super(rawSource);
        this.owner = resourceHolder;
    }

    @Override
    public final void close() throws IOException {
        // If this close throws, super.close() is skipped and the wrapped source stays open.
        this.owner.resource.close();
        super.close();
    }
}
