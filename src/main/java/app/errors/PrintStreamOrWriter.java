/*
 * Lets stack trace printing write through one abstract call, whichever output it targets. The kind
 * passed to the constructor is fixed for the object's life.
 */
package app.errors;

/**
 * Something that prints one line of a stack trace: a PrintStream or a PrintWriter behind one call
 * (the shape of RxJava's CompositeException.PrintStreamOrWriter, which is not public).
 */
public abstract class PrintStreamOrWriter {

    /** The writer's kind (0 for the stream/writer wrappers); subclasses pass it on construction. */
    public final int kind;

    protected PrintStreamOrWriter(int kind) {
        this.kind = kind;
    }

    /** Prints [line] and a line break. */
    public abstract void F0(String line);
}
