/*
 * Marker subclass of SourceBody.Kind with no fields, built with no arguments.
 */
package app.image.source;

public final class BufferKind extends SourceBody.Kind {
    public BufferKind() {
    }
}
