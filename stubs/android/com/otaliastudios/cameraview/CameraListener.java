// Stand-in for CameraListener of cameraview 1.x (com.otaliastudios.cameraview), written for this app.
package com.otaliastudios.cameraview;

import java.io.File;

public abstract class CameraListener {

    /** Called on the main thread once stopCapturingVideo() has finished writing the file. */
    public void onVideoTaken(File video) {
    }
}
