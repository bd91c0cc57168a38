// Stand-in for SVGAPlayer's parsed animation (com.opensource.svgaplayer.SVGAVideoEntity), not served:
// it keeps the raw bytes and the cache key; nothing is rendered.
package com.opensource.svgaplayer;

/**
 * Holds only raw bytes, unlike SVGAPlayer's parsed frames and images.
 */
public class SVGAVideoEntity {
    private final byte[] data;
    private final String cacheKey;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }
}
