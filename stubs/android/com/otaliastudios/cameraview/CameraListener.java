// Stand-in for CameraListener of cameraview 1.x (com.otaliastudios.cameraview), written for this app; the stand-in
// CameraView never calls it.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    public void onVideoTaken(File video) {
    }
}
