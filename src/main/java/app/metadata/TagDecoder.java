package app.metadata;

public interface TagDecoder {

    /**
     * Tells whether a frame is decoded, from the tag's major version and the frame id's four
     * characters.
     */
    interface FrameFilter {
        boolean accepts(int majorVersion, int id0, int id1, int id2, int id3);
    }
}
