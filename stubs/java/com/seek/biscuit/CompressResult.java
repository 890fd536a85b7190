// Stand-in for com.seek.biscuit.CompressResult of the Biscuit image compressor (JitPack only).
package com.seek.biscuit;

import java.util.ArrayList;

public class CompressResult {
    /** Paths of the compressed images, or of the originals that needed no compression. */
    public ArrayList<String> mSuccessPaths = new ArrayList<>();
}
