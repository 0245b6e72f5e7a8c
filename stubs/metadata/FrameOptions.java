// Stand-in for the ads library's ID3 frame filter: which frames to decode.
package metadata;

public interface FrameOptions {
    boolean keep(int majorVersion, String frameId);
}
