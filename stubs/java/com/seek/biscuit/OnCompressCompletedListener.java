// Stand-in for the Biscuit image compressor's completion callback.
package com.seek.biscuit;

public interface OnCompressCompletedListener {
    void onCompressCompleted(CompressResult result);
}
