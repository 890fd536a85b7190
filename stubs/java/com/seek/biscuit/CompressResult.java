// Stand-in for the Biscuit image compressor's result: the paths of the images to use.
package com.seek.biscuit;

import java.util.ArrayList;

public class CompressResult {
    public ArrayList<String> mSuccessPaths = new ArrayList<>();
}
