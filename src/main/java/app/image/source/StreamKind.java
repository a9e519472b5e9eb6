/*
 * Field-less SourceBody.Kind subclass with only the default constructor.
 */
package app.image.source;

public final class StreamKind extends SourceBody.Kind {
}
