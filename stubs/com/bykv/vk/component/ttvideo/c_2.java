// Stand-in for a helper class of the CSJ/Pangle ad SDK's video player: only the
// file-exists check the app calls.
package com.bykv.vk.component.ttvideo;

import java.io.File;

public class c_2 {

    public static boolean v(String path) {
        return new File(path).exists();
    }
}
