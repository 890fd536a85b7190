// Stand-in for com.seek.biscuit.OnCompressCompletedListener of the Biscuit image compressor
// (JitPack only, not on Maven Central).
package com.seek.biscuit;

public interface OnCompressCompletedListener {
    void onCompressCompleted(CompressResult result);
}
