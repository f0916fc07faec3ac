/*
 * Unchecked exception whose getMessage always returns one fixed heading string.
 */
package app.errors;

public final class CauseChainException extends RuntimeException {

    private static final long serialVersionUID = 3875212506787802066L;

    @Override
    public String getMessage() {
        return "Chain of Causes for CompositeException In Order Received =>";
    }

}
